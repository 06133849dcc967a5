/*
 * Tests MyService's repeated check of the drink alarm, sleep and wake-up times, and the screens
 * its notifications open. The drink reminder opens fliper, the sleep time SleepActivity, and the
 * wake-up time WakeupNotification. The service is created once, then preferences are rewritten so
 * that just one of the times equals the current minute before each tick. notified clears old
 * notifications, runs the looper half a second and reads the first new notification's target. The
 * other tests cover a destroyed service, how answering fliper moves the alarm, and the good-night
 * and good-morning screens.
 */
package com.eltezo.water.intake.drink.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Calendar;

public class ReminderTest extends AppTest {

    @Test
    public void serviceNotifiesAtTheDrinkSleepAndWakeupTimes() throws Exception {
        Robolectric.buildService(MyService.class).create();
        // Runs the work the service posts on creation.
        shadowOf(Looper.getMainLooper()).idle();
        // the service matches the wall clock, to the second, against times at hh:mm:00
        Thread.sleep(60000 - System.currentTimeMillis() % 60000 + 50);
        Calendar now = Calendar.getInstance();
        // other is half an hour away, so a time set to it cannot match; minute 50 gives other 20.
        int hour = now.get(Calendar.HOUR_OF_DAY), minute = now.get(Calendar.MINUTE), other = (minute + 30) % 60;

        // Only the drink alarm equals now, so a notification opening fliper is expected.
        prefs().edit().putInt("wGhanta", 0).putInt("wmint", other).putInt("sGhanta", 23).putInt("smint", other)
                .putInt("alarmhour", hour).putInt("alarmmin", minute).commit();
        assertEquals(fliper.class.getName(), notified());

        // The alarm moves off now and the sleep time takes its place.
        prefs().edit().putInt("alarmmin", other).putInt("sGhanta", hour).putInt("smint", minute).commit();
        assertEquals(SleepActivity.class.getName(), notified());

        // The sleep time moves off and the wake-up time takes its place.
        prefs().edit().putInt("sGhanta", 23).putInt("smint", other).putInt("wGhanta", hour).putInt("wmint", minute).commit();
        assertEquals(WakeupNotification.class.getName(), notified());
    }

    @Test
    public void aStoppedServiceTicksNoMore() {
        // Created and destroyed at once, so any tick the service posted must not run.
        Robolectric.buildService(MyService.class).create().destroy();
        ShadowLog.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Ticks are detected by log entries tagged "ccc".
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.tag.equals("ccc")));
    }

    /** The screen that the notification posted on the service's next tick opens. */
    private static String notified() {
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Clearing first makes get(0) this tick's notification, not an earlier one.
        notifications.cancelAll();
        // Half a second of looper time covers the service's next tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void drinkReminderAnswerMovesTheAlarmOnOrBackToAfterWakeup() {
        // Alarm 10:15, sleep hour 22, wake-up 7:00.
        prefs().edit().putInt("alarmhour", 10).putInt("alarmmin", 15).putInt("sGhanta", 22).putInt("wGhanta", 7).putInt("wmint", 0).commit();
        // Before the sleep hour, yes moves the alarm two hours on: 10:15 becomes 12:15.
        assertEquals("12:15", answer());
        prefs().edit().putInt("alarmhour", 22).commit();
        // Alarm hours 22 and 23, at or past the sleep hour, move the alarm back to after wake-up:
        // 7:30 for a 7:00 wake-up, and 8:00 for 7:45.
        assertEquals("7:30", answer());
        prefs().edit().putInt("alarmhour", 23).putInt("wmint", 45).commit();
        assertEquals("8:0", answer());
    }

    /** Says yes on fliper and gives the alarm time that follows. */
    private static String answer() {
        fliper fliper = open(fliper.class);
        // Yes opens glass_selection and saves the new alarm time.
        fliper.findViewById(R.id.yesdrink).performClick();
        assertEquals(glass_selection.class.getName(), shadowOf(fliper).getNextStartedActivity().getComponent().getClassName());
        return prefs().getInt("alarmhour", 0) + ":" + prefs().getInt("alarmmin", 0);
    }

    @Test
    public void goodNightAndGoodMorningCloseTheApp() {
        Activity sleep = open(SleepActivity.class);
        // OK finishes each screen.
        sleep.findViewById(R.id.sleepok).performClick();
        assertTrue(sleep.isFinishing());
        Activity wakeup = open(WakeupNotification.class);
        wakeup.findViewById(R.id.wakeupok).performClick();
        assertTrue(wakeup.isFinishing());
    }
}
