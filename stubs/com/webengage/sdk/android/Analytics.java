// Stand-in for the WebEngage SDK's Analytics (com.webengage.sdk.android.Analytics); events are dropped.
package com.webengage.sdk.android;

import java.util.Map;

public class Analytics {

    public void track(String eventName, Map<String, ?> attributes) {
    }
}
