/*
 * Checks the screens and intents not covered elsewhere. These include the setting screen's
 * ringtone picker and colour choice, and the adView container on each screen with a banner. It
 * also covers the help, share and more-apps drawer items, the exit dialog, the login, signup and
 * password-reset screens, and login's timer thread. As in the other tests, screens open through
 * AppTest, and started intents, dialogs and toasts are read through Robolectric shadows.
 */
package com.eltezo.water.intake.drink.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class ScreensTest extends AppTest {

    @Test
    public void settingStoresTheToneAndTheColourThatTheNextScreensPaint() {
        MainActivity main = main();
        drawer(main, R.id.setting);
        setting setting = next(main, setting.class);
        // setting launches the system ringtone picker for a result as soon as it opens.
        ShadowActivity.IntentForResult picker = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
        Uri tone = Uri.parse("content://media/internal/audio/media/7");
        // Returning a picked URI stores its string under Selected_tone.
        shadowOf(setting).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
        assertEquals(tone.toString(), prefs().getString("Selected_tone", null));
        // A newly built setting launches the picker again, but after recreate no intent started
        // for a result may be the picker.
        ActivityController<setting> turned = Robolectric.buildActivity(setting.class).setup();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, shadowOf(turned.get()).getNextStartedActivityForResult().intent.getAction());
        turned.recreate();
        ShadowActivity.IntentForResult started;
        // Drains every intent started for a result after recreate.
        while ((started = shadowOf(turned.get()).getNextStartedActivityForResult()) != null) {
            assertNotEquals(RingtoneManager.ACTION_RINGTONE_PICKER, started.intent.getAction());
        }

        ((RadioButton) setting.findViewById(R.id.radiopink)).setChecked(true);
        setting.findViewById(R.id.savebtn).performClick();
        assertEquals(2, prefs().getInt("colorcheck", 0));
        MainActivity pink = next(setting, MainActivity.class);
        assertEquals(0xFFE91E63, ((ColorDrawable) pink.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals(0xFFE91E63, ((ColorDrawable) pink.findViewById(R.id.mbg).getBackground()).getColor());
    }

    @Test
    public void everyScreenWithABannerOpensAndTheAdsStandInServesNothing() {
        saveProfile();
        // Called before initializeAds, when there is no ad yet, so it must do nothing.
        AdsManager.getInstance().Showads();
        // The main activity serves as the context for the ad.
        AdsManager.getInstance().initializeAds(main());
        for (Class<? extends Activity> screen : Arrays.asList(glass_selection.class, biodata.class, EditData.class, history.class,
                setting.class, help.class, glass1.class, glass2.class, glass3.class, glass4.class, glass7.class, glass8.class, glass9.class)) {
            Activity opened = open(screen);
            // No child view is expected in any screen's adView, and no screen may finish on
            // opening.
            assertEquals(screen.getName(), 0, ((ViewGroup) opened.findViewById(R.id.adView)).getChildCount());
            assertFalse(screen.getName(), opened.isFinishing());
        }
    }

    @Test
    public void drawerOpensHelpContactShareAndMoreApps() {
        MainActivity main = main();
        drawer(main, R.id.help);
        next(main, help.class);
        // Contact opens the same help screen.
        drawer(main, R.id.contact);
        next(main, help.class);

        drawer(main, R.id.share);
        // Share wraps a send intent in a chooser, with the SHARE_APP string as its text.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.SHARE_APP), share.getStringExtra(Intent.EXTRA_TEXT));

        drawer(main, R.id.more);
        // More apps views the MORE_APPS string as data.
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(main.getString(R.string.MORE_APPS), more.getDataString());
    }

    @Test
    public void backAsksBeforeLeavingAndOffersToRate() {
        MainActivity main = main();
        // Back shows an exit dialog instead of leaving.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rate_exit).performClick();
        // Rate starts an intent whose data is the RATE_APP string; no then closes the dialog
        // without finishing.
        assertEquals(main.getString(R.string.RATE_APP), shadowOf(main).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.no_exit).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // Yes finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_exit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void accountScreensLeadToEachOtherAndLoginAsksBeforeLeaving() {
        editprofile profile = open(editprofile.class);
        // rgbtn leads to login, btn2 to signup and forgot to ForgotPassword, each checked through
        // next.
        profile.findViewById(R.id.rgbtn).performClick();
        login login = next(profile, login.class);
        login.findViewById(R.id.btn2).performClick();
        next(login, signup.class);
        login.findViewById(R.id.forgot).performClick();
        ForgotPassword forgot = next(login, ForgotPassword.class);
        // Reset with an empty email only shows a toast.
        forgot.findViewById(R.id.btnpassreset).performClick();
        assertEquals("Please Enter  Registered email", ShadowToast.getTextOfLatestToast());

        // Login's back asks through a dialog with the same yes_exit id as MainActivity's.
        login.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_exit).performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void aClosedLoginScreenLeavesNoTimerRunning() throws Exception {
        long before = timers();
        ActivityController<login> login = Robolectric.buildActivity(login.class).setup();
        // Opening login starts one thread named like a java.util.Timer thread.
        assertEquals(before + 1, timers());
        login.destroy();
        // Polls up to 20 × 50 ms = 1 s, since the thread may end a little after destroy returns.
        for (int i = 0; i < 20 && timers() > before; i++) {
            Thread.sleep(50);
        }
        assertEquals(before, timers());
    }

    private static long timers() {
        // java.util.Timer names its threads "Timer-" plus a number by default.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().startsWith("Timer-")).count();
    }

    @Test
    public void signupFlagsEachWrongField() {
        signup signup = open(signup.class);
        EditText user = signup.findViewById(R.id.signupusertxt);
        EditText email = signup.findViewById(R.id.signupemailtxt);
        EditText password = signup.findViewById(R.id.signuppasstxt);
        EditText confirm = signup.findViewById(R.id.signupconformtxt);

        // Fields are checked in the order user, email, password length, confirm; each step fills
        // the field flagged before it.
        assertEquals("Enter your userName", register(signup, user));
        user.setText("asha");
        // "asha@" has no domain and is rejected.
        email.setText("asha@");
        assertEquals("Enter correct Email", register(signup, email));
        email.setText("asha@example.com");
        // Five characters fail the 8-character minimum.
        password.setText("short");
        assertEquals("Minimum 8 Characters Required", register(signup, password));
        password.setText("longenough");
        // The confirm field is still empty.
        assertEquals("Enter Password", register(signup, confirm));
    }

    private static String register(signup signup, EditText flagged) {
        signup.findViewById(R.id.registerbtn).performClick();
        // Returns the error shown on the field expected to fail.
        return flagged.getError().toString();
    }
}
