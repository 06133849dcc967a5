/*
 * Runs a timer that every half second re-reads the reminder settings from the "Waterid"
 * preferences, turns the stored drink, sleep and wake hours and minutes into time strings, and
 * compares each with the current clock time. When one matches, it posts a notification that opens
 * fliper, SleepActivity or WakeupNotification. The timer starts in onCreate and is cancelled in
 * onDestroy. All notifications share one id, so each replaces the last.
 */
package com.eltezo.water.intake.drink.reminder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.util.Date;

public class MyService extends Service {
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    int alarmhour;
    int alarmmin;
    String alarmwater;
    String sleeptime;
    String waketime;
    int sg;
    int sm;
    int wg;
    int wm;
    int delayedtimealarmhour;
    int delayedtimealarmmin;
    CountDownTimer countDownTimer;

    public MyService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        pref = getSharedPreferences("Waterid", MODE_PRIVATE);
        editor = pref.edit();
        timeticker();
    }

    /**
     * Both strings go through the same HH:mm:ss pattern, so only time of day is compared, to the
     * second; a parse failure is caught and leaves the result false.
     */
    private boolean checkexacttimings(String s, String s2) {
        Log.d("time", "Time");
        boolean isequal = false;
        SimpleDateFormat sdfs = new SimpleDateFormat("HH:mm:ss");
        try {
            Date date1 = sdfs.parse(s);
            Date date2 = sdfs.parse(s2);

            if (date1.compareTo(date2) == 0) {
                isequal = true;
            } else {
                isequal = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isequal;
    }

    public void timeticker() {
        // 172800000 ms is 48 hours (2 × 24 × 3600 × 1000), ticking every 500 ms; onFinish restarts
        // the timer, so ticking goes on until onDestroy cancels it.
        countDownTimer = new CountDownTimer(172800000, 500) {
            @Override
            public void onTick(long l) {
                // Re-reading on every tick lets times changed elsewhere take effect within half a
                // second. Missing keys default to drink 12:30, sleep 22:00, wake 12:00 and name
                // "Sam".
                pref = getSharedPreferences("Waterid", MODE_PRIVATE);
                editor = pref.edit();
                String currentDateandTime = new SimpleDateFormat("HH:mm:ss").format(new Date());
                alarmhour = pref.getInt("alarmhour", 12);
                alarmmin = pref.getInt("alarmmin", 30);
                delayedtimealarmhour=pref.getInt("tenminalarmhour",0);
                delayedtimealarmmin=pref.getInt("tenminalarmmin",0);

                sg = pref.getInt("sGhanta", 22);
                sm = pref.getInt("smint", 0);
                String name = pref.getString("nameKey", "Sam");
                wg = pref.getInt("wGhanta", 12);
                wm = pref.getInt("wmint", 0);
                if (alarmhour < 10) {
                    alarmwater = "0" + alarmhour + ":" + alarmmin + ":" + "00";
                }
                // The minute is padded to two digits: hour 14 and minute 5 give "14:05:00".
                if (alarmmin < 10) {
                    alarmwater = alarmhour + ":" + "0" + alarmmin + ":" + "00";
                } else {
                    alarmwater = alarmhour + ":" + alarmmin + ":" + "00";
                }
                if (sg < 10) {
                    sleeptime = "0" + sg + ":" + sm + ":" + "00";
                }
                if (sm < 10) {
                    sleeptime = sg + ":" + "0" + sm + ":" + "00";
                } else {
                    sleeptime = sg + ":" + sm + ":" + "00";
                }

                if (wg < 10) {
                    waketime = "0" + wg + ":" + wm + ":" + "00";
                }
                if (wm < 10) {
                    waketime = wg + ":" + "0" + wm + ":" + "00";
                } else {
                    waketime = wg + ":" + wm + ":" + "00";
                }
                // Only the hour is checked against the wake and sleep hours: with wake 7 and sleep
                // 22, an alarm at 23 is skipped while one at 22:45 still fires.
                if (alarmhour<=sg && alarmhour>=wg) {
                    if (checkexacttimings(currentDateandTime, alarmwater)) {
                        Intent intent = new Intent(MyService.this, fliper.class);
                        showNotification(name + " Its Water Time ", "Drink Water to Hydrate", intent);

                    }}
                // Sleep and wake reminders are not limited to the waking window.
                if (checkexacttimings(currentDateandTime, sleeptime)) {
                    Intent intent = new Intent(MyService.this, SleepActivity.class);
                    showNotification(name + " Good Night", "Relax your body and Mind", intent);
                }
                if (checkexacttimings(currentDateandTime, waketime)) {
                    Intent intent = new Intent(MyService.this, WakeupNotification.class);
                    showNotification(name + " Good Morning", "Wakeup To Win The World", intent);
                }


                Log.d("ccc", currentDateandTime + "...." + alarmwater + "....." + sleeptime + "...." + waketime);


            }

            @Override
            public void onFinish() {
                start();

            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the timer is
        // started from onCreate, not here, so repeated start requests add no extra timers.
        return START_STICKY;
    }

    public void showNotification(String title, String message, Intent intent) {
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one pending intent for all three
        // reminders, replacing its extras with the latest ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String NOTIFICATION_CHANNEL_ID = "my_channel_id_01";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_DEFAULT);
            // Configure the notification channel.
            notificationChannel.setDescription("Channel description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            // Wait 0 ms, vibrate 1000 ms, pause 500 ms, vibrate 1000 ms.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyService.this, NOTIFICATION_CHANNEL_ID);

        builder.setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent).setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification));
        notificationManager.notify(1, builder.build());
    }
}
