/*
 * When any registration request fails, closes the signup fragment's progress dialog and shows a
 * generic "Try Again Later" toast.
 */
package app.launcher;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RegisterErrorListener2 implements Response.ErrorListener {
    public final SignupParams owner;

    public RegisterErrorListener2(SignupParams owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse( VolleyError error) {
        // The VolleyError is not read, so network and server failures look the same to the user.
        this.owner.listener.host.fragment.progressDialog.dismiss();
        Toast.makeText(this.owner.listener.host.fragment.getActivity(), "Try Again Later", Toast.LENGTH_SHORT).show();
    }
}
