/*
 * Starts the local ApiServer, launches GuideActivity under Robolectric with location permission
 * granted, and waits for it to finish or show its enter button, which it then presses. It then
 * builds whichever activity the guide started and prints the visible texts of both screens as an
 * indented tree.
 */
package com.selnolin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnolin.secondhand_house.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app: the server stand-in, then GuideActivity, followed to the screen it opens, whose
 * texts are printed. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestApi.start();
        System.out.println("Server stand-in: " + System.getProperty("server.url"));
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION); // the home page loads the located city
        final GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        print(guide);
        // Polls for both outcomes, because either path leaves a started activity behind.
        TestApi.waitFor(() -> guide.isFinishing() || guide.findViewById(com.selnolin.secondhand_house.R.id.tv_splish_in).isShown());
        if (!guide.isFinishing()) guide.findViewById(com.selnolin.secondhand_house.R.id.tv_splish_in).performClick();
        // Robolectric records the started intent but does not launch it, so the target class is
        // read from the intent and built here.
        Class<? extends Activity> next = Class.forName(shadowOf(guide).getNextStartedActivity().getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(next).setup().get();
        // Allows about one second of wall time and five seconds of looper time, so the main
        // screen's replies and location results can arrive before printing.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        print(main);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A hidden view is skipped with its whole subtree, and each nesting level adds one space
        // of indent.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(indent + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + " ");
    }
}
