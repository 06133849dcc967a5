package com.eltezo.water.intake.drink.reminder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.Locale;

public class EditData extends AppCompatActivity {

    private static final int NOTIFICATION_REMINDER_NIGHT = 2;
    EditText txt1, txt2, txt3;
    Button submit, timing;
    SharedPreferences sharedPreferences;
    ArrayList<String> countries = new ArrayList<>();
    ArrayList<String> age = new ArrayList<>();
    ArrayList<String> body = new ArrayList<>();
    SearchableSpinner countrySpinner, ageSpinnerage, bodySpinnerbody;
    RadioGroup radioSexGroup;
    private RadioButton radioFemale;
    private Button btnDisplay;
    private RadioButton radioMale, radioOther;
    private Button btn;
    private AdView mAdView;

    /**
     * Set in the submit handler and saved under leftglasses, glass, totalglassml and glassml.
     */
    int glass;
    int glasses;
    int totalglassml;
    int glassml;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_data);
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        txt1 = (EditText) findViewById(R.id.nametxt);
        txt2 = (EditText) findViewById(R.id.weighttxt);
        txt3 = (EditText) findViewById(R.id.heightxt);

        radioSexGroup = (RadioGroup) findViewById(R.id.radioGrp);
        radioMale = (RadioButton) findViewById(R.id.radioM);
        radioFemale = (RadioButton) findViewById(R.id.radioF);
        radioOther = (RadioButton) findViewById(R.id.radioo);

        countrySpinner = (SearchableSpinner) findViewById(R.id.countryspin);
        ageSpinnerage = (SearchableSpinner) findViewById(R.id.agespin);
        bodySpinnerbody = (SearchableSpinner) findViewById(R.id.bodyspin);

        submit = (Button) findViewById(R.id.submit);
        timing = (Button) findViewById(R.id.timing);

        // This local hides the field of the same name, and the submit handler below captures this
        // local.
        SharedPreferences sharedPreferences = getSharedPreferences("Waterid", Context.MODE_PRIVATE);

        if (sharedPreferences.contains("nameKey")) {
            txt1.setText(sharedPreferences.getString("nameKey", ""));
        }
        if (sharedPreferences.contains("weightKey")) {
            // Weight and height are stored as ints, so they are turned back into text for the
            // fields.
            txt2.setText(String.valueOf(sharedPreferences.getInt("weightKey", 0)));
        }
        if (sharedPreferences.contains("heightKey")) {
            txt3.setText(String.valueOf(sharedPreferences.getInt("heightKey", 0)));
        }

        if (sharedPreferences.contains("genderkey")) {
            // Any stored value other than "male" checks the female button, so radioOther is never
            // restored.
            String s = sharedPreferences.getString("genderkey", "male");
            if (s.equals("male"))
                radioSexGroup.check(R.id.radioM);

            else
                radioSexGroup.check(R.id.radioF);
        }

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edits collect here and are written in one commit after the target is chosen; an
                // early return on an empty field writes nothing.
                SharedPreferences.Editor edit = sharedPreferences.edit();

                String name = txt1.getText().toString();
                if (txt2.getText().toString().equals("")) {
                    txt2.setError("Enter Weight");
                    return;
                }
                if (txt3.getText().toString().equals("")) {
                    txt3.setError("Enter Height");
                    return;
                }
               int weight = Integer.parseInt(txt2.getText().toString());
                int height = Integer.parseInt(txt3.getText().toString());
                String selectedAge = (String) ageSpinnerage.getSelectedItem();
                String selectedCountry = (String) countrySpinner.getSelectedItem();
                String selectedBody = (String) bodySpinnerbody.getSelectedItem();
                int selectedId = radioSexGroup.getCheckedRadioButtonId();
                // Only the female button saves "female"; radioOther or no selection saves "male",
                // the value MainActivity reads to pick its fragment.
                if (selectedId == R.id.radioF) {
                    edit.putString("genderkey", "female");
                }
                else {
                    edit.putString("genderkey", "male");
                }


                // daily target in ml, picked from weight, height and age group
                if (weight <= 180 || (weight >= 10 && height <= 300) || (height >= 30 && ageSpinnerage.getSelectedItemPosition() == 5)) {
                    // Taken whenever weight is 180 or less, or height is 300 or less, whatever the
                    // age. For example, weight 70 and height 170 give 2900 ml.
                    glasses = 0;
                    glass = 0;
                    totalglassml = 2900;
                    glassml = 2900;
                } else if (weight <= 180 || (weight >= 10 && height <= 300) || (height >= 30 && ageSpinnerage.getSelectedItemPosition() == 4)) {


                    // Reached only when weight is above 180 and height above 300, since every
                    // earlier test then fails. From here the age position alone decides: position
                    // 4 gives 3100, 1 gives 2000, and 0 falls to the final 2300.
                    glasses = 0;
                    glass = 0;
                    totalglassml = 3100;
                    glassml = 3100;
                } else if (weight <= 180 || (weight >= 10 && height <= 300) || (height >= 30 && ageSpinnerage.getSelectedItemPosition() == 3)) {

                    glasses = 0;
                    glass = 0;
                    totalglassml = 2400;
                    glassml = 2400;

                } else if (weight <= 180 || (weight >= 10 && height <= 300) || (height >= 30 && ageSpinnerage.getSelectedItemPosition() == 2)) {
                    glasses = 0;
                    glass = 0;
                    totalglassml = 2300;
                    glassml = 2300;

                } else if (weight <= 180 || (weight >= 10 && height <= 300) || (height >= 30 && ageSpinnerage.getSelectedItemPosition() == 1)) {
                    glasses = 0;
                    glass = 0;
                    totalglassml = 2000;
                    glassml = 2000;

                } else {
                    glasses = 0;
                    glass = 0;
                    totalglassml = 2300;
                    glassml = 2300;
                }


                edit.putString("nameKey", name);
                edit.putInt("weightKey", weight);
                edit.putInt("heightKey", height);
                edit.putInt("leftglasses", glasses);
                edit.putInt("glass", glass);
                edit.putInt("totalglassml", totalglassml);
                edit.putInt("glassml", glassml);


                // Spinner texts, not positions, are saved; onCreate maps them back to positions
                // with indexOf.
                edit.putString("agetKey", selectedAge);
                edit.putString("countryKey", selectedCountry);
                edit.putString("bodyKey", selectedBody);
                // commit writes the preferences to storage before returning.
                edit.commit();

                // MainActivity is started first and biodata last, so biodata ends up on top with
                // MainActivity under it, while this screen finishes.
                Intent ld = new Intent(EditData.this, MainActivity.class);
                startActivity(ld);
                finish();
                Toast.makeText(EditData.this, "data save", Toast.LENGTH_LONG).show();

                Intent ab = new Intent(EditData.this, biodata.class);
                startActivity(ab);
                finish();
            }
        });

        // 1 (also the default when nothing is stored), 2 and 3 each select a button style; any
        // other value keeps the layout's background.
        int colorcheck = sharedPreferences.getInt("colorcheck", 1);
        if (colorcheck == 1) {
            submit.setBackgroundResource(R.drawable.btn);

        } else if (colorcheck == 2) {
            submit.setBackgroundResource(R.drawable.btnpink);

        } else if (colorcheck == 3) {
            submit.setBackgroundResource(R.drawable.btnblack);

        }

        timing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent j = new Intent(EditData.this, Dailyintakeofwater.class);
                // Adds the extra eddata = 1 to the intent for Dailyintakeofwater to read.
                j.putExtra("eddata", 1);
                startActivity(j);
            }
        });


        countrySpinner.setTitle("Select Country");
        countrySpinner.setPositiveButton("OK");
        ageSpinnerage.setTitle("Select Age");
        ageSpinnerage.setPositiveButton("OK");
        bodySpinnerbody.setTitle("Select Body Type");
        bodySpinnerbody.setPositiveButton("OK");
        // Position 0 is the prompt entry, so this list has positions 0 to 2, which the target
        // branches above test by index.
        age.add("Select Age");
        age.add("Child[ 6-13 ]");
        age.add("Young[ 14+ ]");

        // Country names come from ISO codes shown in the device's current language. A name saved
        // under another language is therefore not found later, and the selection falls back to
        // position 0.
        String[] locales = Locale.getISOCountries();
        for (String countrycode : locales) {
            Locale obj = new Locale("", countrycode);
            countries.add(obj.getDisplayCountry());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, countries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpinner.setAdapter(adapter);

        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, age);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ageSpinnerage.setAdapter(adapter1);

        body.add("Slim");
        body.add("Flat");
        body.add("Fate");
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, body);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bodySpinnerbody.setAdapter(adapter2);

        // Restoring must come after setAdapter. indexOf returns -1 for a text not in the list, and
        // Math.max turns that into position 0.
        if (sharedPreferences.contains("agetKey")) {
            ageSpinnerage.setSelection(Math.max(0, age.indexOf(sharedPreferences.getString("agetKey", ""))));
        }
        if (sharedPreferences.contains("countryKey")) {
            countrySpinner.setSelection(Math.max(0, countries.indexOf(sharedPreferences.getString("countryKey", ""))));
        }
        if (sharedPreferences.contains("bodyKey")) {
            bodySpinnerbody.setSelection(Math.max(0, body.indexOf(sharedPreferences.getString("bodyKey", ""))));
        }

    }
}
