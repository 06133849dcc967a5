/*
 * Covers the profile data in the "Waterid" preferences. The tests go through the first-run form on
 * MainActivity, the biodata screen, the EditData form, the reminder timings screen and BMI. Forms
 * are driven by setting text, clicking submit, and asserting either the field's error or the saved
 * keys. The first-run and edit forms also check that opening them again preselects the saved
 * spinner choices.
 */
package com.eltezo.water.intake.drink.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ProfileTest extends AppTest {

    @Test
    public void firstRunFormFlagsEmptyFieldsThenSavesTheProfileAndShowsTheDashboard() {
        // No firstrun flag is saved, so MainActivity shows the first-run form.
        MainActivity main = open(MainActivity.class);
        EditText name = main.findViewById(R.id.nametxt);
        EditText weight = main.findViewById(R.id.weighttxt);
        EditText height = main.findViewById(R.id.heightxt);
        Button submit = main.findViewById(R.id.submit);

        // Errors appear one at a time in the order name, height, weight, and each appears only
        // after the earlier fields are filled.
        submit.performClick();
        assertEquals("Enter Name", name.getError().toString());
        name.setText("Asha");
        submit.performClick();
        assertEquals("Enter Height", height.getError().toString());
        height.setText("165");
        submit.performClick();
        assertEquals("Enter Weight", weight.getError().toString());
        // Nothing is saved until every field passes, and the current key set is the failure
        // message.
        assertTrue(prefs().getAll().keySet().toString(), !prefs().contains("nameKey"));

        weight.setText("60");
        ((RadioGroup) main.findViewById(R.id.radioGrp)).check(R.id.radioF);
        main.findViewById(R.id.agespin).performClick();
        // Under Robolectric a spinner's popup is an AlertDialog, and item 2 here is saved as
        // "Young[ 14+ ]".
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        submit.performClick();
        // Idling the main looper lets posted work, such as adding the dashboard fragment, run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Asha", prefs().getString("nameKey", null));
        assertEquals(60, prefs().getInt("weightKey", 0));
        assertEquals(165, prefs().getInt("heightKey", 0));
        assertEquals("Young[ 14+ ]", prefs().getString("agetKey", null));
        // The country and body spinners are never touched, so their default entries are saved.
        assertEquals("Andorra", prefs().getString("countryKey", null));
        assertEquals("Slim", prefs().getString("bodyKey", null));
        assertEquals("female", prefs().getString("genderkey", null));
        // A female at 60 kg and 165 cm in the "Young[ 14+ ]" group gets a 2900 ml target.
        assertEquals(2900, prefs().getInt("glassml", 0));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof female);

        // With firstrun true the form reopens and preselects each spinner from the saved strings.
        prefs().edit().putBoolean("firstrun", true).putString("countryKey", "India").commit();
        assertEquals("Young[ 14+ ] India Slim", choices(open(MainActivity.class)));
    }

    /** The age, country and body type that the form's spinners show. */
    private static String choices(Activity form) {
        // Joins each spinner's selected item through its toString.
        return ((Spinner) form.findViewById(R.id.agespin)).getSelectedItem() + " "
                + ((Spinner) form.findViewById(R.id.countryspin)).getSelectedItem() + " "
                + ((Spinner) form.findViewById(R.id.bodyspin)).getSelectedItem();
    }

    @Test
    public void profileScreenShowsEveryFieldAndOpensTheEditForm() {
        saveProfile();
        // Wake-up 6:05 and sleep 22:30 make the screen's zero-padded hh:mm format visible.
        prefs().edit().putInt("wGhanta", 6).putInt("wmint", 5).putInt("sGhanta", 22).putInt("smint", 30).commit();
        MainActivity main = main();
        drawer(main, R.id.boi);
        biodata profile = next(main, biodata.class);

        String shown = "";
        for (int id : new int[]{R.id.nametxt, R.id.weighttxt, R.id.heightxt, R.id.agetxt, R.id.countrytxt,
                R.id.bodytxt, R.id.weathertxt, R.id.wakeuptime, R.id.sleeptime}) {
            shown += ((TextView) profile.findViewById(id)).getText() + "|";
        }
        // weathertxt shows the saved gender.
        assertEquals("Asha|70|175|Young[ 14+ ]|India|Slim|male|06:05|22:30|", shown);
        profile.findViewById(R.id.Edit_title).performClick();
        assertEquals(EditData.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editFormSavesTheProfileRecomputesTheTargetAndShowsTheProfile() {
        saveProfile();
        // Drunk and left figures that do not match the target, so the edit can be seen resetting
        // them.
        prefs().edit().putInt("totalglassml", 900).putInt("leftglasses", 2000).commit();
        EditData edit = open(EditData.class);
        EditText weight = edit.findViewById(R.id.weighttxt);
        assertEquals("Asha", ((EditText) edit.findViewById(R.id.nametxt)).getText().toString());
        assertEquals("70", weight.getText().toString());
        // The form's spinners start on the saved values.
        assertEquals("Young[ 14+ ] India Slim", choices(edit));

        weight.setText("82");
        ((RadioGroup) edit.findViewById(R.id.radioGrp)).check(R.id.radioF);
        // Submitting recomputes glassml, 2900 for a female at 82 kg. It also sets totalglassml to
        // the new target and leftglasses to 0, then opens biodata.
        edit.findViewById(R.id.submit).performClick();

        assertEquals(82, prefs().getInt("weightKey", 0));
        assertEquals("female", prefs().getString("genderkey", null));
        assertEquals(2900, prefs().getInt("glassml", 0));
        assertEquals(2900, prefs().getInt("totalglassml", 0));
        // Default −1 so that a missing key fails.
        assertEquals(0, prefs().getInt("leftglasses", -1));
        assertEquals("Young[ 14+ ] India Slim", prefs().getString("agetKey", null) + " " + prefs().getString("countryKey", null)
                + " " + prefs().getString("bodyKey", null));
        assertEquals(biodata.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());

        edit = open(EditData.class);
        EditText height = edit.findViewById(R.id.heightxt);
        // An empty height is flagged, and the saved 175 is left unchanged.
        height.setText("");
        edit.findViewById(R.id.submit).performClick();
        assertEquals("Enter Height", height.getError().toString());
        assertEquals(175, prefs().getInt("heightKey", 0));

        // past 180 kg and 300 cm the target follows the age group
        ((EditText) edit.findViewById(R.id.weighttxt)).setText("200");
        // Both limits are exceeded, and the saved age group is "Young[ 14+ ]", so 2300 ml is
        // expected.
        height.setText("310");
        edit.findViewById(R.id.submit).performClick();
        assertEquals(2300, prefs().getInt("glassml", 0));
    }

    @Test
    public void reminderTimingsAreSetFromTheDrawerAndTheProfileForms() {
        MainActivity main = main();
        drawer(main, R.id.noti);
        Dailyintakeofwater timings = next(main, Dailyintakeofwater.class);
        TimePicker wakeup = timings.findViewById(R.id.wakeuppicker);
        TimePicker sleep = timings.findViewById(R.id.sleeppicker);
        // With nothing saved the pickers show 7:00 and 23:00; minutes print unpadded, hence "7:0".
        assertEquals("7:0 23:0", wakeup.getHour() + ":" + wakeup.getMinute() + " " + sleep.getHour() + ":" + sleep.getMinute());

        wakeup.setHour(6);
        wakeup.setMinute(30);
        sleep.setHour(22);
        sleep.setMinute(15);
        // Save stores hour and minute under four keys and finishes the screen.
        timings.findViewById(R.id.savebtn).performClick();
        assertEquals("6:30 22:15", prefs().getInt("wGhanta", 0) + ":" + prefs().getInt("wmint", 0) + " "
                + prefs().getInt("sGhanta", 0) + ":" + prefs().getInt("smint", 0));
        assertTrue(timings.isFinishing());
        // A newly opened screen reads the saved wake-up hour back.
        assertEquals(6, ((TimePicker) open(Dailyintakeofwater.class).findViewById(R.id.wakeuppicker)).getHour());

        saveProfile();
        EditData edit = open(EditData.class);
        // From EditData, the timing button opens the timings screen with an eddata extra of 1.
        edit.findViewById(R.id.timing).performClick();
        Intent fromEdit = shadowOf(edit).getNextStartedActivity();
        assertEquals(Dailyintakeofwater.class.getName(), fromEdit.getComponent().getClassName());
        assertEquals(1, fromEdit.getIntExtra("eddata", 0));
    }

    @Test
    public void bmiIsWeightOverHeightInMetresSquaredAndEmptyFieldsAreFlagged() {
        saveProfile();
        MainActivity main = main();
        drawer(main, R.id.daily);
        BMI bmi = next(main, BMI.class);
        EditText weight = bmi.findViewById(R.id.weighttxt);
        EditText height = bmi.findViewById(R.id.heightxt);
        // The fields come from the integer weightKey and heightKey that saveProfile writes.
        assertEquals("70 175", weight.getText() + " " + height.getText());

        bmi.findViewById(R.id.bmibtn).performClick();
        // 70 / 1.75² = 22.857…, shown as "22.9".
        assertEquals("22.9", ((TextView) bmi.findViewById(R.id.bmitxt)).getText().toString());
        assertEquals("22.9", prefs().getString(userdata.Bmi, null));
        // The entered text is saved as strings, apart from the integer profile keys.
        assertEquals("70", prefs().getString(userdata.Bmiweight, null));
        assertEquals("175", prefs().getString(userdata.Bmiheight, null));

        // Weight is checked first, and height only once weight is filled.
        weight.setText("");
        bmi.findViewById(R.id.bmibtn).performClick();
        assertEquals("Enter Weight", weight.getError().toString());
        weight.setText("70");
        height.setText("");
        bmi.findViewById(R.id.bmibtn).performClick();
        assertEquals("Enter Height", height.getError().toString());
    }
}
