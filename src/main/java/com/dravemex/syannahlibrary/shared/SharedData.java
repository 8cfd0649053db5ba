/*
 * Static helpers that read device and app facts: the Wi-Fi IP address, ANDROID_ID, OS version, app
 * version and screen width. It also sets the common request headers on an AsyncHttpClient.
 * AppRestClient reuses getDeviceID and getIpAddress for its OkHttp headers.
 */
package com.dravemex.syannahlibrary.shared;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import com.loopj.android.http.AsyncHttpClient;

import java.util.Locale;

public class SharedData {

    public static final String DEVICE_TYPE = "android";

    private static final String TAG = "SharedData";

    private AsyncHttpClient httpClient;

    /**
     * Unlike AppRestClient.addOkHttpHeader, this takes the language from the device locale only
     * and adds Authorization even when the token is empty. It sends no country or Content-Type
     * header. The headers go on the client itself, so they apply to its later requests.
     */
    public static AsyncHttpClient addHeader(AsyncHttpClient client, Context context) {

        // Stays 0 if the package is not found, so versionNumber then reads "0".
        int pCode = 0;
        try {
            pCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
                    .versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String language = Locale.getDefault().getLanguage();
        if (language.equals("ar"))
            client.addHeader("Accept-Language", "ar");
        else
            client.addHeader("Accept-Language", "en");

        client.addHeader("Authorization", UserHelper.getToken(context));
        client.addHeader("userDeviceType", DEVICE_TYPE);
        client.addHeader("versionNumber", "" + pCode);
        client.addHeader("userMacAddress", getDeviceID(context));
        client.addHeader("userIpAddress", getIpAddress(context));

        return client;
    }

    public static String getIpAddress(Context mcontext) {

        WifiManager wifiManager = (WifiManager) mcontext.getSystemService(Context.WIFI_SERVICE);
        // The address is packed with its first octet in the lowest byte, so the shifts read it
        // lowest byte first: 0x0100A8C0 becomes 192.168.0.1. Masking with 0xff after each shift
        // also drops the sign bits when the top octet is 128 or more.
        int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
        String strIp = String.format("%d.%d.%d.%d", (ipAddress & 0xff), (ipAddress >> 8 & 0xff), (ipAddress >> 16 & 0xff), (ipAddress >> 24 & 0xff));
        strIp = AppUtility.arabicToDecimal(strIp);
        return strIp;
    }

    public static String getDeviceID(Context mcontext) {
        // This ANDROID_ID value is what both header helpers send as userMacAddress.
        return Settings.Secure.getString(mcontext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getOsVersion() {

        return Build.VERSION.RELEASE;
    }

    /**
     * A missing package is thrown to the caller rather than caught.
     */
    public static String getVersionName(Context mcontext) throws PackageManager.NameNotFoundException {

        PackageInfo packageInfo = mcontext.getPackageManager().getPackageInfo(
                mcontext.getPackageName(), 0);
        return packageInfo.versionName;
    }

    public static int getScreenWidth(Context mContext) {

        double screenWidth;
        WindowManager wm;
        wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // getWidth already returns whole pixels of the default display, so the floor leaves the
        // value unchanged.
        screenWidth = wm.getDefaultDisplay().getWidth();
        return (int) Math.floor(screenWidth);
    }
}
