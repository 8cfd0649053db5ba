// Stand-in for the WebEngage SDK's WebEngageConfig (com.webengage.sdk.android.WebEngageConfig).
package com.webengage.sdk.android;

/**
 * The builder's setters drop their values, unlike WebEngage's builder, which keeps them.
 */
public class WebEngageConfig {

    private WebEngageConfig() {
    }

    public static class Builder {

        public Builder setWebEngageKey(String key) {
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            return this;
        }

        public WebEngageConfig build() {
            return new WebEngageConfig();
        }
    }
}
