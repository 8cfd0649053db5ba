// Stand-in for the Intercom SDK's Registration (the identified user to log in to Intercom).
package io.intercom.android.sdk.identity;

import io.intercom.android.sdk.UserAttributes;

public class Registration {

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        return this;
    }

    public Registration withUserAttributes(UserAttributes attributes) {
        return this;
    }
}
