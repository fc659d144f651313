/*
 * Firebase value listener that compares the version stored in the database with the one passed in,
 * then either shows a blocking update dialog or closes the given dialog. The caller supplies the
 * dialog and the activity, and the update button opens the stored URL with an ACTION_VIEW intent.
 */
package app.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galmenia.aio.Everycash.HomeActivity;
import com.galmenia.aio.Everycash.Models.UpdateModel;
import com.galmenia.everykart.R;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class UpdateCheckCallback implements ValueEventListener {
    public final Dialog dialog;
    public final String version;
    public final HomeActivity activity;

    public UpdateCheckCallback(HomeActivity activity, String version, Dialog dialog) {
        this.activity = activity;
        this.version = version;
        this.dialog = dialog;
    }

    @Override public void onDataChange(DataSnapshot snapshot) {
        UpdateModel updateModel = snapshot.getValue(UpdateModel.class);
        // A missing node or a missing version leaves the dialog untouched, neither shown nor
        // dismissed.
        if(updateModel == null)
            return;
        String v = updateModel.getV();
        String url = updateModel.getUrl();
        String about = updateModel.getAbout();
        if(v == null)
            return;
        // This is plain string equality, so any difference triggers the update dialog, even "1.0"
        // against "1.0.0" or an older remote value.
        if(!v.equals(version))
        {
            dialog.setContentView(R.layout.must_update);
            // Together these two calls keep the user from closing the dialog with the back button
            // or a touch outside it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            TextView a = dialog.findViewById(R.id.about_update);
            TextView ver = dialog.findViewById(R.id.version);
            CardView update = dialog.findViewById(R.id.update);
            a.setText(about);
            ver.setText(v);
            update.setOnClickListener((view)->{
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                activity.startActivity(i);
            });
            dialog.show();
        }
        else
        {
            dialog.dismiss();
            dialog.cancel();
        }
    }

    /**
     * Database errors are ignored, so the dialog keeps whatever state it already had.
     */
    @Override public void onCancelled(DatabaseError error) {

    }
}
