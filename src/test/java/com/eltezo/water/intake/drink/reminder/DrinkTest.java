/*
 * Drives the drinking flow through real screens. A container is picked from glass_selection, then
 * a portion is chosen on addwateryoudrink or a seek-bar amount on a glass screen. The tests check
 * that leftglasses (amount drunk) rises, that totalglassml (amount left) falls, and that today's
 * history row is inserted and then overwritten. Other tests cover the dashboard figures and
 * colours, the congratulation notification when the target is passed, the history chart's tabs and
 * the reset dialog. Each test writes preferences or database rows before opening screens, because
 * screens read them on creation.
 */
package com.eltezo.water.intake.drink.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VerticalSeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class DrinkTest extends AppTest {

    @Test
    public void dashboardShowsTheDaysFiguresInTheThemeColour() {
        // Three distinct values, so each text view can be matched to the key it shows.
        prefs().edit().putInt("leftglasses", 1200).putInt("totalglassml", 1700).putInt("glassml", 2900).commit();
        // With no genderkey saved, the dashboard adds the fragment tagged "male".
        View male = main().getSupportFragmentManager().findFragmentByTag("male").getView();
        // The ids are read in the order leftglasses, totalglassml, glassml.
        assertEquals("1200 1700 2900", text(male, R.id.remainmaleglass) + " " + text(male, R.id.maleglassml1) + " " + text(male, R.id.completedmaleglassml));
        assertEquals(0xFF1976D2, ((ColorDrawable) male.findViewById(R.id.mbg).getBackground()).getColor());

        // genderkey switches to the "female" fragment, and colorcheck 3 changes the expected
        // background colour.
        prefs().edit().putString("genderkey", "female").putInt("colorcheck", 3).commit();
        View female = main().getSupportFragmentManager().findFragmentByTag("female").getView();
        // On the female layout completefemaleglassml shows totalglassml and femaleglassml1 shows
        // glassml, the reverse of what the male id names suggest.
        assertEquals("1200 1700 2900", text(female, R.id.remainfemaleglass) + " " + text(female, R.id.completefemaleglassml) + " " + text(female, R.id.femaleglassml1));
        assertEquals(0xFF000000, ((ColorDrawable) female.findViewById(R.id.fbgacti).getBackground()).getColor());
    }

    @Test
    public void aPortionLowersWhatIsLeftAndInsertsThenUpdatesTodaysRow() {
        MainActivity main = main();
        drawer(main, R.id.addglass);
        glass_selection list = next(main, glass_selection.class);
        RecyclerView rows = list.findViewById(R.id.glasslist);
        // Seven containers, matching the seven glass screens in the next test.
        assertEquals(7, rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Water Glass 200ml", text(row, R.id.waterglasstxt) + " " + text(row, R.id.waterglassnum));

        // Only the image extra is peeked here, so next can still take the intent.
        row.performClick();
        assertEquals(R.drawable.ic_glass, shadowOf(list).peekNextStartedActivity().getIntExtra("image", 0));
        addwateryoudrink add = next(list, addwateryoudrink.class);
        assertEquals("Water Glass 200ml", text(add.getWindow().getDecorView(), R.id.listname) + " " + text(add.getWindow().getDecorView(), R.id.listml));
        // radio2 adds twice the container's amount, 2 × 200 = 400 ml. Even without a saved
        // profile, the left figure starts from 2900: 2900 − 400 = 2500.
        add(add, R.id.radio2);
        assertEquals(2500, prefs().getInt("totalglassml", 0));
        assertEquals(400, prefs().getInt("leftglasses", 0));
        assertEquals(today() + "=400", history());
        // After adding, the screen returns to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());

        // radio4 on the 350 ml Wine Glass adds 4 × 350 = 1400, so drunk becomes 400 + 1400 = 1800
        // and left becomes 2500 − 1400 = 1100. Today's row is updated, not duplicated.
        add(drink("Wine Glass", "350"), R.id.radio4);
        assertEquals(1100, prefs().getInt("totalglassml", 0));
        assertEquals(1800, prefs().getInt("leftglasses", 0));
        assertEquals(today() + "=1800", history());
    }

    @Test
    public void eachContainersSeekBarSetsTheAmountThatSubmitAdds() {
        // saveProfile gives the 2900 ml target and zero drunk that the running totals below are
        // checked against.
        saveProfile();
        String[] names = {"Water Glass", "Small Water Bottle", "Medium small bottle", "large Water bottle", "Beer Mug", "Wine Glass", "Mug"};
        Class<?>[] screens = {glass1.class, glass2.class, glass3.class, glass4.class, glass7.class, glass8.class, glass9.class};
        int[] amounts = {R.id.txtg1, R.id.textglass2, R.id.textglass3, R.id.textglass4, R.id.textglass7, R.id.textglass8, R.id.textglass9};
        int[] submits = {R.id.subbtn, R.id.subglass2, R.id.subglass3, R.id.subglass4, R.id.subglass7, R.id.subglass8, R.id.subglass9};
        // Amounts expected at progress 25 on each screen; for glass1, whose full amount is 200,
        // that is 50.
        int[] quarter = {50, 75, 125, 250, 125, 123, 75};
        int drunk = 0;
        for (int i = 0; i < names.length; i++) {
            addwateryoudrink add = drink(names[i], "0");
            // btnportion opens the glass screen for the named container.
            add.findViewById(R.id.btnportion).performClick();
            Activity glass = next(add, screens[i].asSubclass(Activity.class));
            VerticalSeekBar seekBar = glass.findViewById(R.id.seekbar);
            // a quarter of the way up from the bottom
            touch(seekBar, MotionEvent.ACTION_DOWN, seekBar.getHeight() * 3 / 4f);
            // The bar fills from the bottom, so a touch three quarters down from the top gives
            // progress 25.
            touch(seekBar, MotionEvent.ACTION_UP, seekBar.getHeight() * 3 / 4f);
            assertEquals(names[i], 25, seekBar.getProgress());
            assertEquals(names[i], String.valueOf(quarter[i]), text(glass.getWindow().getDecorView(), amounts[i]));
            // Running total: after the first two containers it is 50 + 75 = 125, so leftglasses
            // must be 125 and totalglassml 2900 − 125 = 2775.
            drunk += quarter[i];
            glass.findViewById(submits[i]).performClick();
            assertEquals(names[i], drunk, prefs().getInt("leftglasses", 0));
            assertEquals(names[i], 2900 - drunk, prefs().getInt("totalglassml", 0));
            // Every submit writes to the same day, so history stays one row holding the running
            // total.
            assertEquals(today() + "=" + drunk, history());
            assertEquals(MainActivity.class.getName(), shadowOf(glass).getNextStartedActivity().getComponent().getClassName());
        }

        glass1 glass = open(glass1.class);
        // Setting the progress directly also updates the amount: 20% of 200 is 40.
        glass.<VerticalSeekBar>findViewById(R.id.seekbar).setProgress(20);
        assertEquals("40", text(glass.getWindow().getDecorView(), R.id.txtg1));
        // Reset restores the full 200 ml.
        glass.findViewById(R.id.resetbtn).performClick();
        assertEquals("200", text(glass.getWindow().getDecorView(), R.id.txtg1));
    }

    @Test
    public void passingTheTargetPostsACongratulationThatOpensItsScreen() {
        // Starts 200 ml short: 2800 drunk and 100 left, so one 200 ml portion (radio1) makes 3000
        // and passes the target.
        new DatabaseManger(RuntimeEnvironment.getApplication()).insertData(today(), 2800);
        prefs().edit().putInt("leftglasses", 2800).putInt("totalglassml", 100).commit();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        add(drink("Water Glass", "200"), R.id.radio1);
        assertEquals(today() + "=3000", history());

        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // The expected title keeps its trailing space.
        assertEquals("Congratulation ", shadowOf(notification).getContentTitle().toString());
        // The notification's content intent is opened, and open asserts that it targets
        // CongratulationActivity.
        CongratulationActivity congratulation = open(CongratulationActivity.class, shadowOf(notification.contentIntent).getSavedIntent());
        congratulation.findViewById(R.id.congratulationok).performClick();
        assertTrue(congratulation.isFinishing());
    }

    @Test
    public void historyChartsTheRowsAndItsTabsRequery() {
        DatabaseManger db = new DatabaseManger(RuntimeEnvironment.getApplication());
        // Forty rows with distinct dates, more than either limited tab shows.
        for (int day = 1; day <= 40; day++) {
            db.insertData("day " + day, day * 100);
        }
        MainActivity main = main();
        drawer(main, R.id.history);
        history screen = next(main, history.class);
        BarChart chart = screen.findViewById(R.id.graphexercise);
        // bars counts drawRect calls, and the default view draws all 40 rows.
        assertEquals(40, bars(chart));
        // txt1 limits the chart to 7 rows, txt2 to 30, and txt3 shows all rows again.
        screen.findViewById(R.id.txt1).performClick();
        assertEquals(7, bars(chart));
        // After txt1 is chosen, txt2's text is expected in 0xFF1976D2, the same value as the male
        // dashboard background.
        assertEquals(0xFF1976D2, ((TextView) screen.findViewById(R.id.txt2)).getCurrentTextColor());
        screen.findViewById(R.id.txt2).performClick();
        assertEquals(30, bars(chart));
        screen.findViewById(R.id.txt3).performClick();
        assertEquals(40, bars(chart));
    }

    @Test
    public void resetAsksThenClearsTheHistoryAndTheDay() {
        new DatabaseManger(RuntimeEnvironment.getApplication()).insertData(today(), 1000);
        prefs().edit().putInt("leftglasses", 1000).putInt("totalglassml", 1900).commit();
        MainActivity main = main();
        drawer(main, R.id.resetall);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No closes the dialog and leaves the row untouched.
        dialog.findViewById(R.id.no_reset).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(today() + "=1000", history());

        drawer(main, R.id.resetall);
        // Yes empties the table, sets totalglassml back to 2900 and leftglasses to 0, then
        // finishes and restarts MainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_reset).performClick();
        assertEquals("", history());
        assertEquals(2900, prefs().getInt("totalglassml", 0));
        // Default −1 makes a missing key fail instead of passing as 0.
        assertEquals(0, prefs().getInt("leftglasses", -1));
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The add screen for a container, as its row in the list opens it. */
    private static addwateryoudrink drink(String name, String ml) {
        // Puts on the intent the same extras that a glass_selection row supplies: name, image
        // resource and the ml amount as a string.
        return open(addwateryoudrink.class, new Intent(RuntimeEnvironment.getApplication(), addwateryoudrink.class)
                .putExtra("name", name).putExtra("image", R.drawable.ic_glass).putExtra("number", ml));
    }

    private static void add(addwateryoudrink add, int portion) {
        ((RadioGroup) add.findViewById(R.id.radiogroup)).check(portion);
        add.findViewById(R.id.addbtn).performClick();
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // A one-pointer event at x 0 and the given y; the down and up events at the same y set the
        // progress from y.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, y, 0));
    }

    /** Counts the bars that the chart draws. */
    private static int bars(BarChart chart) {
        // A one-element array lets the anonymous Canvas increment it. Every drawRect call counts,
        // so any other rectangle the chart draws would count too.
        int[] count = {0};
        chart.draw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                count[0]++;
            }
        });
        return count[0];
    }
}
