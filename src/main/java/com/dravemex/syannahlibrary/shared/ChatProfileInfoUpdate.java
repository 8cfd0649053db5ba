/*
 * Pushes a name and an avatar image URL to the Intercom user profile on a background thread.
 * onPreExecute shows the progress bar, doInBackground builds the attributes and sends them, and
 * onPostExecute hides the bar and reports true or false to the ResultCallBack.
 */
package com.dravemex.syannahlibrary.shared;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;

/**
 * Pushes the agent's new name and image to the support-chat (Intercom) profile, with progressBar
 * shown meanwhile; the outcome goes to callBack.
 */
public class ChatProfileInfoUpdate extends AsyncTask<Void, Void, Boolean> {

    private final Activity activity;
    private final String name;
    private final String imageUrl;
    private final ProgressBar progressBar;
    private final ResultCallBack callBack;

    public ChatProfileInfoUpdate(Activity activity, String name, String imageUrl, ProgressBar progressBar, ResultCallBack callBack) {
        this.activity = activity;
        this.name = name;
        this.imageUrl = imageUrl;
        this.progressBar = progressBar;
        this.callBack = callBack;
    }

    @Override
    protected void onPreExecute() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            // The image goes as a custom attribute keyed "avatar", beside the standard name field.
            UserAttributes attributes = new UserAttributes.Builder()
                    .withName(name)
                    .withCustomAttribute("avatar", imageUrl)
                    .build();
            Intercom.client().updateUser(attributes);
            return true;
        } catch (RuntimeException e) {
            // Intercom not set up (or refusing the attributes): report the failure.
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // While the activity is closing, neither the progress bar nor the callback is touched, so
        // the caller gets no result at all in that case.
        if (activity.isFinishing()) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        if (success) {
            callBack.returnResultSuccess();
        } else {
            callBack.returnResultFailed();
        }
    }
}
