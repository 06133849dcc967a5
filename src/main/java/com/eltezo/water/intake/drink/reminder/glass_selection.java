/*
 * Shows a vertical list of seven drink containers, each row with an icon, a name and a volume
 * string. The rows come from three parallel arrays passed to MyRecyclerViewAdapter. The screen's
 * background follows the shared "colorcheck" theme value.
 */
package com.eltezo.water.intake.drink.reminder;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class glass_selection extends AppCompatActivity {
     RecyclerView view;
     SharedPreferences sharedPreferences;
     SharedPreferences.Editor editor;
     MyRecyclerViewAdapter adapter;
     LinearLayout bg;
    private AdView mAdView;
     /**
      * The arrays are read by position: entry i of image, array1 and array2 form one row. Changing
      * one array without the others mismatches icon, name and volume.
      */
     int[] image={
             R.drawable.ic_glass,
             R.drawable.ic_full_bottle,
             R.drawable.ic_water,
             R.drawable.ic_waterlarge,
             R.drawable.ic_beer_mug,
             R.drawable.ic_wine_glass,
             R.drawable.ic_mug
     };
     String[] array1={
             "Water Glass",
             "Small Water Bottle",
             "Medium small bottle",
             "large Water bottle",
             "Beer Mug",
             "Wine Glass",
             "Mug",
     };

     /**
      * Volumes are kept as strings and must stay in step with array1; for example, index 3, "large
      * Water bottle", pairs with "1000".
      */
     String[] array2={
             "200",
             "300",
             "500",
             "1000",
             "500",
             "350",
             "300"
     };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glass_selection);
         view=findViewById(R.id.glasslist);
         bg=(LinearLayout)findViewById(R.id.bg);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        sharedPreferences=getSharedPreferences("Waterid",MODE_PRIVATE);
        editor=sharedPreferences.edit();
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
         view.setLayoutManager(layoutManager);

        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of the list view itself.
        view.setHasFixedSize(true);

            // Draws a divider between rows, matching the vertical LinearLayoutManager.
            DividerItemDecoration itemDecoration = new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL);
            view.addItemDecoration(itemDecoration);


         adapter=new MyRecyclerViewAdapter(this,array1,array2,image);
        view.setAdapter(adapter);

        // Uses the "upward" drawables for theme values 1 (the default), 2 and 3. Any other value
        // leaves the layout's background.
        int colorcheck=sharedPreferences.getInt("colorcheck",1);
        if(colorcheck==1)
        {
            bg.setBackgroundResource(R.drawable.btnblueupward);
        }
        else if(colorcheck==2)
        {
            bg.setBackgroundResource(R.drawable.btnpinkupward);
        }
        else if(colorcheck==3)
        {
            bg.setBackgroundResource(R.drawable.btnblackupward);
        }

    }
    @Override
    public void onBackPressed() {
        // Runs the default back handling, then finishes explicitly.
        super.onBackPressed();

        finish();
    }
}
