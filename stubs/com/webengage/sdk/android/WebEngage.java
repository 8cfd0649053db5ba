// Stand-in for the WebEngage Android SDK (com.webengage:android-sdk), which no public registry serves; it sends nothing.
package com.webengage.sdk.android;

import java.util.Map;

public class WebEngage {

    private static final WebEngage INSTANCE = new WebEngage();
    private final Analytics analytics = new Analytics();
    private final User user = new User();

    public static WebEngage get() {
        return INSTANCE;
    }

    public Analytics analytics() {
        return analytics;
    }

    public User user() {
        return user;
    }

    public void setRegistrationID(String token) {
    }

    public void receive(Map<String, String> data) {
    }
}
