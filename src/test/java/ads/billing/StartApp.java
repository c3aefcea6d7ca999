/*
 * Manual run rather than a check. It builds the launcher and prints each screen's visible texts.
 * Then, up to ten times, it advances the main looper five seconds and builds whatever activity was
 * started next, with its intent, and it stops once nothing starts.
 */
package ads.billing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tl.virtual.reality.vr.player.VRPLAYER_SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app in Robolectric, the Android host here, as a user does: `mvn -B -q test -Dtest=StartApp`. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        show(Robolectric.buildActivity(VRPLAYER_SplashActivity.class).setup().get());
        for (int step = 0; step < 10; step++) {
            // Five seconds covers the splash's three-second delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // The intent is taken from the application, so a start made by any built activity is
            // seen.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                return;
            }
            // Builds the started activity by its class name and passes the intent, so its extras
            // reach the activity.
            show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
        }
    }

    private static void show(Activity activity) {
        StringBuilder text = new StringBuilder();
        texts(activity.getWindow().getDecorView(), text);
        System.out.println("Screen: " + activity.getClass().getName() + text);
    }

    private static void texts(View view, StringBuilder text) {
        // isShown leaves out texts in hidden views or under hidden parents, and the children are
        // walked depth first in their order.
        if (view instanceof TextView && view.isShown()) {
            text.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
