// Stand-in for the Intercom SDK's UserAttributes (profile fields sent to Intercom); the stand-in keeps none.
package io.intercom.android.sdk;

public class UserAttributes {

    private UserAttributes() {
    }

    public static class Builder {

        public Builder withName(String name) {
            return this;
        }

        public Builder withEmail(String email) {
            return this;
        }

        public Builder withPhone(String phone) {
            return this;
        }

        public Builder withLanguageOverride(String language) {
            return this;
        }

        public Builder withCustomAttribute(String key, Object value) {
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes();
        }
    }
}
