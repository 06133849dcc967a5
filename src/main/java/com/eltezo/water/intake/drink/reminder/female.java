/*
 * Fragment that shows today's water progress from the "Waterid" preferences. It shows three
 * numbers as text and a wave fill scaled against a 2900 ml target. The values are read once while
 * the view is created, so changes show up only when the fragment's view is built again. The
 * background colour follows the stored "colorcheck" theme.
 */
package com.eltezo.water.intake.drink.reminder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import me.itangqi.waveloadingview.WaveLoadingView;

public class female extends Fragment {
    TextView completedglass,remainingglass,targetglass;
    WaveLoadingView womenimg;
    private AdView mAdView;
    RelativeLayout fbgacti;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_female, container, false);
        mAdView = v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        completedglass = (TextView) v.findViewById(R.id.remainfemaleglass);
        womenimg = (WaveLoadingView) v.findViewById(R.id.womenimg);
        remainingglass = (TextView) v.findViewById(R.id.completefemaleglassml);
        targetglass = (TextView) v.findViewById(R.id.femaleglassml1);
        fbgacti=(RelativeLayout)v.findViewById(R.id.fbgacti);

        SharedPreferences sharedPreferences = getContext().getSharedPreferences("Waterid", Context.MODE_PRIVATE);

        completedglass.setText(String.valueOf(sharedPreferences.getInt("leftglasses", 0)));
        // Percent of the 2900 ml target, using integer division: 1450 ml gives 50, 2899 gives 99,
        // and amounts above 2900 give more than 100.
        int progress =  (sharedPreferences.getInt("leftglasses", 10) * 100)/2900;
        womenimg.setProgressValue(progress);
        // remainingglass shows "totalglassml", the value glass1 lowers with each drink, and
        // targetglass shows "glassml".
        remainingglass.setText(String.valueOf(sharedPreferences.getInt("totalglassml", 0)));
        targetglass.setText(String.valueOf(sharedPreferences.getInt("glassml", 0)));
        // Any value other than 1, 2 or 3 keeps the layout's background.
        int colorcheck=sharedPreferences.getInt("colorcheck",1);
        if(colorcheck==1)
        {
            fbgacti.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        else if(colorcheck==2)
        {
            fbgacti.setBackgroundColor(getResources().getColor(R.color.pink));
        }
        else if(colorcheck==3)
        {
            fbgacti.setBackgroundColor(getResources().getColor(R.color.BLACK));
        }
        return v;
    }
}
