package com.drarenor.app.merge;

/**
 * Stand-in for the platform's source app holder: the app that the current thread works for, which
 * the host sets.
 */
public class DWSourceAppAwareUtils {

    private static final ThreadLocal<String> CURRENT_APP_ID = new ThreadLocal<>();

    private static final ThreadLocal<String> CURRENT_APP_TOKEN = new ThreadLocal<>();

    DWSourceAppAwareUtils() {
    }

    public static void setCurrentApp(String appId, String appToken) {
        CURRENT_APP_ID.set(appId);
        CURRENT_APP_TOKEN.set(appToken);
    }

    public static String getCurrentAppId() {
        return CURRENT_APP_ID.get();
    }

    public static String getCurrentAppToken() {
        return CURRENT_APP_TOKEN.get();
    }
}
