/*
 * Checks that MainActivity's button leads to Text1, that the five text screens form a loop, the
 * text each screen shows, that each tap logs one interstitial, and which access value hides the
 * first banner. The helpers open, tap and bannerVisibility are shared with UnameTest. Settings are
 * committed through UnameTest.prefs() before a screen is opened.
 */
package lorredor.snap.vous;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TextScreensTest {

    /**
     * Expected order of the loop: LOOP[n - 1] is page n.
     */
    static final Class<?>[] LOOP = {Text1.class, Text2.class, Text3.class, Text4.class, Text5.class};

    static Activity open(Class<?> screen) {
        return Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
    }

    /**
     * getNextStartedActivity pops the intent that the click started. The method returns null when
     * the click started nothing, and otherwise returns the class named by the intent's component.
     */
    static Class<?> tap(Activity screen, int button) throws ClassNotFoundException {
        screen.findViewById(button).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        return started == null ? null : Class.forName(started.getComponent().getClassName());
    }

    /**
     * Expects the container to be a LinearLayout whose first child is the banner view.
     */
    static int bannerVisibility(Activity screen, int container) {
        return ((LinearLayout) screen.findViewById(container)).getChildAt(0).getVisibility();
    }

    @Test
    public void mainActivityOpensText1() throws Exception {
        assertEquals(Text1.class, tap(open(MainActivity.class), R.id.button1));
    }

    @Test
    public void textScreensLoopShowingTheirTexts() throws Exception {
        UnameTest.prefs().putString("idinters", "inters-2").commit();
        Class<?> screen = Text1.class;
        for (int n = 1; n <= 5; n++) {
            assertEquals(LOOP[n - 1], screen);
            Activity activity = open(screen);
            assertEquals("Page " + n + " of 5.\nThis is text" + n + ".txt.\nTap the button to go on.\n",
                    ((TextView) activity.findViewById(R.id.textView2)).getText().toString());
            screen = tap(activity, R.id.button1);
            // InterstitialAd.loadAd posts its onAdLoaded callback to the main looper, so the
            // looper is idled before the logs are counted.
            shadowOf(Looper.getMainLooper()).idle();
            // Logs add up across the loop, so after the tap on page n there are exactly n entries,
            // one per screen.
            assertEquals(n, ShadowLog.getLogsForTag("InterstitialAd").size());
        }
        // The tap on Text5 starts Text1 again, which closes the loop.
        assertEquals(Text1.class, screen);
    }

    @Test
    public void onlyExactAccessHidesFirstBanner() {
        for (Class<?> screen : LOOP) {
            UnameTest.prefs().putString("AccessPackage", "access").commit();
            Activity hidden = open(screen);
            assertEquals(View.GONE, bannerVisibility(hidden, R.id.adView));
            assertEquals(View.VISIBLE, bannerVisibility(hidden, R.id.adView2));

            // open builds a fresh instance, so the reopened screen sees "Access". With that
            // capital letter the banner stays visible, which shows that the match is
            // case-sensitive.
            UnameTest.prefs().putString("AccessPackage", "Access").commit();
            assertEquals(View.VISIBLE, bannerVisibility(open(screen), R.id.adView));
        }
    }
}
