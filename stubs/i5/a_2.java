// Stand-in for the Play Billing library's log helper (the library is absent here).
package i5;

import android.os.Bundle;
import android.util.Log;

public final class a_2 {
    public static void a(String tag, String message) {
        Log.v(tag, message);
    }

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }

    /** The response code of a store answer; ERROR (6) when it has none. */
    public static int d(Bundle bundle, String tag) {
        // A missing code gives 6 here; Play Billing assumes OK (0).
        return bundle.getInt("RESPONSE_CODE", 6);
    }

    public static String e(Bundle bundle, String tag) {
        return bundle.getString("DEBUG_MESSAGE", "");
    }
}
