/*
 * Robolectric test of the launch path: splash must start MyService and then MainActivity, which is
 * built from that intent and must hold a fragment tagged userdata; its visible view tree is then
 * printed, with no assertion on it.
 */
package com.eltezo.water.intake.drink.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashStartsTheServiceThenOpensMainActivity() throws Exception {
        splash activity = Robolectric.buildActivity(splash.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(MyService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());

        Intent next = null;
        // Polls at most 100 times, 100 ms apart, about ten seconds in all; with no activity
        // started, next stays null and the assertion below fails.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            next = shadow.getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("userdata"));
        print(main.findViewById(R.id.drawer_layout), "");
    }

    /** Prints what the screen shows: each text, hint or button, indented by depth. */
    private static void print(View view, String indent) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, printed as null when no hint is set.
            System.out.println(indent + view.getClass().getSimpleName() + ": " + (text.getText().length() > 0 ? text.getText() : text.getHint()));
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            System.out.println(indent + view.getClass().getSimpleName());
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
