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
import com.google.firebase.auth.internal.zzp;

import s.b.k.h;

import t1.g.b.n.j;
import t1.g.b.n.o;
import t1.g.b.n.u;
import t1.g.b.n.y.t0;

public class DisabledActivity extends h {
    public String userId,userName,userEmail;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disable_ui);
        if (u() != null) {
            u().f();
        }
        String reason=getIntent().getStringExtra("reason");
        TextView reasonTV=findViewById(R.id.d);
        reasonTV.setText(reason);
        if (FirebaseAuth.getInstance().f!=null){
            userId=((zzp) FirebaseAuth.getInstance().f).c.a;
        }
        o users=j.a().b("user").h(userId);
        u listener=new u() {
            @Override
            public void l(t1.g.b.n.a snapshot) {
                UserModel request=t1.g.b.n.y.a1.p.a.b(snapshot.a.a.getValue(), UserModel.class);
                if (request!=null){
                    userName=request.getName();
                    userEmail=request.getEmail();
                }
            }

            @Override
            public void g(t1.g.b.n.b error) {
                Toast.makeText(DisabledActivity.this,""+error.b,Toast.LENGTH_SHORT).show();

            }
        };
        // Register the listener on the user's record
        users.a(new t0(users.a, listener, users.d()));
        RelativeLayout appeal=findViewById(R.id.appeal);
        appeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
