/*
 * Activity that computes body-mass index from a weight and a height in centimetres. On creation it
 * fills both fields from the integer weight and height in the "Waterid" preferences, when they are
 * present. On each button click it checks the text, shows the BMI to one decimal, and saves the
 * entered text and the result as strings under separate keys.
 */
package com.eltezo.water.intake.drink.reminder;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class BMI extends AppCompatActivity {
    EditText txt1, txt2;
    Button bmibtn;
    TextView bmitxt;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmi);
        txt1 = (EditText) findViewById(R.id.weighttxt);
        txt2 = (EditText) findViewById(R.id.heightxt);
        bmibtn = (Button) findViewById(R.id.bmibtn);
        bmitxt = (TextView) findViewById(R.id.bmitxt);
        sharedPreferences = getSharedPreferences("Waterid", MODE_PRIVATE);
        // With no saved profile the fields stay empty, so the first click flags the weight.
        if (sharedPreferences.contains(userdata.Weight)) {
            txt1.setText(String.valueOf(sharedPreferences.getInt(userdata.Weight, 0)));
        }
        if (sharedPreferences.contains(userdata.Height)) {
            txt2.setText(String.valueOf(sharedPreferences.getInt(userdata.Height, 0)));
        }
        bmibtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String weighttxt = txt1.getText().toString();
                String heighttxt = txt2.getText().toString();
                // Only an empty field or a lone "." is rejected before parsing.
                if (weighttxt.equals("") || weighttxt.equals(".")) {
                    txt1.setError("Enter Weight");
                } else if (heighttxt.equals("") || heighttxt.equals(".") || Float.parseFloat(heighttxt) == 0) {
                    txt2.setError("Enter Height");
                } else {
                    // Centimetres to metres: 175 becomes 1.75.
                    float height = Float.parseFloat(heighttxt) / 100;
                    // For 70 kg and 175 cm: 70 / (1.75 × 1.75) = 22.857…, formatted as "22.9" with
                    // the default locale's decimal separator.
                    String bmi = String.format("%.1f", Float.parseFloat(weighttxt) / (height * height));
                    bmitxt.setText(bmi);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(userdata.Bmiweight, weighttxt);
                    editor.putString(userdata.Bmiheight, heighttxt);
                    editor.putString(userdata.Bmi, bmi);
                    // commit writes synchronously, so the three strings can be read as soon as the
                    // click returns.
                    editor.commit();
                }
            }
        });
    }
}
