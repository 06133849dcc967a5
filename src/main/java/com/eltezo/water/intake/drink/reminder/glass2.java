/*
 * Lets the user choose a drink amount with a vertical seek bar, shows it in a wave view and a text
 * field, and adds it to today's intake. Saving parses the shown number, updates two running totals
 * in the "Waterid" preferences and today's database row, keyed by a dd/MM/yyyy string, then opens
 * MainActivity and closes this screen. A notification is posted once the accumulated amount
 * reaches 2900. Reset changes only the on-screen glass, not the stored totals. The background
 * drawable follows the stored "colorcheck" choice.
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
import android.net.Uri;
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

public class glass2 extends AppCompatActivity {
    int completeglases;
    Date x;
    SharedPreferences sharedPreferences;
    /**
     * Created once in onCreate and shared by every save, so the putString in the click handler is
     * written out by the later apply() calls on this same editor.
     */
    SharedPreferences.Editor editor;
    VerticalSeekBar seekBar = null;
    TextView textglass2;
    Button subglass2, cancelbtn, resetbtn;
    WaveLoadingView img;
    RelativeLayout glsbg;
    private int progressValue = 0;
    /**
     * The same key as in glass3 and glass4, so each of these screens starts by showing the last
     * amount saved on any of them.
     */
    public static final String Glasstwo = "countryKey";
    private static final int NOTIFICATION_REMINDER_NIGHT = 2;
    boolean check;
    Uri sound;
    DatabaseManger myDb;
    SimpleDateFormat dateFormat;
    /**
     * Set when the activity object is built, so every save from one instance uses that day's date
     * string, even if the screen stays open past midnight.
     */
    Date date = new Date();
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glass2);
        dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        myDb = new DatabaseManger(this);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        AdsManager.getInstance().Showads();

        sharedPreferences = getSharedPreferences("Waterid", MODE_PRIVATE);

        seekBar = (VerticalSeekBar) findViewById(R.id.seekbar);

        img = findViewById(R.id.img1);

        textglass2 = findViewById(R.id.textglass2);

        subglass2 = findViewById(R.id.subglass2);

        resetbtn = findViewById(R.id.resetglass2);

        glsbg = findViewById(R.id.glsbg);

        editor = sharedPreferences.edit();

        // An empty string is shown when nothing is stored under the key yet.
        textglass2.setText(sharedPreferences.getString(Glasstwo, ""));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                img.setProgressValue(i);
                // Each seek bar step is worth 3 here; for example, progress 50 shows "150". A save
                // parses this text, not the seek bar.
                textglass2.setText(String.valueOf(i * 3));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        subglass2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click does nothing unless a value is already stored under this key, because
                // this branch is the only place the screen writes it.
                if (sharedPreferences.contains(Glasstwo)) {

                    String value = textglass2.getText().toString();
                    textglass2.setText(value);
                    editor.putString(Glasstwo, value);
                    Toast.makeText(getApplicationContext(), "Water Volume Saved", Toast.LENGTH_LONG).show();

                    // Integer.parseInt throws NumberFormatException if the text is not a plain
                    // integer, for example when it is still empty.
                    int value1 = Integer.parseInt(value);

                    // True when a row for today's date string already exists, which decides below
                    // between keeping the stored totals and updating, or restarting them and
                    // inserting.
                    check = myDb.CheckIsDataAlreadyInDBorNot(dateFormat.format(date));
                    int complete = sharedPreferences.getInt("totalglassml", 0);
                    int leftglasses = sharedPreferences.getInt("leftglasses", 0);
                    // no entry for today yet: start from the full daily target
                    if (check == false) {
                        complete = 2900;
                        leftglasses = 0;

                    }
                    // "totalglassml" counts down from 2900 and "leftglasses" counts up. For
                    // example, a first save of 300 gives 2600 and 300, and a second save of 150
                    // gives 2450 and 450.
                    complete = complete - value1;
                    editor.putInt("totalglassml", complete).apply();
                    completeglases = leftglasses + value1;
                    editor.putInt("leftglasses", completeglases).apply();

                    // The row holds the accumulated amount, passed as a string for an update and
                    // as an int for an insert.
                    if (check == true) {
                        myDb.updatedata(dateFormat.format(date), "" + completeglases);


                    } else {
                        if (check == false) {
                            myDb.insertData(dateFormat.format(date), completeglases);
                        }

                    }
                    // The accumulated amount is tested, not this glass, so every save at or past
                    // 2900 posts the notification again.
                    if (completeglases >= 2900) {
                        Intent intent = new Intent(glass2.this, CongratulationActivity.class);
                        showNotification("Congratulation", "You Have Completed Target", intent);

                    }

                    // After a save, control goes back to MainActivity and finish() drops this
                    // screen from the back stack.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        });
        resetbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This only resets the view. A later save parses "00" as 0, which leaves both
                // totals unchanged.
                img.setProgressValue(99);
                textglass2.setText("00");
                Toast.makeText(glass2.this, "Your glass is reset", Toast.LENGTH_SHORT).show();

            }
        });

        // 1 is also the default when nothing is stored; any value other than 1, 2 or 3 keeps the
        // layout's own background.
        int colorcheck = sharedPreferences.getInt("colorcheck", 1);
        if (colorcheck == 1) {
            glsbg.setBackgroundResource(R.drawable.btnwhite);
        } else {
            if (colorcheck == 2) {
                glsbg.setBackgroundResource(R.drawable.btnpinkhalf);
            } else {
                if (colorcheck == 3) {
                    glsbg.setBackgroundResource(R.drawable.btnblackhalf);
                }
            }
        }

    }

    /**
     * Builds and posts one notification that opens the given intent when tapped. Request code 1
     * with FLAG_UPDATE_CURRENT reuses a single PendingIntent and replaces its extras on each call.
     */
    public void showNotification(String title, String message, Intent intent) {
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent,PendingIntent.FLAG_UPDATE_CURRENT);

        String NOTIFICATION_CHANNEL_ID = "my_channel_id_01";

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O on. Creating a channel with an id that already exists
        // keeps the user's settings for it, so these values apply when the channel is first made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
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


        // The fixed id 1 makes each call replace the previous notification instead of adding
        // another.
        notificationManager.notify(1, notification);
    }
}
