// Stand-in for the Android support library's AppCompatActivity, which no reachable registry
// serves. The screens call only android.app.Activity's own members.
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike the real class, no AppCompat theme is required here.
 */
public class AppCompatActivity extends Activity {
}
