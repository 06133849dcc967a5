/*
 * Screen opened from the good-morning reminder notification; pressing its one button calls
 * finishAffinity, which finishes this activity together with those below it in the task sharing
 * its affinity.
 */
package com.eltezo.water.intake.drink.reminder;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class WakeupNotification extends AppCompatActivity {
Button wakeupok;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wakeup_notification);
        wakeupok=findViewById(R.id.wakeupok);
        wakeupok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAffinity();
            }
        });
    }
}
