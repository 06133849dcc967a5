/*
 * Shows the splash layout, starts ad setup through AdsManager, and starts MyService. A background
 * thread then waits five seconds before opening MainActivity. Because onPause finishes this
 * activity, leaving the screen early marks it as finishing, and the thread then skips the launch.
 */
package com.eltezo.water.intake.drink.reminder;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import me.itangqi.waveloadingview.WaveLoadingView;

public class splash extends AppCompatActivity {

    WaveLoadingView img;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        AdsManager.getInstance().initializeAds(splash.this);

        startService(new Intent(getApplicationContext(), MyService.class));

        // The wait runs off the main thread so the layout can draw. The launch sits in finally, so
        // it still runs if sleep is interrupted.
        Thread thread = new Thread()
        {
            @Override
            public void run() {
                try {
                    sleep(5000);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (!isFinishing()) {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                    }
                }
            }
        };
        thread.start();

    }

    @Override
    protected void onPause() {
        super.onPause();
        finish();



    }
}
