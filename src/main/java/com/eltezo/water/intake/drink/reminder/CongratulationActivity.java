/*
 * Shows the congratulation screen, whose button calls finishAffinity.
 */
package com.eltezo.water.intake.drink.reminder;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class CongratulationActivity extends AppCompatActivity {
Button congratulationok;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congratulation);
        congratulationok=findViewById(R.id.congratulationok);
        congratulationok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this activity and the activities below it in the same task that share its
                // affinity, not just this one.
                finishAffinity();
            }
        });
    }
}
