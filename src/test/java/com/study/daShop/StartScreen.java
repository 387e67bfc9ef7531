/*
 * Builds one activity found by simple name, runs it against StubApiServer, and prints what it
 * shows. The name is looked up in the ui.activity home, teacher and mine packages. The intent
 * extras are parsed from triples of flag, key and value. After setup the main looper is idled
 * repeatedly with short sleeps, so server answers can post back. Then the decor view is walked,
 * printing each visible non-empty TextView, and the latest toast is printed if there is one.
 */
package com.study.daShop;

import static org.robolectric.Shadows.*;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

/**
 * Starts the screen named by -Dscreen with the stub server running, its extras given in -Dextras as
 * am start takes them (--es, --ei, --el, --ez), and prints the texts it shows. The plain test run
 * leaves it out; see README.md.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StartScreen {

    @Test
    public void start() throws Exception {
        AppTestSupport.startServer();
        Intent intent = new Intent();
        // Split on whitespace and read in triples. For example, "--el id 5 --ez multi true" puts
        // the long 5 and the boolean true. A trailing incomplete triple is ignored. --es and any
        // unknown flag store the value as a string.
        String[] extras = System.getProperty("extras", "").trim().split("\\s+");
        for (int i = 0; i + 2 < extras.length; i += 3) {
            String key = extras[i + 1];
            String value = extras[i + 2];
            switch (extras[i]) {
                case "--ei": intent.putExtra(key, Integer.parseInt(value)); break;
                case "--el": intent.putExtra(key, Long.parseLong(value)); break;
                case "--ez": intent.putExtra(key, Boolean.parseBoolean(value)); break;
                default: intent.putExtra(key, value);
            }
        }
        String screen = System.getProperty("screen", "UsableCouponActivity");
        Class<? extends Activity> screenClass = null;
        // Each package is tried in turn, and a later match replaces an earlier one. If none
        // matches, screenClass stays null and buildActivity fails.
        for (String pkg : new String[]{"home", "teacher", "mine"}) {
            try {
                screenClass = Class.forName("com.study.daShop.ui.activity." + pkg + "." + screen).asSubclass(Activity.class);
            } catch (ClassNotFoundException ignored) {
                // in another package
            }
        }
        Activity activity = Robolectric.buildActivity(screenClass, intent).setup().get();
        // 30 rounds of idling with 50 ms sleeps give background responses about 1.5 seconds of
        // wall time to reach the main thread.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("== " + screen);
        print(activity.getWindow().getDecorView());
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE hides its whole subtree from the output.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
    }
}
