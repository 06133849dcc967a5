/*
 * Settings screen that stores a colour theme and a notification tone in the Waterid preferences.
 * On first creation it opens the system ringtone picker, and onActivityResult saves the picked URI
 * as Selected_tone. The save button writes colorcheck as 1, 2 or 3 for blue, pink or black, then
 * starts MainActivity and closes. onCreate also paints its own layout and button from the stored
 * colorcheck, using the same mapping male uses.
 */
package com.eltezo.water.intake.drink.reminder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class setting extends AppCompatActivity {
    private RadioGroup radioSexGroup;
    private RadioButton maleRadio,femaleRadio,otherRadio;
    Button btn;
    RadioButton blue,black,pink;
    private AdView mAdView;
    /**
     * Matched in onActivityResult to tell the picker's result apart from any other request.
     */
    private static final int RINGTONE_PICKER_REQUEST_CODE = 5;
    private String chosenRingtone;
    SharedPreferences sharedPreferences;
    RelativeLayout view;

    SharedPreferences.Editor editor;

    TextView txt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mAdView=(AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        AdsManager.getInstance().Showads();
        btn=(Button)findViewById(R.id.savebtn);
        blue=(RadioButton)findViewById(R.id.radioblue);
        black=(RadioButton)findViewById(R.id.radioblack);
        pink=(RadioButton)findViewById(R.id.radiopink);
        radioSexGroup = (RadioGroup) findViewById(R.id.radioGrp);
        maleRadio = (RadioButton)findViewById(R.id.radioF10);
        femaleRadio = (RadioButton)findViewById(R.id.radioF14);
        otherRadio = (RadioButton)findViewById(R.id.radioF18);
        sharedPreferences =getSharedPreferences("Waterid", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        txt=(TextView)findViewById(R.id.text11);
        // Limited to a fresh start so that recreating the activity, for example on rotation, does
        // not open the picker again.
        if (savedInstanceState == null) {
            Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Tone");
            // A null existing URI means the picker opens with nothing preselected.
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, (Uri) null);
            startActivityForResult(intent, RINGTONE_PICKER_REQUEST_CODE);
        }
        view=(RelativeLayout)findViewById(R.id.view1);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first checked button among blue, pink and black is stored. If none is
                // checked, a toast is shown and colorcheck is left as it was.
                if (blue.isChecked()){
                    editor.putInt("colorcheck",1).apply();
                }
                else   if (pink.isChecked())
                { editor.putInt("colorcheck",2).apply();

                }
                else if (black.isChecked())
                { editor.putInt("colorcheck",3).apply();

                }

                else
                {
                    Toast.makeText(getApplicationContext(), "nothing happen", Toast.LENGTH_LONG).show();

                }
                // Navigation happens whether or not a colour was saved. finish() keeps the back
                // key from returning here.
                Intent intent=new Intent(setting.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // A missing key falls back to 1, which gives the colorPrimaryDark background.
        int check=sharedPreferences.getInt("colorcheck",1);
        if(check == 1 )
        {
            view.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            btn.setBackgroundResource(R.drawable.btn);
        }
        else if(check == 2)
        {
            view.setBackgroundColor(getResources().getColor(R.color.pink));
            btn.setBackgroundResource(R.drawable.btnpink);
        }
        else if(check == 3)
        {
            view.setBackgroundColor(getResources().getColor(R.color.BLACK));
            btn.setBackgroundResource(R.drawable.btnblack);

        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or any other request code leaves Selected_tone unchanged.
        if (resultCode == RESULT_OK && requestCode == RINGTONE_PICKER_REQUEST_CODE) {
            Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);

            // A null URI is stored as an empty string, so after a confirmed pick the key always
            // holds a String.
            if (uri != null) {
                editor.putString("Selected_tone",uri.toString()).apply();
            } else {
                editor.putString("Selected_tone","").apply();
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
