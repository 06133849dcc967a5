/*
 * A fragment that collects the user's name, weight, height, gender, age group, country and body
 * type, and prefills them from the private "Waterid" SharedPreferences file. On submit it turns
 * them into a glass count and a millilitre goal. onCreateView wires the views, restores the text
 * fields and gender, fills the three searchable spinners, and only then restores their selections.
 * The submit listener validates the input, asks MainActivity to show the male or female fragment,
 * computes the goal, writes every value with commit and sets MainActivity.FirstTime to false.
 */
package com.eltezo.water.intake.drink.reminder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.Locale;


public class userdata extends Fragment {

    private AdView mAdView;

    EditText txt1, txt2, txt3;

    private RadioGroup radioSexGroup;
    private Button btn;
    private Button btnDisplay;
    private RadioButton radioMale, radioFemale, radioOther;
    Button submit, timing;


    public static final String WaterPref = "waterpreference";

    SharedPreferences sharedPreferences;
    public static final String Name = "nameKey";

    public static final String Age = "agetKey";
    public static final String Body = "bodyKey";
    public static final String Country = "countryKey";

    public static final String Weight = "weightKey";
    public static final String Height = "heightKey";
    public static final String Gender = "genderkey";
    public static final String WGlass = "countryKey";
    public static final String Glass = "glass";
    public static final String Glass7= "countryKey";



    public static final String Completedglasswater = "leftglasses";
    public static final String Totalglass = "totalglassml";
    public static final String Glassml = "glassml";
    public static final String Glass8 = "countryKey";

    public static final String Glass9= "countryKey";
    public static final String Glasssix= "countryKey";

    public static final String isChanged = "isChanged";


    public static final String Bmi= "bmiKey";
    public static final String Bmiweight = "bmiwKey";
    public static final String Bmiheight = "bmihKey";



    public static final String Progress1= "progress1Key";



    /**
     * Working values set by the submit branch chain and then written to preferences. Every branch
     * resets completedglas to 0.
     */
    int completedglas;
    int glass;
    int glassml;
    int leftglasses;

    /**
     * These hold the parsed input and stay 0 until the first submit that passes validation.
     */
    int weight1 = 0;
    int height1 = 0;
    private final static int NOTIFICATION_REMINDER_NIGHT = 2;




    SearchableSpinner countrySpinner, ageSpinnerage, bodySpinnerbody;
    /**
     * Backing lists for the spinner adapters, filled in onCreateView. The stored age, country and
     * body strings are looked up in them to restore the spinner selections.
     */
    ArrayList<String> countries = new ArrayList<>();
    ArrayList<String> age = new ArrayList<>();
    ArrayList<String> body = new ArrayList<>();


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_userdata, container, false);


        txt1 = (EditText) view.findViewById(R.id.nametxt);
        txt2 = (EditText) view.findViewById(R.id.weighttxt);
        txt3 = (EditText) view.findViewById(R.id.heightxt);

        radioSexGroup = (RadioGroup) view.findViewById(R.id.radioGrp);
        radioMale = (RadioButton) view.findViewById(R.id.radioM);
        radioFemale = (RadioButton) view.findViewById(R.id.radioF);
        radioOther = (RadioButton) view.findViewById(R.id.radioo);






        AdsManager.getInstance().Showads();

        // These instances only supply their classes to MainActivity.replaceFragments in the submit
        // listener.
        male male = new male();
        female female = new female();

        countrySpinner = (SearchableSpinner) view.findViewById(R.id.countryspin);
        ageSpinnerage = (SearchableSpinner) view.findViewById(R.id.agespin);
        bodySpinnerbody = (SearchableSpinner) view.findViewById(R.id.bodyspin);


        timing = (Button) view.findViewById(R.id.timing);

        timing.setOnClickListener(v -> {

            Intent i = new Intent(getContext(), Dailyintakeofwater.class);
            i.putExtra("eddata", 1);

            startActivity(i);
        });




        submit = (Button) view.findViewById(R.id.submit);

        // Every read and write in this fragment goes to this file, whatever key constant is used.
        sharedPreferences = getContext().getSharedPreferences("Waterid", Context.MODE_PRIVATE);

        // Each field is prefilled only when its key exists. Weight and height are stored as ints
        // and shown as decimal text.
        if (sharedPreferences.contains(Name)) {
            txt1.setText(sharedPreferences.getString(Name, ""));
        }
        if (sharedPreferences.contains(Weight)) {
            txt2.setText(String.valueOf(sharedPreferences.getInt(Weight, 0)));
        }
        if (sharedPreferences.contains(Height)) {
            txt3.setText(String.valueOf(sharedPreferences.getInt(Height, 0)));
        }






        // Any stored value other than "male" checks the female button, so the Other button is
        // never restored here.
        if (sharedPreferences.contains(Gender)) {
            if (sharedPreferences.getString(Gender, "male").equals("male")) {
                radioSexGroup.check(R.id.radioM);
            } else {
                radioSexGroup.check(R.id.radioF);
            }
        }



        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor editor = sharedPreferences.edit();

                String nametxt;
                String weighttxt;
                String heighttxt;
                nametxt = txt1.getText().toString();
                weighttxt = txt2.getText().toString();
                heighttxt = txt3.getText().toString();
                // The checks run name, then height, then weight, so only the first empty field
                // gets an error and nothing is saved until all three are filled. Text made only of
                // spaces counts as filled.
                if (nametxt.equals("")) {
                    txt1.setError("Enter Name");
                    txt1.setFocusable(true);
                } else if (heighttxt.equals("")) {

                    txt3.setError("Enter Height");
                    txt3.setFocusable(true);

                } else if (weighttxt.equals("")) {
                    txt2.setError("Enter Weight");
                    txt2.setFocusable(true);
                } else {

                     // Both inputs are non-empty here, but they must still be whole numbers for
                     // parseInt to succeed.
                     weight1 = Integer.parseInt(weighttxt);
                    height1 = Integer.parseInt(heighttxt);
                    // These locals shadow the age, country and body list fields for the rest of
                    // this block.
                    String age = (String) ageSpinnerage.getSelectedItem();
                    String country = (String) countrySpinner.getSelectedItem();
                    String body = (String) bodySpinnerbody.getSelectedItem();

                    int selectedId = radioSexGroup.getCheckedRadioButtonId();

                    // Any other checked id takes the male path, including the Other button or no
                    // selection (-1). The fragment swap is requested before the editor is
                    // committed below.
                    if (selectedId == R.id.radioF) {
                        editor.putString(Gender, "female");
                        ((MainActivity) getActivity()).replaceFragments(female.getClass());
                        editor.putString(Gender, "female");
                    } else {
                        ((MainActivity) getActivity()).replaceFragments(male.getClass());
                        editor.putString(Gender, "male");


                    }


                        // The age group is only read when weight is above 180 and height above 300
                        if(weight1 <= 180 || weight1 >= 10 && height1 <=300 ||
                                height1 >=30 && ageSpinnerage.getSelectedItemPosition()==5 ){
                            // Because && binds tighter than ||, this first branch is taken unless
                            // weight is above 180 and height is above 300, whatever the age. For
                            // example, weight 70 and height 170 give 8 glasses and a glassml of
                            // 2900.
                            leftglasses = 8;
                            glass = 8;
                            completedglas =0;
                            glassml= 2900;
                        }

                        else{
                        if(weight1 <= 180 || weight1 >= 10 && height1 <=300 ||
                                height1 >= 30 && ageSpinnerage.getSelectedItemPosition() ==4){
                            // Reached only with weight above 180 and height above 300. There, each
                            // remaining test reduces to a check of the age spinner position, and
                            // the age list holds positions 0 to 2.
                            leftglasses = 9;
                            glass = 9;
                            completedglas =0;
                            glassml = 3100;

                        }
                            else {

                            if (weight1 <= 180 || weight1 >= 10 && height1 <= 300 ||
                                    height1 >= 30 && ageSpinnerage.getSelectedItemPosition() == 3) {
                                leftglasses = 9;
                                glass = 9;
                                completedglas = 0;
                                glassml = 2400;
                            }


                        else {

                            if (weight1 <= 180 || weight1 >= 10 && height1 <= 300 ||
                                    height1 >= 30 && ageSpinnerage.getSelectedItemPosition() == 2) {
                                // Position 2 is the Young entry. For example, weight 200, height
                                // 310 and Young give 9 glasses and a glassml of 2300.
                                leftglasses = 9;
                                glass = 9;
                                completedglas = 0;
                                glassml = 2300;
                            } else {
                                if (weight1 <= 180 || weight1 >= 10 && height1 <= 300 ||
                                        height1 >= 30 && ageSpinnerage.getSelectedItemPosition() == 1) {
                                    // Position 1 is the Child entry, which gives 9 glasses and a
                                    // glassml of 2000 for the same heavy and tall input.
                                    leftglasses = 9;
                                    glass = 9;
                                    completedglas = 0;
                                    glassml = 2000;
                                } else {
                                                // Position 0, the Select Age prompt, ends here with
                                                // the same 9 glasses and 2300 as Young.
                                                leftglasses = 9;
                                                glass = 9;
                                                completedglas = 0;
                                                glassml = 2300;

                                }
                            }
                        }
                    }
                }


                    editor.putString(Name, nametxt);
                    editor.putInt(Weight, weight1);
                    editor.putInt(Height, height1);
                    editor.putInt(Completedglasswater, completedglas);
                    editor.putInt(Glass, glass);
                    // Totalglass is stored as 2900 on every submit, whatever glassml was computed
                    // above.
                    editor.putInt(Totalglass, 2900);
                    editor.putInt(Glassml, glassml);
                    editor.putString(Age, age);
                    editor.putString(Country, country);
                    editor.putString(Body, body);

                    // Setting FirstTime to false records that the profile has been saved. commit
                    // writes synchronously, so the values are on disk before the toast appears.
                    editor.putBoolean(MainActivity.FirstTime, false);
                    editor.commit();
                    Toast.makeText(getContext(), "data save", Toast.LENGTH_LONG).show();

                }

            }

        });

        countrySpinner.setTitle("Select Country");
        countrySpinner.setPositiveButton("OK");

        ageSpinnerage.setTitle("Select Age");
        ageSpinnerage.setPositiveButton("OK");

        bodySpinnerbody.setTitle("Select Body Type");
        bodySpinnerbody.setPositiveButton("OK");



        // Position 0 is a prompt entry. Positions 1 and 2 are the values the submit chain compares
        // against.
        age.add("Select Age");
        age.add("Child[ 6-13 ]");
        age.add("Young[ 14+ ]");


        // The names come from getDisplayCountry in the device's default locale, so a saved country
        // string matches here only while that locale stays the same.
        String[] countryCodes = Locale.getISOCountries();
        for (String countryCode : countryCodes) {
            Locale obj = new Locale("", countryCode);
            countries.add(obj.getDisplayCountry());
        }

        ArrayAdapter<String> adapterCountry = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, countries);
        adapterCountry.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpinner.setAdapter(adapterCountry);


        ArrayAdapter<String> adapterAge = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, age);
        adapterAge.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ageSpinnerage.setAdapter(adapterAge);


        body.add("Slim");
        body.add("Flat");
        body.add("Fate");


        ArrayAdapter<String> adapterbody = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, body);
        adapterbody.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bodySpinnerbody.setAdapter(adapterbody);

        // Selections are restored only after the adapters are set. indexOf returns -1 for a stored
        // string missing from its list, and Math.max turns that into position 0.
        if (sharedPreferences.contains(Age)) {
            ageSpinnerage.setSelection(Math.max(0, age.indexOf(sharedPreferences.getString(Age, ""))));
        }
        if (sharedPreferences.contains(Country)) {
            countrySpinner.setSelection(Math.max(0, countries.indexOf(sharedPreferences.getString(Country, ""))));
        }
        if (sharedPreferences.contains(Body)) {
            bodySpinnerbody.setSelection(Math.max(0, body.indexOf(sharedPreferences.getString(Body, ""))));
        }

        return view;
    }





}
