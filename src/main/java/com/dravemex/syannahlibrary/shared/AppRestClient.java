/*
 * Sends the app's REST calls through one shared OkHttpClient and hands the results back to
 * callers. The get, delete, post and put helpers each build a URL, either from BASE_URL or, in
 * getDirect, from a full URL. They attach the common headers from addOkHttpHeader, call the
 * handler's onStart, then pass the request to apiCall. apiCall queues the request and delivers a
 * parsed JSONObject or an error string on the activity's UI thread. File uploads go through
 * apiCallImage, and apiCallContext serves callers that hold only a Context, running its callbacks
 * on the network thread.
 */
package com.dravemex.syannahlibrary.shared;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lorlerex.utility.Constants;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dravemex.syannahlibrary.ResultJsonDataListner;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.NameValuePair;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class AppRestClient {

    /**
     * Read once when the class loads, so later changes to the value in Constants do not reach
     * requests.
     */
    private static final String BASE_URL = Constants.Base.getAPP_SYAANH_HTTPS();
    public static final String DEVELOPMENT_PAYMENT_URL = Constants.Base.getAPP_SYAANH_HTTP();

    private static OkHttpClient okHttpClient;

    private static final int DEFAULT_TIMEOUT = 120000;

    static {

        // Built once and shared by apiCall, apiCallContext and apiCallImage, so every request uses
        // the same client. Connect and read each give up after 120 seconds, while the write
        // timeout keeps the library default.
        okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(120L, TimeUnit.SECONDS)
                .readTimeout(120L, TimeUnit.SECONDS)
                .build();
    }

    public static String getAbsoluteUrl(String relativeUrl) {

        // Logs the full URL at error level for every request that goes through here.
        Log.e("API_URL", ">" +BASE_URL+ relativeUrl);
        // Plain concatenation with no slash added or removed, so any separator must come from
        // BASE_URL or from relativeUrl.
        return BASE_URL + relativeUrl;
    }

    public static Request.Builder addOkHttpHeader(Request.Builder requestBuilder, Context context) {

        // The builder passed in is replaced with a fresh one, so any URL or header already set on
        // it is dropped; every caller in this class passes a new builder.
        requestBuilder = new Request.Builder();

        // Stays 0 if the package lookup throws, and the versionNumber header then reads "0".
        int pCode = 0;
        try {
            pCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
                    .versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both branches below overwrite this value, so the device locale never decides the header
        // here.
        String language = Locale.getDefault().getLanguage();

        // The language setting is read from the helper of whichever app is running

        if(context.getPackageName().equalsIgnoreCase("com.eltavik.syaanhclient")){

            language =LocaleHelperClient.getLanguage(context);
        }else {
            language =LocaleHelperAgent.getLanguage(context);

        }

        // Only an exact "ar" selects Arabic; every other value, including a regional form such as
        // "ar-EG", falls back to "en".
        if (language.equals("ar"))
            requestBuilder.addHeader("Accept-Language", "ar");
        else
            requestBuilder.addHeader("Accept-Language", "en");
        requestBuilder.addHeader("userMacAddress", SharedData.getDeviceID(context));
        requestBuilder.addHeader("userIpAddress", SharedData.getIpAddress(context));
        // The stored value "-1" leaves the country header out; any other value is sent as it is.
        if(!TextUtils.equals(UserHelper.getCountry(context),"-1")){
            requestBuilder.addHeader("country",UserHelper.getCountry(context));
        }
        // Sent on every request, including GET and DELETE, which carry no body.
        requestBuilder.addHeader("Content-Type", "application/json");
        requestBuilder.addHeader("userDeviceType", "android");
        requestBuilder.addHeader("versionNumber", "" + pCode);
        // Authorization is added only when getToken returns a non-empty value.
        if (!TextUtils.isEmpty(UserHelper.getToken(context))) {
            requestBuilder.addHeader("Authorization", UserHelper.getToken(context));
        }
        return requestBuilder;
    }

    public static void getOkHttp(final Activity context, String url, List<NameValuePair> param, final JsonHttpResponseHandler listner) {

        // HttpUrl.parse returns null for a URL it cannot read, so a malformed base or path throws
        // here before onStart is called.
        HttpUrl.Builder httpBuider = HttpUrl.parse(getAbsoluteUrl(url)).newBuilder();
        if (param != null && param.size() > 0) {

            // Parameters are appended in list order and encoded by HttpUrl. A repeated name yields
            // a repeated query parameter rather than replacing the earlier one.
            for (int i = 0; i < param.size(); i++) {

                httpBuider.addQueryParameter(param.get(i).getName(), param.get(i).getValue());
                Log.e("API_Request", param.get(i).getName()+"  "+ param.get(i).getValue());
            }
        }

        Request.Builder requestBuilder = addOkHttpHeader(new Request.Builder(), context);
        requestBuilder.url(httpBuider.build());
        requestBuilder.get();

        // onStart runs on the caller's thread before the request is queued, while onSuccess or
        // onFailure arrive later on the UI thread.
        listner.onStart();
        apiCall(context, requestBuilder, new ResultJsonDataListner() {
            @Override
            public void returnSuccess(JSONObject data) {
                // The handler always sees status 1 with no headers on success and 0 on failure, so
                // the real HTTP status is lost. For example, a 404 reply reaches onFailure with
                // code 0 and the body text as its response string.
                listner.onSuccess(1, new Header[0], data);
            }

            @Override
            public void returnFailed(String strErr) {
                listner.onFailure(0, new Header[0], strErr, new Throwable("error"));
            }
        });
    }

    public static void getDirect(final Activity context, String url, List<NameValuePair> param, final JsonHttpResponseHandler listner) {

        // The URL is used as given, without BASE_URL, yet the same headers, Authorization
        // included, are attached; parameters are not logged here.
        HttpUrl.Builder httpBuider = HttpUrl.parse(url).newBuilder();
        if (param != null && param.size() > 0) {

            for (int i = 0; i < param.size(); i++) {

                httpBuider.addQueryParameter(param.get(i).getName(), param.get(i).getValue());
            }
        }

        Request.Builder requestBuilder = addOkHttpHeader(new Request.Builder(), context);
        requestBuilder.url(httpBuider.build());
        requestBuilder.get();

        listner.onStart();
        apiCall(context, requestBuilder, new ResultJsonDataListner() {
            @Override
            public void returnSuccess(JSONObject data) {
                listner.onSuccess(1, new Header[0], data);
            }

            @Override
            public void returnFailed(String strErr) {
                listner.onFailure(0, new Header[0], strErr, new Throwable("error"));
            }
        });
    }

    public static void deleteOkHttp(final Activity context, String url, final JsonHttpResponseHandler listner) {

        Request.Builder requestBuilder = addOkHttpHeader(new Request.Builder(), context);
        requestBuilder.url(getAbsoluteUrl(url));
        // DELETE is sent without a body; the path still goes through getAbsoluteUrl and is logged
        // there.
        requestBuilder.delete();

        listner.onStart();
        apiCall(context, requestBuilder, new ResultJsonDataListner() {
            @Override
            public void returnSuccess(JSONObject data) {
                listner.onSuccess(1, new Header[0], data);
            }

            @Override
            public void returnFailed(String strErr) {
                listner.onFailure(0, new Header[0], strErr, new Throwable("error"));
            }
        });
    }

    public static void postOkHttp(final Activity context, String url, JSONObject param, final JsonHttpResponseHandler listner) {

        // The JSON object is serialized whole as the body; a null param throws here before onStart
        // is called.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param.toString());
        Request.Builder requestBuilder = addOkHttpHeader(new Request.Builder(), context);
        requestBuilder.url(getAbsoluteUrl(url));
        requestBuilder.post(body);
        listner.onStart();
        apiCall(context, requestBuilder, new ResultJsonDataListner() {
            @Override
            public void returnSuccess(JSONObject data) {
                listner.onSuccess(1, new Header[0], data);
            }

            @Override
            public void returnFailed(String strErr) {
                listner.onFailure(0, new Header[0], strErr, new Throwable("error"));
            }
        });
    }

    public static void putOkHttp(final Activity context, String url, JSONObject param, final JsonHttpResponseHandler listner) {

        // Same body handling as postOkHttp, sent with PUT instead.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param.toString());
        Request.Builder requestBuilder = addOkHttpHeader(new Request.Builder(), context);
        requestBuilder.url(getAbsoluteUrl(url));
        requestBuilder.put(body);

        listner.onStart();
        apiCall(context, requestBuilder, new ResultJsonDataListner() {
            @Override
            public void returnSuccess(JSONObject data) {
                listner.onSuccess(1, new Header[0], data);
            }

            @Override
            public void returnFailed(String strErr) {
                listner.onFailure(0, new Header[0], strErr, new Throwable("error"));
            }
        });

    }

    public static void postOkHttpFile(final Activity context, String url, RequestBody formBody, final JsonHttpResponseHandler listner) {

        Request.Builder requestBuilder = addOkHttpHeader(new Request.Builder(), context);
        requestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestBuilder.url(getAbsoluteUrl(url));
        requestBuilder.post(formBody);

        listner.onStart();
        // apiCallImage does not turn an empty body into {}, so an empty upload reply yields a
        // failure callback.
        apiCallImage(context,requestBuilder.build(), new ResultJsonDataListner() {
            @Override
            public void returnSuccess(JSONObject data) {

                listner.onSuccess(1, new Header[0], data);
            }

            @Override
            public void returnFailed(String strErr) {
                listner.onFailure(0, new Header[0], strErr, new Throwable("error"));
            }
        });
    }

    /**
     * Callbacks run on the activity's UI thread. Transport errors, non-2xx replies and 2xx bodies
     * that are not a JSON object reach returnFailed.
     */
    public static void apiCall(final Activity context, Request.Builder requestBuilder, final ResultJsonDataListner listner) {

        // enqueue runs the call on OkHttp's dispatcher threads with the Firebase wrapper recording
        // its timing, so this method returns at once.
        Call call = okHttpClient.newCall(requestBuilder.build());
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {

                // Transport errors such as timeouts or unreachable hosts end here and are moved
                // onto the UI thread before the listener runs.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The listener runs before the log, so if it throws, the exception is
                        // logged and the log line is skipped.
                        try {
                            // getMessage is passed as it is, so returnFailed can receive null
                            // here, unlike apiCallContext and apiCallImage, which fall back to
                            // toString().
                            String strErr = e.getMessage();
                            listner.returnFailed(strErr);
                            Log.w("failure Response", strErr);
                        } catch (Exception ex) {
                            Log.e("failure Response", "failure handling threw", ex);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                // The body is read in full on the network thread and can be read only once, so its
                // text is kept for both the success and the failure paths.
                String strResponse = response.body().string();
                Log.e("API_Response", ">"+strResponse);
                // Captured before the empty-body substitution below, so a failure reports the text
                // the server actually sent.
                final String rawResponse = strResponse;
                if (response.isSuccessful()) {

                    JSONObject jsonLogin = null;
                    try {

                        // An empty 2xx body, as from a 204 reply, becomes "{}", so the caller gets
                        // an empty object through returnSuccess.
                        if(TextUtils.isEmpty(strResponse))
                            strResponse = new JSONObject().toString();

                        // A body that is valid JSON but not an object, such as a top-level array,
                        // throws here and ends in returnFailed with the raw text.
                        jsonLogin = new JSONObject(strResponse);
                    } catch (Exception ex) {
                        jsonLogin = null;
                        ex.printStackTrace();
                    }

                    final JSONObject finalJsonLogin = jsonLogin;
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finalJsonLogin != null)
                                listner.returnSuccess(finalJsonLogin);
                            else
                                listner.returnFailed(rawResponse);
                        }
                    });
                } else {
                    // For a non-2xx reply the body text, possibly empty, becomes the error string.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listner.returnFailed(rawResponse);
                        }
                    });
                }
            }
        });
    }

    public static void apiCallContext(final Context context, Request.Builder requestBuilder, final ResultJsonDataListner listner) {

        // Callbacks here run directly on OkHttp's background thread, not the UI thread, so a
        // listener that touches views must post to the main thread itself.
        Call call = okHttpClient.newCall(requestBuilder.build());
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                // Falls back to toString() so the error string is never null.
                String strErr = e.getMessage() != null ? e.getMessage() : e.toString();
                listner.returnFailed(strErr);
                Log.w("failure Response", strErr);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                String strResponse = response.body().string();
                // Only a 2xx reply whose body parses as a JSON object reaches the listener, with
                // an empty body counting as {}. Non-2xx replies and other bodies produce no
                // callback.
                if (response.isSuccessful()) {

                    JSONObject jsonLogin = null;
                    try {

                        if(TextUtils.isEmpty(strResponse))
                            strResponse = new JSONObject().toString();

                        jsonLogin = new JSONObject(strResponse);
                    } catch (Exception ex) {
                        jsonLogin = null;
                        ex.printStackTrace();
                    }

                    final JSONObject finalJsonLogin = jsonLogin;
                    if (finalJsonLogin != null)
                        listner.returnSuccess(finalJsonLogin);
                }
            }
        });
    }

    /**
     * Takes an already built Request. A 2xx reply must hold a JSON object, because an empty body
     * fails the parse and is reported through returnFailed.
     */
    public static void apiCallImage(final Activity context, Request request, final ResultJsonDataListner listner) {

        // The request arrives already built, so no headers are added here; postOkHttpFile supplies
        // them.
        Call call = okHttpClient.newCall(request);
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {

                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Falls back to toString() so the error string is never null.
                        String strErr = e.getMessage() != null ? e.getMessage() : e.toString();
                        listner.returnFailed(strErr);
                        Log.w("failure Response", strErr);

                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                final String strResponse = response.body().string();

                // Non-2xx replies reach neither callback.
                if (response.isSuccessful()) {

                    JSONObject jsonLogin = null;
                    try {
                        // There is no empty-body substitution here, so "" fails the parse and goes
                        // to returnFailed.
                        jsonLogin = new JSONObject(strResponse);
                    } catch (Exception ex) {
                        jsonLogin = null;
                        ex.printStackTrace();
                    }

                    final JSONObject finalJsonLogin = jsonLogin;
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finalJsonLogin != null)
                                listner.returnSuccess(finalJsonLogin);
                            else
                                listner.returnFailed(strResponse);
                        }
                    });
                }
            }
        });
    }
}
