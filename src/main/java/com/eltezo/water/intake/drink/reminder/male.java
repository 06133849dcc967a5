/*
 * Fragment that reads the stored drink progress once from the Waterid preferences when its view is
 * created. It shows leftglasses, totalglassml and glassml in three text views and sets a wave fill
 * level. Its background follows the colorcheck number that setting writes.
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

public class male extends Fragment {
    private AdView mAdView;

    TextView completedglass;
    TextView remainingglass;
    TextView targetglass;

    RelativeLayout mbg;
    WaveLoadingView img;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_male, container, false);
        completedglass=(TextView)v.findViewById(R.id.remainmaleglass);
        mAdView=(AdView)v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        remainingglass=(TextView)v.findViewById(R.id.maleglassml1) ;
        targetglass=(TextView)v.findViewById(R.id.completedmaleglassml);
        img= (WaveLoadingView)v.findViewById(R.id.maleimg1);
        mbg=(RelativeLayout)v.findViewById(R.id.mbg) ;

        SharedPreferences sharedPreferences = getContext().getSharedPreferences("Waterid", Context.MODE_PRIVATE);
        int leftglasses=sharedPreferences.getInt("leftglasses",0);
        completedglass.setText(String.valueOf(leftglasses));
        // Integer math, with 10 as the fallback. For example, 1450 gives 1450*100/2900 = 50, while
        // the fallback 10 gives 1000/2900 = 0. Values above 2900 give more than 100.
        img.setProgressValue(sharedPreferences.getInt("leftglasses",10)*100/2900);
        int remain4=sharedPreferences.getInt("totalglassml",0) ;
        remainingglass.setText(String.valueOf(remain4));
        int complglassml=sharedPreferences.getInt("glassml",0);
        targetglass.setText(String.valueOf(complglassml));
        // 1, the fallback, 2 and 3 map to the same colours setting uses. Any other number leaves
        // the layout's own background.
        int check=sharedPreferences.getInt("colorcheck",1);
        if(check == 1 )
        {
            mbg.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        else if(check == 2)
        {
            mbg.setBackgroundColor(getResources().getColor(R.color.pink));
        }
        else if(check == 3)
        {
            mbg.setBackgroundColor(getResources().getColor(R.color.BLACK));

        }
        return v ;

    }
}
