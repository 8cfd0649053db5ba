// Stand-in for the Intercom SDK's Registration (the identified user to log in to Intercom).
package io.intercom.android.sdk.identity;

import io.intercom.android.sdk.UserAttributes;

public class Registration {

    private String userId;

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public Registration withUserAttributes(UserAttributes attributes) {
        return this;
    }
}
