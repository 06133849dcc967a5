/*
 * Displays the help layout with a banner ad and picks its background from the shared "colorcheck"
 * preference. Back uses the default handling.
 */
package com.eltezo.water.intake.drink.reminder;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class help extends AppCompatActivity {
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private Activity activity;
    LinearLayout bghelp;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        AdsManager.getInstance().Showads();
        sharedPreferences=getSharedPreferences("Waterid",MODE_PRIVATE);
        bghelp=(LinearLayout)findViewById(R.id.bghelp);
        // Value 1, which is also the default, uses btnwhite, 2 uses btnpinkhalf and 3 uses
        // btnblackhalf. Any other value keeps the background defined in the layout.
        int colorcheck=sharedPreferences.getInt("colorcheck",1);
        if(colorcheck==1)
        {
            bghelp.setBackgroundResource(R.drawable.btnwhite);
        }
        else if(colorcheck==2)
        {
            bghelp.setBackgroundResource(R.drawable.btnpinkhalf);
        }
        else if(colorcheck==3)
        {
            bghelp.setBackgroundResource(R.drawable.btnblackhalf);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
