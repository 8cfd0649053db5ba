package com.dravemex.syannahlibrary.shared;

import android.content.Context;

/**
 * The client app's language; in the agent app it reads the same setting as LocaleHelperAgent.
 */
public class LocaleHelperClient {

    public static String getLanguage(Context context) {
        return LocaleHelperAgent.getLanguage(context);
    }
}
