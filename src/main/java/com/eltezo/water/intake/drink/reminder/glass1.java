/*
 * Lets the user pick a drink size on a vertical seek bar and records it as today's intake. Moving
 * the bar sets the wave fill and shows twice the bar value in ml. Submitting adds that amount to
 * "leftglasses" and subtracts it from "totalglassml" in the "Waterid" preferences, then mirrors
 * the new total into the database row for today's date. It raises a notification once the total
 * reaches 2900 ml and then returns to MainActivity. The background follows the stored "colorcheck"
 * theme.
 */
package com.eltezo.water.intake.drink.reminder;

import android.app.Notification;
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

public class glass1 extends AppCompatActivity {
    private static final int NOTIFICATION_REMINDER_NIGHT = 2;
    private int _xDelta;
    private int _yDelta;
    TextView _view;
    VerticalSeekBar seekBar1 = null;
    private int progressValue = 0;
    Button subbtn;
    WaveLoadingView img;
    /**
     * Preference key that holds the last submitted volume as text. A submit does anything only
     * when this key already exists.
     */
    public static final String WGlass = "countryKey";
    public static final String Progress1 = "progress1Key";
    Button cancelbtn, resetbtn;
    TextView txtg;
    boolean b=false;
    int emty, full, completeglases;
    boolean check=true;
    RelativeLayout glsbg;
    Date date = new Date();
    SimpleDateFormat dateFormat;
    DatabaseManger myDb;
    Date x;
    int value1;
    SharedPreferences sharedPreferences;
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glass1);
        txtg = (TextView) findViewById(R.id.txtg1);
        subbtn = findViewById(R.id.subbtn);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        AdsManager.getInstance().Showads();
        dateFormat=new SimpleDateFormat("dd/MM/yyyy");
        myDb = new DatabaseManger(this);
        resetbtn = findViewById(R.id.resetbtn);
        seekBar1 = (VerticalSeekBar) findViewById(R.id.seekbar);
        glsbg=(RelativeLayout)  findViewById(R.id.glsbg);
        img = (WaveLoadingView) findViewById(R.id.img1);
        sharedPreferences = getApplicationContext().getSharedPreferences("Waterid", MODE_PRIVATE);
        // The stored text is shown only briefly: the next lines overwrite it with 200 and a full
        // wave, which is what a bar value of 100 would show.
        txtg.setText(sharedPreferences.getString(WGlass, ""));
        img.setProgressValue(100);
        txtg.setText("200");
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                img.setProgressValue(progresValue);
                // The volume is twice the bar value, for example 75 shows 150 ml and 100 shows 200
                // ml.
                txtg.setText(String.valueOf(2 * progresValue));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        subbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Without this key a tap does nothing: no save, no database write and no
                // navigation.
                if (sharedPreferences.contains(WGlass)) {
                    String c = txtg.getText().toString();
                    txtg.setText(c);
                    // This string edit is written by the later apply() calls on the same editor,
                    // because apply() stores all of the editor's pending changes.
                    editor.putString(WGlass, c);
                    Toast.makeText(getApplicationContext(), "Water Volume Saved", Toast.LENGTH_LONG).show();
                    int amount = Integer.parseInt(c);
                    check=myDb.CheckIsDataAlreadyInDBorNot(dateFormat.format(date));
                    int glass = sharedPreferences.getInt("totalglassml",0);
                    completeglases=sharedPreferences.getInt("leftglasses",0);
                    // No row for today means a new day, so the totals restart at 0 drunk and 2900
                    // left before this drink is applied. Example: 150 ml on a new day stores 150
                    // and 2750.
                    if(!check)
            {
            completeglases=0;
            glass=2900;
            }
            editor.putInt("totalglassml",glass-amount).apply();
            completeglases=completeglases+amount;
            editor.putInt("leftglasses",completeglases).apply();
            // An existing row is updated with the new total as a string. Otherwise a row is
            // inserted, and the toast appears only when insertData returns true.
            if(check) {
                myDb.updatedata(dateFormat.format(date),completeglases+"");
            }
            else if(!check)
            {
            if(myDb.insertData(dateFormat.format(date),completeglases))
            {
            Toast.makeText( glass1.this,"Added Glass bssssss", Toast.LENGTH_SHORT).show();
            }
            }
            // This is checked after every drink, so each submit at or above 2900 posts the notice
            // again and replaces the earlier one under the same id.
            if (completeglases >= 2900) {
                Intent a = new Intent(glass1.this, CongratulationActivity.class);
                showNotification("Congratulation ", "You Have Completed Target", a);
            }
            // MainActivity is started and this screen is finished, so back does not return to the
            // bar.
            Intent y = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(y);
            finish();
        }
    }
    });
        resetbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the wave and the text go back to 200 ml; the bar's own position is left as
                // it is.
                img.setProgressValue(100);
                txtg.setText("200");
                Toast.makeText(glass1.this,"Your glass is reset",Toast.LENGTH_SHORT).show();


            }
        });
        // Theme 1, 2 or 3 picks the white, pink-half or black-half drawable; any other value keeps
        // the layout's background.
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
    }
    //notification
    public void showNotification(String title, String message, Intent intent){
        // Tapping the notice opens the given intent. Request code 1 with FLAG_UPDATE_CURRENT
        // reuses one PendingIntent and refreshes its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1,intent,PendingIntent.FLAG_UPDATE_CURRENT);
        String NOTIFICATION_CHANNEL_ID = "my_channel_id_01";
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from Android O on. Creating a channel whose id already
        // exists does not add a second one.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_DEFAULT);
// Configure the notification channel.
            notificationChannel.setDescription("Channel description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        Notification notification = notificationBuilder.setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_notification))
                .build();
        // The id is fixed at 1, so a new notice replaces the previous one instead of stacking, and
        // setAutoCancel removes it when tapped.
        notificationManager.notify(1, notification);

    }
}
