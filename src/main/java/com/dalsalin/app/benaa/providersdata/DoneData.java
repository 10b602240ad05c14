/*
 * A confirmation screen shown after the ad is posted, with text in Arabic or English and a button
 * back to MainActivity. Each time it resumes, it animates a check mark and plays a notification
 * sound.
 */
package com.dalsalin.app.benaa.providersdata;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cdflynn.android.library.checkview.CheckView;

import com.dalsalin.app.benaa.MainActivity;
import com.dalsalin.app.benaa.R;

public class DoneData extends AppCompatActivity {
    public String language ;

    public Button NextBTN;
    public CheckView checkView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done_data);


        TextView DataTXT = (TextView) findViewById(R.id.FirsTXT);

         checkView = findViewById(R.id.check);

        TextView DataSuc = (TextView) findViewById(R.id.FirsTXT);
        NextBTN = findViewById(R.id.NextBTN);


        NextBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                prefs.edit().commit();


                // The main screen is opened on top of this one; this activity is not finished
                // here.
                Intent intent = new Intent( DoneData.this,  MainActivity.class);
                startActivity(intent);

            }
        });

        language = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("Lang", null);

        // As on the previous screen, the "Lang" preference must already be stored, and any value
        // other than "ar" gives the English texts.
        if(language.equals("ar")) {
            NextBTN.setText("عودة للصفحة الرئيسية");
            DataSuc.setText("تم نشر اعلان المزود بنجاح");

        }
        else
        {
            NextBTN.setText("Done");
            DataSuc.setText("Your ad has been successfully added");

        }




        Window window = this.getWindow();

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP){
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        //set color for statusBar bg
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.primary_dark));
        }

    }




    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check animation and the sound run on every resume, so returning to this screen
        // replays both.
        checkView.check();

        MediaPlayer mp=MediaPlayer.create(this, R.raw.iphone_notification);
        // Each resume creates a new player, and releasing it on completion frees that player once
        // the sound ends.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        mp.start();


    }
}
