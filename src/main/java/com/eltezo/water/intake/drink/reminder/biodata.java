/*
 * Shows the profile saved in the "Waterid" shared preferences as read-only text. onCreate requests
 * a banner ad and binds the views. It then copies each stored value into its view, formats the
 * saved sleep and wake times as HH:mm, and tints the page and the field backgrounds from the
 * stored "colorcheck" theme number. Tapping the edit title opens EditData and closes this screen,
 * so the profile is read again from preferences the next time biodata starts.
 */
package com.eltezo.water.intake.drink.reminder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class biodata extends AppCompatActivity {

    /**
     * These views are filled once in onCreate, and this class never writes any of them back to
     * preferences.
     */
    TextView weather, name, wakeuptime, sleeptime, weight, height, age, body, Edit_title, country;
    RelativeLayout pdbg;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biodata);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        name = (TextView) findViewById(R.id.nametxt);
        weight = (TextView) findViewById(R.id.weighttxt);
        height = (TextView) findViewById(R.id.heightxt);
        age = (TextView) findViewById(R.id.agetxt);
        body = (TextView) findViewById(R.id.bodytxt);
        Edit_title = (TextView) findViewById(R.id.Edit_title);
        country = (TextView) findViewById(R.id.countrytxt);
        wakeuptime = (TextView) findViewById(R.id.wakeuptime);
        sleeptime = (TextView) findViewById(R.id.sleeptime);
        weather = (TextView) findViewById(R.id.weathertxt);
        pdbg = (RelativeLayout) findViewById(R.id.pdbg);
        // finish() removes biodata from the back stack, so leaving EditData does not return to a
        // copy that still shows the old values.
        Edit_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent b = new Intent(biodata.this, EditData.class);
                startActivity(b);
                finish();
            }
        });
        // Each field is set only if its key exists, so a missing key leaves the layout's own text
        // and the "Null" and 0 defaults never reach a view. Weight and height are stored as ints
        // and turned into text; the others are stored as strings.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("Waterid", MODE_PRIVATE);
        if (sharedPreferences.contains("nameKey")) {
            name.setText(sharedPreferences.getString("nameKey", "Null"));
        }
        if (sharedPreferences.contains("weightKey")) {
            weight.setText(String.valueOf(sharedPreferences.getInt("weightKey", 0)));
        }
        if (sharedPreferences.contains("heightKey")) {
            height.setText(String.valueOf(sharedPreferences.getInt("heightKey", 0)));
        }
        if (sharedPreferences.contains("agetKey")) {
            age.setText(sharedPreferences.getString("agetKey", "Null"));
        }
        if (sharedPreferences.contains("countryKey")) {
            country.setText(sharedPreferences.getString("countryKey", "Null"));
        }
        if (sharedPreferences.contains("bodyKey")) {
            body.setText(sharedPreferences.getString("bodyKey", "Null"));
        }
        // The string saved under "genderkey" is shown in the weather view.
        if (sharedPreferences.contains("genderkey")) {
            weather.setText(sharedPreferences.getString("genderkey", "Null"));
        }
        // The sleep time needs both the hour key "sGhanta" and the minute key "smint". With only
        // one of them saved, the sleep view keeps its layout text.
        if (sharedPreferences.contains("sGhanta") && sharedPreferences.contains("smint")) {
            int alarmhour1 = sharedPreferences.getInt("sGhanta", 23);
            int alarmmin1 = sharedPreferences.getInt("smint", 0);
            if (alarmhour1 < 10) {
                int i = 0;
                String stringInt = i + Integer.toString(alarmhour1);
                alarmhour1 = Integer.parseInt(stringInt);
            } else if (alarmmin1 < 10) {
                int j = 0;
                String stringslep = j + Integer.toString(alarmmin1);
                alarmmin1 = Integer.parseInt(stringslep);
            }
            // %02d pads each part to two digits, so an hour of 7 and a minute of 5 show as 07:05.
            sleeptime.setText(String.format("%02d:%02d", alarmhour1, alarmmin1));
        }
        // The wake-up time is read the same way from "wGhanta" and "wmint", and both keys must
        // exist.
        if (sharedPreferences.contains("wGhanta") && sharedPreferences.contains("wmint")) {
            int alarmhour = sharedPreferences.getInt("wGhanta", 7);
            int alarmmin = sharedPreferences.getInt("wmint", 0);
            if (alarmhour < 10) {
                int i = 0;
                String stringInt = i + Integer.toString(alarmhour);
                alarmhour = Integer.parseInt(stringInt);
            } else if (alarmmin < 10) {
                int j = 0;
                String stringslep = j + Integer.toString(alarmmin);
                alarmmin = Integer.parseInt(stringslep);
            }
            wakeuptime.setText(String.format("%02d:%02d", alarmhour, alarmmin));
        }
        Toast.makeText(this, "Thanks", Toast.LENGTH_LONG).show();
        // The theme number is read from the same preferences and counts as 1 when absent. Values
        // 1, 2 and 3 pick the primary-dark, pink or black page colour and the matching rectangle
        // drawable for all nine fields; any other value keeps the layout's colours.
        int colorcheck = sharedPreferences.getInt("colorcheck", 1);
        if (colorcheck == 1) {
            pdbg.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            name.setBackgroundResource(R.drawable.rectanglebgblue);
            weight.setBackgroundResource(R.drawable.rectanglebgblue);
            height.setBackgroundResource(R.drawable.rectanglebgblue);
            age.setBackgroundResource(R.drawable.rectanglebgblue);
            body.setBackgroundResource(R.drawable.rectanglebgblue);
            country.setBackgroundResource(R.drawable.rectanglebgblue);
            weather.setBackgroundResource(R.drawable.rectanglebgblue);
            wakeuptime.setBackgroundResource(R.drawable.rectanglebgblue);
            sleeptime.setBackgroundResource(R.drawable.rectanglebgblue);
        } else if (colorcheck == 2) {
            pdbg.setBackgroundColor(getResources().getColor(R.color.pink));
            name.setBackgroundResource(R.drawable.rectanglebgpink);
            weight.setBackgroundResource(R.drawable.rectanglebgpink);
            height.setBackgroundResource(R.drawable.rectanglebgpink);
            age.setBackgroundResource(R.drawable.rectanglebgpink);
            body.setBackgroundResource(R.drawable.rectanglebgpink);
            country.setBackgroundResource(R.drawable.rectanglebgpink);
            weather.setBackgroundResource(R.drawable.rectanglebgpink);
            wakeuptime.setBackgroundResource(R.drawable.rectanglebgpink);
            sleeptime.setBackgroundResource(R.drawable.rectanglebgpink);
        } else if (colorcheck == 3) {
            pdbg.setBackgroundColor(getResources().getColor(R.color.BLACK));
            name.setBackgroundResource(R.drawable.rectanglebgblack);
            weight.setBackgroundResource(R.drawable.rectanglebgblack);
            height.setBackgroundResource(R.drawable.rectanglebgblack);
            age.setBackgroundResource(R.drawable.rectanglebgblack);
            body.setBackgroundResource(R.drawable.rectanglebgblack);
            country.setBackgroundResource(R.drawable.rectanglebgblack);
            weather.setBackgroundResource(R.drawable.rectanglebgblack);
            wakeuptime.setBackgroundResource(R.drawable.rectanglebgblack);
            sleeptime.setBackgroundResource(R.drawable.rectanglebgblack);
        }
    }

    /**
     * This adds nothing to the default back handling, which finishes the activity.
     */
    @Override
    public void          onBackPressed() {
        super.onBackPressed();
    }
}
