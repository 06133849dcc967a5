/*
 * Shared helpers for the Robolectric tests. prefs reads the app's "Waterid" preferences,
 * saveProfile fills them with a complete profile, and history renders the DatabaseManger rows as
 * one comma-separated string. open builds an activity from an intent after asserting the intent
 * targets the expected class. next applies open to the intent the previous screen started last.
 * main clears the first-run flag before opening MainActivity, so the dashboard rather than the
 * form appears.
 */
package com.eltezo.water.intake.drink.reminder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.google.android.material.navigation.NavigationView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/** What the app's tests share: its prefs, its history, and the way one screen opens the next. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Waterid", Context.MODE_PRIVATE);
    }

    /**
     * Uses the dd/MM/yyyy pattern that the history rows are compared against.
     */
    static String today() {
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    }

    /** A profile as the first-run form saves it. */
    static void saveProfile() {
        // Puts the 2900 ml target in both glassml and totalglassml with leftglasses 0, meaning
        // nothing drunk yet, and the running figures in DrinkTest start from these values.
        prefs().edit().putBoolean("firstrun", false).putString("nameKey", "Asha").putInt("weightKey", 70)
                .putInt("heightKey", 175).putString("agetKey", "Young[ 14+ ]").putString("countryKey", "India")
                .putString("bodyKey", "Slim").putString("genderkey", "male").putInt("glassml", 2900)
                .putInt("totalglassml", 2900).putInt("leftglasses", 0).commit();
    }

    /** The History rows, each as "date=ml". */
    static String history() {
        Cursor cursor = new DatabaseManger(RuntimeEnvironment.getApplication()).getAllData();
        StringBuilder rows = new StringBuilder();
        // Columns 1 and 2 are read as the date and the millilitres, and an empty table gives "".
        while (cursor.moveToNext()) {
            rows.append(rows.length() > 0 ? "," : "").append(cursor.getString(1)).append('=').append(cursor.getString(2));
        }
        return rows.toString();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // When the previous screen started nothing, intent is null and this line throws before any
        // activity is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so views are laid out and
        // click listeners are attached.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that the activity started last, opened from the activity's intent. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // followed only once.
        return open(screen, shadowOf(from).getNextStartedActivity());
    }

    static MainActivity main() {
        // Without firstrun false, MainActivity shows the first-run form, as the first test in
        // ProfileTest relies on.
        prefs().edit().putBoolean("firstrun", false).commit();
        return open(MainActivity.class);
    }

    /** Taps a drawer item of the main screen. */
    static void drawer(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }
}
