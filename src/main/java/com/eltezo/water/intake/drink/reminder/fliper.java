/*
 * Screen that asks whether the user drank. Pressing yes moves the next reminder time stored in the
 * "Waterid" preferences, opens glass_selection and closes this screen. While the reminder hour is
 * before the sleep hour "sGhanta", it goes up by two. Otherwise it is reset to half an hour after
 * the wake time. onCreate also checks whether today's date already has a database row and loads
 * the day's totals.
 */
package com.eltezo.water.intake.drink.reminder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class fliper extends AppCompatActivity {
    Button btn1;
    int glasses;
    int glass;
    Date date = new Date();
    int result = 200;
    DatabaseManger myDb;
    RelativeLayout wrbgacti;
    boolean check;
    SimpleDateFormat dateFormat;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fliper);
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("Waterid", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        btn1 = (Button) findViewById(R.id.yesdrink);
        wrbgacti=(RelativeLayout) findViewById(R.id.wrbgacti);
        dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        myDb = new DatabaseManger(this);
        // The date key uses dd/MM/yyyy, the same format glass1 uses, so both classes look up the
        // same daily row.
        check = myDb.CheckIsDataAlreadyInDBorNot(dateFormat.format(date));
        glasses = sharedPreferences.getInt("leftglasses", 0);
        glass = sharedPreferences.getInt("totalglassml", 0);
        {
            if (!check) {
                glasses = 0;
                glass = 2900;
            }
        }
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These defaults apply only when a key was never saved: reminder at 7:00, sleep
                // hour 5, wake hour 5.
                int alarmhour = sharedPreferences.getInt("alarmhour", 7);
                int sghanta = sharedPreferences.getInt("sGhanta", 5);
                int alarmmin = sharedPreferences.getInt("alarmmin", 0);
                int smint = sharedPreferences.getInt("smint", 0);
                int wghanta = sharedPreferences.getInt("wGhanta", 5);
                int wmin = sharedPreferences.getInt("wmint", 0);

                // Example: reminder 9:00 with sleep hour 22 becomes 11:00 and keeps its minute.
                // Only hours are compared, so 21:xx also moves on, to 23:xx.
                if(alarmhour<sghanta) {
                    alarmhour = alarmhour + 2;
                    editor.putInt("alarmmin", alarmmin).apply();
                    editor.putInt("alarmhour", alarmhour).apply();
                }
                else {
                    // past bedtime: restart from the wake-up time
                    if(wmin<30)
                    {
                        // A wake time of 7:15 gives 7:45. A wake time of 7:40 goes to the next
                        // branch and gives 8:00.
                        alarmmin = wmin + 30;
                        alarmhour = wghanta;
                    }

                    else if(wmin>=30)
                    {
                        alarmmin = 0;
                        alarmhour = wghanta + 1;
                    }
                    editor.putInt("alarmmin", alarmmin).apply();
                    editor.putInt("alarmhour", alarmhour).apply();
                }

                 Intent b = new Intent(fliper.this, glass_selection.class);
                startActivity(b);
                finish();
            }
        });
    }
}
