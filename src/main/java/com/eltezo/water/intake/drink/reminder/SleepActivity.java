/*
 * Screen opened from the good-night reminder; its single button calls finishAffinity, closing this
 * activity along with those below it in the task that share its affinity.
 */
package com.eltezo.water.intake.drink.reminder;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class SleepActivity extends AppCompatActivity {
Button sleepok;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep);
        sleepok=findViewById(R.id.sleepok);
        sleepok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAffinity();
            }
        });
    }
}
