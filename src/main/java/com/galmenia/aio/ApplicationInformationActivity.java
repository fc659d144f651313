/*
 * Fills a screen of app details from the package manager: the app's private data directory, the
 * first-install time, the modification time of the installed package file as the last install
 * time, and a fixed version label. Each lookup has its own try block, so one failure leaves the
 * others intact. If the package is not found, the directory view shows the package name and each
 * time view shows the text of the epoch-zero date.
 */
package com.galmenia.aio;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.galmenia.everykart.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import androidx.appcompat.app.AppCompatActivity;

public class ApplicationInformationActivity extends AppCompatActivity
{
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_information);
        TextView localTextView1 = (TextView) findViewById(R.id.locationdir);
        TextView localTextView2 = (TextView) findViewById(R.id.installDetails);
        TextView localTextView3 = (TextView) findViewById(R.id.lastInstalled);
        TextView versionInCodes = (TextView) findViewById(R.id.versionInCodes);
        PackageManager localPackageManager1 = getPackageManager();
        // Starts as the package name so the directory view still shows something if the lookup
        // below throws.
        String location = getPackageName();
        try
        {
            ApplicationInfo applicationInfo = localPackageManager1.getPackageInfo(location, 0).applicationInfo;
            location = applicationInfo.dataDir;
        }
        catch (PackageManager.NameNotFoundException installDate)
        {
            installDate.printStackTrace();
        }
        localTextView1.setText(location);
        PackageManager localPackageManager2 = getPackageManager();
        String installDate;
        try
        {
            // firstInstallTime is milliseconds since the epoch and is recorded when the package is
            // first installed on the device.
            long mTime = localPackageManager2.getPackageInfo(getApplicationContext().getPackageName(), 0).firstInstallTime;
            SimpleDateFormat localSimpleDateFormat1 = new SimpleDateFormat("MM/dd//yyyy hh:mm:ss");
            Calendar localCalendar1 = Calendar.getInstance();
            localCalendar1.setTimeInMillis(mTime);
            installDate = localSimpleDateFormat1.format(localCalendar1.getTime());
        }
        catch (PackageManager.NameNotFoundException aPackagesException)
        {
            // Falls back to timestamp zero in Date's default toString form, so the view is never
            // left empty.
            installDate = new Date(0L).toString();
        }
        localTextView2.setText(installDate);
        PackageManager localPackageManager3 = getPackageManager();
        String lastInstalled;
        try
        {
            // sourceDir is the path of the installed package file, and its modification time
            // stands in for the last install time; File.lastModified gives 0 when the file cannot
            // be read, which formats as the epoch.
            String sourceDir = localPackageManager3.getApplicationInfo(getApplicationContext().getPackageName(), 0).sourceDir;
            long lastModified = new File(sourceDir).lastModified();
            SimpleDateFormat localSimpleDateFormat2 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss");
            Calendar localCalendar2 = Calendar.getInstance();
            localCalendar2.setTimeInMillis(lastModified);
            lastInstalled = localSimpleDateFormat2.format(localCalendar2.getTime());
        }
        catch (PackageManager.NameNotFoundException aPackagesException)
        {
            lastInstalled = new Date(0L).toString();
        }
        localTextView3.setText(lastInstalled);
        // The version shown is a fixed string, not one read from the package info.
        versionInCodes.setText("4.6");
    }
}
