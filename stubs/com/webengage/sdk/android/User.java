// Stand-in for the WebEngage SDK's User (com.webengage.sdk.android.User); profile data is dropped.
package com.webengage.sdk.android;

public class User {

    public void login(String cuid) {
    }

    public void logout() {
    }

    public void setEmail(String email) {
    }

    public void setPhoneNumber(String phoneNumber) {
    }

    public void setFirstName(String firstName) {
    }

    public void setAttribute(String name, String value) {
    }
}
