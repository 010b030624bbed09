/*
 * Tests the Uname screen in two modes, chosen by values committed to the "OneTeamOneGaol"
 * preferences before the screen starts. By default the screen shows "Welcome" in a custom font
 * with two banners, and its button shows an interstitial and opens MainActivity. When accessJson
 * is exactly "access", stored strings replace the labels. In that mode the button opens a rating
 * dialog instead: "no" leaves the screen gated, and "yes" opens the market page for Packg2, after
 * which the button reaches MainActivity. Opening and tapping reuse TextScreensTest's helpers.
 */
package lorredor.snap.vous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnameTest {

    /**
     * Returns an editor on the same preferences file the screens use. Callers must commit() before
     * start() so that the new screen sees the values.
     */
    static SharedPreferences.Editor prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("OneTeamOneGaol", Context.MODE_PRIVATE).edit();
    }

    static Activity start() {
        return TextScreensTest.open(Uname.class);
    }

    static Class<?> tap(Activity uname) throws ClassNotFoundException {
        return TextScreensTest.tap(uname, R.id.button2);
    }

    /**
     * editText3 is read through its hint, because its stored label appears as a placeholder.
     * String.valueOf turns a null text into the string "null".
     */
    static String text(Activity uname, int id) {
        TextView view = uname.findViewById(id);
        return String.valueOf(id == R.id.editText3 ? view.getHint() : view.getText());
    }

    @Test
    public void opensWithTextsInFontAndTwoBanners() {
        prefs().putString("idbanner", "banner-1").commit();
        Activity uname = start();

        TextView button = uname.findViewById(R.id.button2);
        // Comparing against a plain TextView's typeface proves a custom font was applied. The
        // assertSame checks below then show that the other views share that one Typeface object.
        assertNotEquals(new TextView(uname).getTypeface(), button.getTypeface());
        for (int id : new int[] {R.id.textView4, R.id.textView8, R.id.editText3}) {
            assertSame(button.getTypeface(), ((TextView) uname.findViewById(id)).getTypeface());
        }
        assertEquals("Welcome", text(uname, R.id.textView4));
        for (int id : new int[] {R.id.adView, R.id.adView2}) {
            // Each banner is the first child of its container, and both banners carry the stored
            // idbanner id.
            AdView banner = (AdView) ((LinearLayout) uname.findViewById(id)).getChildAt(0);
            assertEquals("banner-1", banner.getAdUnitId());
            assertEquals(View.VISIBLE, banner.getVisibility());
        }
    }

    @Test
    public void openTapShowsInterstitialAndOpensMainActivity() throws Exception {
        prefs().putString("idinters", "inters-1").commit();
        Activity uname = start();

        assertEquals(MainActivity.class, tap(uname));
        // The log only appears once the looper has run the posted load callback, which the screen
        // answers by showing the ad.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("interstitial shown: inters-1",
                ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
    }

    @Test
    public void gatedTapAsksToRateUntilYes() throws Exception {
        // accessJson "access" switches on the gated mode, Packg2 names the app whose market page
        // opens, and the Uname* keys supply the replacement labels.
        prefs().putString("accessJson", "access").putString("Packg2", "some.other.app")
                .putString("MainDailogTitle", "Rate us").putString("MainDailogMsg", "Five stars?")
                .putString("UnameTitle", "Hello").putString("UnameMsg", "Please rate")
                .putString("UnameBtn", "Continue").putString("UnameEdit", "Nickname").commit();
        Activity uname = start();
        assertEquals("Hello", text(uname, R.id.textView4));
        assertEquals("Please rate", text(uname, R.id.textView8));
        assertEquals("Continue", text(uname, R.id.button2));
        assertEquals("Nickname", text(uname, R.id.editText3));

        // A null result means the tap started no activity; it opened the rating dialog instead.
        assertNull(tap(uname));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate us", String.valueOf(shadowOf(dialog).getTitle()));
        assertEquals("Five stars?", String.valueOf(shadowOf(dialog).getMessage()));
        // The negative button closes the dialog without ungating, so the next tap shows a dialog
        // again.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        assertNull(tap(uname));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent market = shadowOf(uname).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=some.other.app", market.getDataString());

        assertEquals(MainActivity.class, tap(uname));
    }

    @Test
    public void onlyExactAccessGates() throws Exception {
        // With "Access" capitalised, the stored title is ignored and the tap opens MainActivity
        // directly, so only an exact "access" gates the screen.
        prefs().putString("accessJson", "Access").putString("UnameTitle", "Hello").commit();
        Activity uname = start();

        assertEquals("Welcome", text(uname, R.id.textView4));
        assertEquals(MainActivity.class, tap(uname));
    }
}
