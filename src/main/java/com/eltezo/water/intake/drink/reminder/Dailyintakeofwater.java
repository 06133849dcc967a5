/*
 * Lets the user set wake-up and sleep times. The pickers open with the times stored in the private
 * "Waterid" preferences, or 7:00 and 23:00 when none are saved. The save button writes the four
 * values back and closes the screen.
 */
package com.eltezo.water.intake.drink.reminder;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Dailyintakeofwater extends AppCompatActivity {
    TimePicker wakeuppicker, sleeppicker;
    Button savebtn;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailyintakeofwater);
        wakeuppicker = (TimePicker) findViewById(R.id.wakeuppicker);
        sleeppicker = (TimePicker) findViewById(R.id.sleeppicker);
        savebtn = (Button) findViewById(R.id.savebtn);
        sharedPreferences = getSharedPreferences("Waterid", MODE_PRIVATE);
        // Each time is kept as a separate hour and minute int; TimePicker.getHour gives 0 to 23,
        // so the hours are stored in 24-hour form.
        wakeuppicker.setHour(sharedPreferences.getInt("wGhanta", 7));
        wakeuppicker.setMinute(sharedPreferences.getInt("wmint", 0));
        sleeppicker.setHour(sharedPreferences.getInt("sGhanta", 23));
        sleeppicker.setMinute(sharedPreferences.getInt("smint", 0));
        savebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("wGhanta", wakeuppicker.getHour());
                editor.putInt("wmint", wakeuppicker.getMinute());
                editor.putInt("sGhanta", sleeppicker.getHour());
                editor.putInt("smint", sleeppicker.getMinute());
                // commit writes synchronously, so the values are stored before the toast shows and
                // finish closes the screen.
                editor.commit();
                Toast.makeText(Dailyintakeofwater.this, "Timings Saved", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
