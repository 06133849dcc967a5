/*
 * Lets the user choose a drink volume on a vertical seek bar, shown as a wave level plus a number,
 * and logs it against today's date. The seek bar listener writes the number into the text view,
 * and the submit handler parses it back. Submit adjusts the remaining and consumed totals in
 * SharedPreferences and updates or inserts today's database row. It notifies once 2900 is reached,
 * then hands control back to MainActivity.
 */
package com.eltezo.water.intake.drink.reminder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VerticalSeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.itangqi.waveloadingview.WaveLoadingView;

public class glass8 extends AppCompatActivity {
    WaveLoadingView img;
    Button subglass8,resetglass8,cancelglass8;
    VerticalSeekBar seekBar;
    /**
     * This key must exist in the "Waterid" preferences before a submit is accepted. Its string is
     * also the initial volume text.
     */
    public final static String Glass8="countryKey";
    DatabaseManger myDb;
    boolean check;
    RelativeLayout glsbg;
    SharedPreferences sharedPreferences;
    /**
     * The consumed total for today after the last submit.
     */
    int completeglases;

    TextView textglass8;
    /**
     * Set when the activity object is created. All submits on this screen use that day's date
     * string, even across midnight.
     */
    Date date=new Date();
    SimpleDateFormat dateFormat;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glass8);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        AdsManager.getInstance().Showads();
        sharedPreferences=getSharedPreferences("Waterid",MODE_PRIVATE);
        // The formatted date is the row key for the check, update and insert calls, so all three
        // must use this one pattern.
        dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        myDb = new DatabaseManger(this);
        resetglass8=(Button)findViewById(R.id.resetglass8);
        textglass8=(TextView) findViewById(R.id.textglass8);
        subglass8=(Button)findViewById(R.id.subglass8);
        seekBar=(VerticalSeekBar)findViewById(R.id.seekbar);
        glsbg=(RelativeLayout)findViewById(R.id.glsbg);
        img=(WaveLoadingView)findViewById(R.id.img1);
        // The wave shows full until the user drags the seek bar.
        img.setProgressValue(100);
        // Falls back to an empty string when the key is missing.
        textglass8.setText(sharedPreferences.getString(Glass8,""));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                img.setProgressValue(progress);
                // The shown volume is offset and scaled: (progress + 16) × 3. Progress 0 shows 48,
                // and progress 10 shows 78. The wave still uses the raw progress.
                textglass8.setText(String.valueOf((progress+16)*3));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        subglass8.setOnClickListener(new View.OnClickListener() {
            // Both fields are overwritten from preferences on each click and hold no state between
            // clicks.
            int totalglass,leftglass;
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor=sharedPreferences.edit();
                // With the key absent, the click is ignored silently.
                if (sharedPreferences.contains(Glass8))
                {
                    String number=textglass8.getText().toString();
                    Toast.makeText(getApplicationContext(),"Water Volume Saved",Toast.LENGTH_LONG).show();
                    // Parses the current text, which is the seek bar value, "00" after reset, or
                    // the stored string.
                    int num=Integer.parseInt(number);
                    // Tells whether today already has a row, which chooses between continuing the
                    // counters and starting fresh.
                    check=myDb.CheckIsDataAlreadyInDBorNot(dateFormat.format(date));
                    totalglass=sharedPreferences.getInt("totalglassml",0);
                    leftglass=sharedPreferences.getInt("leftglasses",0);
                    // For a new day, the goal resets to 2900 and the consumed total to 0. Example:
                    // the first submit of 300 stores 2600 remaining and 300 consumed. A later 150
                    // stores 2450 and 450.
                    if (!check){
                        totalglass=2900;
                        leftglass=0;
                    }
                    // The remaining amount can drop below zero after the goal is exceeded.
                    editor.putInt("totalglassml",totalglass-num).apply();
                    completeglases=leftglass+num;
                    editor.putInt("leftglasses",completeglases).apply();
                    // Only one of these branches runs. The update passes the total as a string,
                    // while the insert passes it as an int.
                    if (check){
                        myDb.updatedata(dateFormat.format(date),""+completeglases);
                    }
                    else if (!check){
                        myDb.insertData(dateFormat.format(date),completeglases);
                    }

                    // Repeats on every submit at or past 2900, not just the first.
                    if(completeglases>=2900) {
                        Intent notificationIntent = new Intent(glass8.this, CongratulationActivity.class);
                        showNotification("Congratulation", "You Have Completed Target", notificationIntent);

                    }

                    // Opens MainActivity and closes this screen, so back does not come here again.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();


                }
            }
        });
        // Defaults to 1. Values outside 1–3 keep the layout background.
        int colorcheck=sharedPreferences.getInt("colorcheck",1);
        if(colorcheck==1)
        {
            glsbg.setBackgroundResource(R.drawable.btnwhite);
        }
        else if(colorcheck==2)
        {
            glsbg.setBackgroundResource(R.drawable.btnpinkhalf);
        }
        else if(colorcheck==3)
        {
            glsbg.setBackgroundResource(R.drawable.btnblackhalf);
        }
        resetglass8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the display, resetting to a full wave and "00", which submits as 0.
                // Stored data is unchanged.
                img.setProgressValue(100);
                textglass8.setText("00");
                Toast.makeText(glass8.this,"Your glass is reset",Toast.LENGTH_SHORT).show();

            }
        });

    }

    private static final int NOTIFICATION_REMINDER_NIGHT = 9;
    /**
     * Builds and posts an auto-cancelling notification whose tap launches the given intent.
     */
    public void showNotification(String title, String message, Intent intent) {

        // Request code 1 with FLAG_UPDATE_CURRENT shares one PendingIntent across calls, with its
        // extras refreshed each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

        String channelId = "my_channel_id_01";

        // The channel must be registered on Android O and later before notifications on it can
        // show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            CharSequence name = "My Notifications";
            String Description = "Channel description";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel
                    (channelId,name, importance);
            mChannel.setDescription(Description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            // The times are in milliseconds: start immediately, vibrate 1000, pause 500, vibrate
            // 1000.
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mChannel.enableVibration(true);
            notificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.
                Builder(this, channelId)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
               .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification));
        // Id 1 is fixed, so a new notification replaces any earlier one.
        notificationManager.notify(1 , notificationBuilder.build());
    }


}
