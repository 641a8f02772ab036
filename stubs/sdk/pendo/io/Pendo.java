// Stand-in for the product-guides SDK's entry point (not served): only the members the app calls.
// It keeps the set-up key and the current visitor session in memory; nothing is sent anywhere and
// no guide is shown.
package sdk.pendo.io;

import android.app.Application;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Pendo {
    private static boolean debugMode;
    private static String apiKey;
    private static String visitorId;
    private static Map<String, Object> visitorData = Collections.emptyMap();

    private Pendo() {
    }

    public static synchronized void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }

    public static synchronized void setup(Application application, String key, Object options, Object callback) {
        apiKey = key;
    }

    /** Starts (or replaces) the visitor session; it needs setup first, as the SDK does. */
    public static synchronized void startSession(String visitor, String accountId, Map<String, Object> visitorDetails,
            Map<String, Object> accountDetails) {
        if (apiKey == null) {
            throw new IllegalStateException("setup was not called");
        }
        visitorId = visitor;
        visitorData = Collections.unmodifiableMap(new HashMap<>(visitorDetails));
    }

    public static synchronized void endSession() {
        visitorId = null;
        visitorData = Collections.emptyMap();
    }

    /** The current session's visitor, or null when no session runs. */
    public static synchronized String getVisitorId() {
        return visitorId;
    }

    public static synchronized Map<String, Object> getVisitorData() {
        return visitorData;
    }
}
