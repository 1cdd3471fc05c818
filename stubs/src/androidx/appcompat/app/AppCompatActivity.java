// Stand-in for AndroidX AppCompat's AppCompatActivity (its AAR is not served): a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Only a plain Activity, unlike AndroidX's AppCompatActivity, which builds on FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
