/*
 * Displays a reason string received in the "reason" extra and lets the user email an appeal. When
 * a Firebase user is signed in, onCreate takes its uid and subscribes to that user's node under
 * "user", copying name and email into fields whenever data arrives. The appeal button later builds
 * a mail body from those fields plus the Android release, the app version name and the reason. If
 * it is tapped before the first snapshot arrives, string concatenation writes the missing name and
 * email as "null".
 */
package com.galmenia.aio.Everycash;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galmenia.aio.Everycash.Models.UserModel;
import com.galmenia.everykart.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import androidx.appcompat.app.AppCompatActivity;

public class DisabledActivity extends AppCompatActivity {
    /**
     * These fields are filled asynchronously. userId is set in onCreate only when a user is signed
     * in, and userName and userEmail are set by the database listener.
     */
    public String userId,userName,userEmail;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disable_ui);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        String reason=getIntent().getStringExtra("reason");
        TextView reasonTV=findViewById(R.id.d);
        reasonTV.setText(reason);
        if (FirebaseAuth.getInstance().getCurrentUser()!=null){
            userId=FirebaseAuth.getInstance().getCurrentUser().getUid();
        }
        DatabaseReference users=FirebaseDatabase.getInstance().getReference("user").child(userId);
        // A value listener fires once with the current data and again after every later change, so
        // the name and email follow edits to the record.
        ValueEventListener listener=new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                UserModel request=snapshot.getValue(UserModel.class);
                // A missing node yields a null model, and the fields then keep their earlier
                // values.
                if (request!=null){
                    userName=request.getName();
                    userEmail=request.getEmail();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Read failures only appear as a toast; the fields are left as they were.
                Toast.makeText(DisabledActivity.this,""+error.getMessage(),Toast.LENGTH_SHORT).show();

            }
        };
        // Register the listener on the user's record
        users.addValueEventListener(listener);
        RelativeLayout appeal=findViewById(R.id.appeal);
        appeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // associatedData stays null if the package lookup throws, and EXTRA_TEXT is then
                // put as null.
                String associatedData = null;
                try {
                    final String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                    associatedData = "\n" + "\n" + "............................" +"\n"+
                            "Please don't remove this information" + "\n"
                            + " Device OS: Android " + "\n"
                            + " Device Os version: " + Build.VERSION.RELEASE + "\n"
                            + " App Version: " + version + "\n"
                            + " Name: " + userName + "\n"
                            + " Email: " + userEmail + "\n"
                            + " User Id: " + userId + "\n"
                            + " Reason: " + reason;
                } catch (PackageManager.NameNotFoundException e) {
                }
                String[] send_to = new String[]{"appeals@support.example"};
                // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to apps that handle
                // email. The recipient goes in EXTRA_EMAIL as a String array, the form that extra
                // expects.
                Intent mail = new Intent(Intent.ACTION_SENDTO);
                mail.setData(Uri.parse("mailto:"));
                mail.putExtra(Intent.EXTRA_EMAIL, send_to);
                mail.putExtra(Intent.EXTRA_SUBJECT, "Appeal from Everycash");
                mail.putExtra(Intent.EXTRA_TEXT,associatedData);

                startActivity(Intent.createChooser(mail, "Email via"));
            }
        });

    }
}
