package com.dravemex.syannahlibrary.shared;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.Base64;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravemex.syannahlibrary.R;
import com.dravemex.syannahlibrary.ResultJsonDataListner;
import com.dravemex.syannahlibrary.custom.DecimalDigitsInputFilter;
import com.dravemex.syannahlibrary.model.OffersClass;
import com.dravemex.syannahlibrary.model.ResponseCountries;
import com.dravemex.syannahlibrary.model.Response;
import com.dravemex.syannahlibrary.model.ReturnResultDataListner;
import com.dravemex.syannahlibrary.model.ReturnResultListner;
import com.dravemex.syannahlibrary.model.ServiceOrder;
import com.dravemex.syannahlibrary.model.ServiceProvider;
import com.dravemex.syannahlibrary.model.VoucherModel;
import com.google.android.gms.maps.model.LatLng;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import cz.msebera.android.httpclient.Header;
import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;
import io.intercom.android.sdk.push.IntercomPushClient;

/**
 * Helpers shared by the screens: text and number rules, permissions, images, discounts, badges,
 * support chat (Intercom) and the few server calls that store their result on the device.
 */
public class AppUtility {

    /** Request codes the screens handle in onRequestPermissionsResult. */
    private static final int REQUEST_CAMERA = 50002;
    public static final int REQUEST_GALLERY = 50003;
    public static final int REQUEST_CAMERA_STORAGE = 50004;

    private static final String KEY_NOTIFICATION_COUNT = "company_notification_count";
    private static final String KEY_DYNAMIC_REASONS = "AGENT_DYNAMIC_REASONS";

    /** Receives each value a number field settles on. */
    public interface ReturnFormatValue {
        void returnFinalValue(String finalValue);
    }

    /** Answer of checkDeleteAccountStatus. */
    public interface DeleteAccountStatus {
        void returnStatus(boolean isDeleted);
    }

    // ---- locale and digits ----

    /** The context every screen attaches: its resources use the app's chosen language. */
    public static Context getBaseContext(Context newBase) {
        return LocaleHelperAgent.setLocale(newBase, LocaleHelperAgent.getLanguage(newBase));
    }

    /** Arabic-Indic (and Persian) digits and the Arabic decimal/thousands signs become ASCII. */
    public static String arabicToDecimal(String text) {
        if (text == null) return "";
        StringBuilder result = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            if (c >= '\u0660' && c <= '\u0669') result.append((char) ('0' + c - '\u0660'));
            else if (c >= '\u06F0' && c <= '\u06F9') result.append((char) ('0' + c - '\u06F0'));
            else if (c == '\u066B') result.append('.');
            else if (c == '\u066C') result.append(',');
            else result.append(c);
        }
        return result.toString();
    }

    /** ASCII digits become Arabic-Indic digits. */
    public static String englishToArabic(String text) {
        StringBuilder result = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            result.append(c >= '0' && c <= '9' ? (char) ('\u0660' + c - '0') : c);
        }
        return result.toString();
    }

    // ---- language of a text (letters only count; digits, spaces and signs are ignored) ----

    /** Number of Arabic letters. */
    public static int countArabicLetters(String text) {
        int count = 0;
        for (char c : text.toCharArray()) {
            if (Character.isLetter(c) && Character.UnicodeBlock.of(c) == Character.UnicodeBlock.ARABIC) count++;
        }
        return count;
    }

    /** Number of English letters. */
    public static int countEnglishLetters(String text) {
        int count = 0;
        for (char c : text.toCharArray()) {
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) count++;
        }
        return count;
    }

    /** The letters of the text, without spaces, digits and signs. */
    public static String removeSpecialChat(String text) {
        return text.replaceAll("[^\\p{L}]", "");
    }

    public static boolean isAllArabic(String text) {
        return text != null && countArabicLetters(text) == removeSpecialChat(text).length();
    }

    public static boolean isAllEnglish(String text) {
        return text != null && countEnglishLetters(text) == removeSpecialChat(text).length();
    }

    /** The text has no letters: only digits and signs, so it sets no language. */
    public static boolean checkIsallArabicDigits(String text) {
        return text != null && removeSpecialChat(text).isEmpty();
    }

    public static boolean checkIsallEnglishDigits(String text) {
        return checkIsallArabicDigits(text);
    }

    // ---- text fields ----

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Cost fields: a number with up to 5 digits and 2 decimals. */
    public static void setInputFilter(EditText editText) {
        editText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(5, 2)});
    }

    /** Phone field: at most the country's number of digits (no limit when unknown). */
    public static void setMaxlengthOnEdittext(EditText editText, int maxLength) {
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    /** Typed Arabic-Indic digits become ASCII; other signs are dropped (a point is kept when allowDecimal). */
    public static void addTextChangeListnerForNumber(Activity activity, EditText editText, boolean allowDecimal) {
        addTextChangeListnerForNumber(activity, editText, allowDecimal, null);
    }

    /** As addTextChangeListnerForNumber, then reports each settled value to callBack. */
    public static void addTextChangeListnerForNumber(Activity activity, final EditText editText, final boolean allowDecimal, final ReturnFormatValue callBack) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                String formatted = arabicToDecimal(text).replaceAll(allowDecimal ? "[^0-9.]" : "[^0-9]", "");
                if (!formatted.equals(text)) {
                    // setText comes back here with the formatted text, which is then reported.
                    editText.setText(formatted);
                    editText.setSelection(editText.getText().length());
                } else if (callBack != null) {
                    callBack.returnFinalValue(formatted);
                }
            }
        });
    }

    // ---- small UI helpers ----

    public static void hideKeyBoardIfItOpened(Activity activity) {
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void displayErrorMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** Stars in the app colour on a light grey track. */
    public static void changeStyleOfRatingBar(RatingBar ratingBar) {
        ratingBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(ratingBar.getContext(), R.color.app_theme_color)));
        ratingBar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.LTGRAY));
    }

    public static float convertDpToPixel(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** Height of an image in the full-screen viewer: half the screen. */
    public static int getImageViewerImageHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels / 2;
    }

    /** A tab of the orders screen: its title in the tab text colours (selected / not). */
    public static View createCustomTabviewAgent(Activity activity, String title) {
        TextView tab = new TextView(activity);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(ContextCompat.getColorStateList(activity, R.color.tab_textcolor));
        return tab;
    }

    public static CharSequence fromHtml(String html) {
        return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /** A deleted customer's number (the server marks it with "deleted") is shown in red. */
    public static CharSequence checkDeletedPhone(String phone) {
        if (phone == null || !phone.contains("deleted")) return phone;
        SpannableString text = new SpannableString(phone);
        text.setSpan(new ForegroundColorSpan(Color.RED), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** A long press copies the view's text. */
    public static void enableClickCopyFeature(final Activity activity, final TextView textView) {
        textView.setOnLongClickListener(v -> {
            copyToClipboard(activity, textView.getText().toString());
            return true;
        });
    }

    /** Copies the text to the clipboard. */
    public static void copyToClipboard(Activity activity, String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    // ---- permissions ----

    public static boolean gotPermission(int[] grantResults) {
        if (grantResults.length == 0) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Reading the picked images: READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE before. */
    private static String storagePermission() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    private static boolean granted(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkForCameraPermission(Activity activity) {
        return granted(activity, Manifest.permission.CAMERA);
    }

    public static boolean checkForStoragePermission(Activity activity) {
        return granted(activity, storagePermission());
    }

    /** True when both are granted; otherwise asks for them (request code 50004). */
    public static boolean requestCameraStoragePermission(Activity activity) {
        if (checkForCameraPermission(activity) && checkForStoragePermission(activity)) return true;
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, storagePermission()}, REQUEST_CAMERA_STORAGE);
        return false;
    }

    /** True when granted; otherwise asks for it (request code 50003, one permission). */
    public static boolean requestGallryPermission(Activity activity) {
        if (checkForStoragePermission(activity)) return true;
        ActivityCompat.requestPermissions(activity, new String[]{storagePermission()}, REQUEST_GALLERY);
        return false;
    }

    /** True when granted; otherwise asks for it (request code 50002). */
    public static boolean requestCameraPermission(Activity activity) {
        if (checkForCameraPermission(activity)) return true;
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        return false;
    }

    // ---- device actions ----

    public static boolean isInternetConnected(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Calls the number (the dialer when CALL_PHONE is not granted). A deleted customer can't be
     * called. The called user's id is not needed to place the call.
     */
    public static void performCall(Activity activity, String phone, String userId) {
        if (phone.contains("deleted")) {
            Toast.makeText(activity, R.string.txt_delete_message, Toast.LENGTH_SHORT).show();
            return;
        }
        String action = granted(activity, Manifest.permission.CALL_PHONE) ? Intent.ACTION_CALL : Intent.ACTION_DIAL;
        activity.startActivity(new Intent(action, Uri.parse("tel:" + phone)));
    }

    /** Opens the mail app with a message to support. */
    public static void sendEmail(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.txt_support_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }

    /** Google Maps: one point as a pin, two or more as a route. */
    public static void showGooglemap(Activity activity, ArrayList<LatLng> points, String title) {
        if (points.isEmpty()) return;
        if (points.size() >= 2) {
            openMyMap(activity, points);
            return;
        }
        LatLng point = points.get(0);
        String latLng = point.latitude + "," + point.longitude;
        Uri uri = Uri.parse("geo:" + latLng + "?q=" + latLng + "(" + Uri.encode(title) + ")");
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /** Google Maps directions from the first point to the last, through the others. */
    public static void openMyMap(Activity activity, ArrayList<LatLng> points) {
        StringBuilder url = new StringBuilder("https://www.google.com/maps/dir/?api=1");
        url.append("&origin=").append(latLng(points.get(0)));
        url.append("&destination=").append(latLng(points.get(points.size() - 1)));
        if (points.size() > 2) {
            url.append("&waypoints=");
            for (int i = 1; i < points.size() - 1; i++) {
                url.append(i > 1 ? "%7C" : "").append(latLng(points.get(i)));
            }
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())));
    }

    private static String latLng(LatLng point) {
        return point.latitude + "," + point.longitude;
    }

    public static void shareOrder(Activity activity, ServiceOrder serviceOrder) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, serviceOrder.getCategory() + "\n" + serviceOrder.getNotes());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }

    /** Remembers when the app was last opened (milliseconds). */
    public static void setOpenTime(Activity activity) {
        SharedPreferencesHelper.getInstance(activity).setString("app_open_time", String.valueOf(System.currentTimeMillis()));
    }

    // ---- images ----

    /** The image file decoded to at most 1024 px a side; null when it can't be read. */
    public static Bitmap scaleBitmap(String path) {
        return decodeScaled(path, 1024);
    }

    public static String getBase64StringFromImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** A resized JPEG copy of the image in the cache; its path, or null when it can't be read. */
    public static String resizeBitmapReturnpath(Activity activity, String path) {
        Bitmap bitmap = scaleBitmap(path);
        if (bitmap == null) return null;
        return writeBitmap(bitmap, new File(activity.getCacheDir(), "resized_" + System.currentTimeMillis() + ".jpg"),
                Bitmap.CompressFormat.JPEG, 75);
    }

    /** Saves the bitmap in the app's pictures folder (PNG or JPEG); its path, or null. */
    public static String saveImageBitmapToSDCard(Context context, Bitmap bitmap, boolean isPng) {
        if (bitmap == null) return null;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = context.getFilesDir();
        dir.mkdirs();
        File file = new File(dir, "image_" + System.currentTimeMillis() + (isPng ? ".png" : ".jpg"));
        return writeBitmap(bitmap, file, isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90);
    }

    private static Bitmap decodeScaled(String path, int maxSize) {
        if (TextUtils.isEmpty(path)) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return null;
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSize) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        int largest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (largest <= maxSize) return bitmap;
        float scale = (float) maxSize / largest;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    private static String writeBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Makes a smaller JPEG copy of an image (at most maxSize px a side, at the given quality) off
     * the UI thread, then hands its path to the callback; the original path when it can't.
     */
    public static class compressImage extends AsyncTask<Void, Void, String> {

        private final String imagePath;
        private final int quality;
        private final int maxSize;
        private final ImageCompressionCallBack callBack;

        public compressImage(String imagePath, int quality, int maxSize, ImageCompressionCallBack callBack) {
            this.imagePath = imagePath;
            this.quality = quality;
            this.maxSize = maxSize;
            this.callBack = callBack;
        }

        @Override
        protected String doInBackground(Void... params) {
            Bitmap bitmap = decodeScaled(imagePath, maxSize);
            if (bitmap == null) return imagePath;
            try {
                // java.io.tmpdir is the app's cache folder on Android.
                String path = writeBitmap(bitmap, File.createTempFile("compressed_", ".jpg"), Bitmap.CompressFormat.JPEG, quality);
                return path != null ? path : imagePath;
            } catch (IOException e) {
                e.printStackTrace();
                return imagePath;
            }
        }

        @Override
        protected void onPostExecute(String path) {
            callBack.returnCompressedImg(path);
        }
    }

    /** Loads the image URL with Glide; the progress bar (optional) shows until it is done. */
    public static void showImage(Activity activity, String url, ImageView imageView, @Nullable ProgressBar progressBar) {
        if (activity.isDestroyed()) return;
        load(Glide.with(activity).load(url), imageView, progressBar);
    }

    /** As showImage, with a placeholder shown while loading and when it fails. */
    public static void showImageWithPlaceholder(Activity activity, int placeholder, String url, ImageView imageView, @Nullable ProgressBar progressBar) {
        if (activity.isDestroyed()) return;
        load(Glide.with(activity).load(url).placeholder(placeholder).error(placeholder), imageView, progressBar);
    }

    private static void load(RequestBuilder<Drawable> request, ImageView imageView, @Nullable final ProgressBar progressBar) {
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (progressBar != null) progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (progressBar != null) progressBar.setVisibility(View.GONE);
                return false;
            }
        }).into(imageView);
    }

    // ---- notifications ----

    public static int getRandomNumber() {
        return new Random().nextInt(Integer.MAX_VALUE);
    }

    /** PendingIntents must be immutable from Android 12. */
    public static int returnPendingIntentFlag() {
        return PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
    }

    public static void createChannel(NotificationManager notificationManager, String channelId, String channelName) {
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH));
        }
    }

    /** The toolbar badge: the stored count of unread notifications, hidden at 0. */
    public static void updateNotificationCount(TextView badge, Activity activity) {
        if (badge == null) return;
        int count = SharedPreferencesHelper.getInstance(activity).getInt(KEY_NOTIFICATION_COUNT, 0);
        badge.setText(String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** Asks the server for the unread notifications, stores the count and shows it on the badge (optional). */
    public static void updateNotificationCountServer(final TextView badge, final Activity activity) {
        AppRestClient.getOkHttp(activity, "/api/agent/notifications/count", null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                if (response.optInt("success", -1) == 0) {
                    SharedPreferencesHelper.getInstance(activity).setInt(KEY_NOTIFICATION_COUNT, response.optInt("count", 0));
                }
                updateNotificationCount(badge, activity);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                updateNotificationCount(badge, activity);
            }
        });
    }

    /** The support-chat badge: Intercom's unread conversations, hidden at 0. */
    public static void setUnreadCount(Activity activity, TextView badge) {
        int count = Intercom.client().getUnreadConversationCount();
        badge.setText(String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    // ---- Intercom (support chat) ----

    public static void registerIntercommUser(String userId, UserAttributes attributes) {
        Intercom.client().loginIdentifiedUser(Registration.create().withUserId(userId).withUserAttributes(attributes));
    }

    /** The agent's contact details for the support chat, which speaks the app's language. */
    public static UserAttributes getUserAttributesInterComm(Activity activity, String phone, String email, String name) {
        return new UserAttributes.Builder()
                .withName(name)
                .withEmail(email)
                .withPhone(phone)
                .withLanguageOverride(LocaleHelperAgent.getLanguage(activity))
                .build();
    }

    /** Hands the stored Firebase push token to Intercom, so support replies arrive as pushes. */
    public static void registerPushTokenToInterComm(Activity activity, Application application) {
        String token = SharedPreferencesHelper.getInstance(activity).getString("USER_FIREBASE_TOKEN_AGENT", "");
        if (!token.isEmpty()) {
            new IntercomPushClient().sendTokenToIntercom(application, token);
        }
    }

    // ---- money and vouchers ----

    /** Rounded to 2 decimals (half up). */
    public static double parseDouble(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static void checkDiscountCode(Activity activity, ServiceOrder serviceOrder, DiscountMeasureCallback callBack) {
        checkVoucher(activity, serviceOrder.getVoucherModel(), serviceOrder.getAgentCost(), callBack);
    }

    public static void checkDiscountCode(Activity activity, OffersClass offersClass, DiscountMeasureCallback callBack) {
        checkVoucher(activity, offersClass.getVoucherModel(), offersClass.getOfferPrice(), callBack);
    }

    /**
     * A voucher takes its percentage off the cost, up to its amount: the answer is the percentage
     * while that stays within the amount (or there is no limit), else the fixed amount.
     */
    private static void checkVoucher(Context context, VoucherModel voucher, String cost, DiscountMeasureCallback callBack) {
        if (voucher == null || (voucher.getDiscountPercentage() <= 0 && voucher.getAmount() <= 0)) {
            callBack.noVoucherApplied();
            return;
        }
        double percentage = voucher.getDiscountPercentage();
        if (percentage > 0 && (voucher.getAmount() <= 0 || parseAmount(cost) * percentage / 100 <= voucher.getAmount())) {
            callBack.returnIsPercentage(true, percentage, formatAmount(percentage) + "%");
        } else {
            callBack.returnIsPercentage(false, voucher.getAmount(), formatAmount(voucher.getAmount()) + " " + context.getString(R.string.txt_qr));
        }
    }

    /**
     * The offer price; with a voucher (isDiscountPercentage 1 or 0) the old price struck through
     * and the price after discount, or only the latter when onlyDiscounted.
     */
    public static CharSequence returnDiscountText(Context context, boolean onlyDiscounted, String price, String unit, OffersClass offersClass, int isDiscountPercentage, double discount) {
        return discountText(price, unit, offersClass.getVoucherModel(), isDiscountPercentage, discount, onlyDiscounted);
    }

    public static CharSequence returnDiscountText(Context context, String price, String unit, ServiceOrder serviceOrder, int isDiscountPercentage, double discount) {
        return discountText(price, unit, serviceOrder.getVoucherModel(), isDiscountPercentage, discount, false);
    }

    /** The cost after the discount, followed by the unit; the cost itself without a voucher. */
    public static SpannableStringBuilder returnOnlyDiscountValue(Activity activity, String cost, String unit, ServiceOrder serviceOrder, int isDiscountPercentage, double discount) {
        if (serviceOrder.getVoucherModel() == null || isDiscountPercentage == -1) {
            return new SpannableStringBuilder(cost + unit);
        }
        return new SpannableStringBuilder(formatAmount(discounted(parseAmount(cost), isDiscountPercentage, discount)) + unit);
    }

    private static CharSequence discountText(String price, String unit, VoucherModel voucher, int isDiscountPercentage, double discount, boolean onlyDiscounted) {
        double amount = parseAmount(price);
        if (voucher == null || isDiscountPercentage == -1 || amount <= 0) {
            return price + unit;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (!onlyDiscounted) {
            text.append(price + unit, new StrikethroughSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append("  ");
        }
        text.append(formatAmount(discounted(amount, isDiscountPercentage, discount)) + unit);
        return text;
    }

    private static double discounted(double amount, int isDiscountPercentage, double discount) {
        double off = isDiscountPercentage == 1 ? amount * discount / 100 : discount;
        return Math.max(0, amount - off);
    }

    /** The number in a price text ("1,250 QAR" is 1250); 0 when there is none. */
    private static double parseAmount(String text) {
        String number = arabicToDecimal(text).replaceAll("[^0-9.]", "");
        try {
            return number.isEmpty() ? 0 : Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** At most 2 decimals, no trailing zeros, ASCII digits: 10 → "10", 12.5 → "12.5". */
    private static String formatAmount(double value) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(value);
    }

    // ---- server calls whose result is stored on the device ----

    /**
     * Downloads the countries and stores them (SharedPreferencesHelper.getCountriesData reads
     * them), then returnSuccess(reply); an error text goes to returnFailed. listener may be null.
     */
    public static void getAllCountries(int errMsgRes, final Activity activity, @Nullable final ReturnResultDataListner listener) {
        if (!isInternetConnected(activity)) {
            if (listener != null) listener.returnFailed(activity.getString(errMsgRes));
            return;
        }
        AppRestClient.getOkHttp(activity, "/api/countries", null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Response result = ResponseParser.parseResponse(response);
                if (result.getSuccess() == 0 && response.optJSONArray("data") != null) {
                    SharedPreferencesHelper.getInstance(activity).setString(SharedPreferencesHelper.KEY_COUNTRIES,
                            response.optJSONArray("data").toString());
                    if (listener != null) listener.returnSuccess(response);
                } else if (listener != null) {
                    listener.returnFailed(result.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (listener != null) listener.returnFailed(responseString);
            }
        });
    }

    /**
     * The country the login screen starts with: the chosen one; else the user's country, or the
     * first one loaded, which is then stored as chosen.
     */
    public static ResponseCountries setCountryDefault(Activity activity) {
        SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance(activity);
        if (prefs.getSelectedCountry().getId() == -1) {
            prefs.setSelectedCountry(UserHelper.getCountry(activity));
            ArrayList<ResponseCountries> countries = prefs.getCountriesData();
            if (prefs.getSelectedCountry().getId() == -1 && !countries.isEmpty()) {
                prefs.setSelectedCountry(countries.get(0));
            }
        }
        return prefs.getSelectedCountry();
    }

    /**
     * Fetches the signed-in agent (the token names them) and saves it; the reply envelope then
     * goes to the listener. The progress bar (optional) shows meanwhile. Offline, returnFailed gets
     * the connection error text.
     */
    public static void getProviderInformation(final Activity activity, ServiceProvider serviceProvider, @Nullable final ProgressBar progressBar, final ResultJsonDataListner listener) {
        if (!isInternetConnected(activity)) {
            listener.returnFailed(activity.getString(R.string.internet_connection_error_text));
            return;
        }
        ServerManager.getUserInfo(R.string.internet_connection_error_text, activity, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                if (progressBar != null) progressBar.setVisibility(View.GONE);
                JSONObject data = response.optJSONObject("data");
                if (response.optInt("success", -1) == 0 && data != null) {
                    ServiceProvider.saveServiceProvider(activity, ResponseParser.getProviderFromResponse(data));
                }
                listener.returnSuccess(response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (progressBar != null) progressBar.setVisibility(View.GONE);
                listener.returnFailed(responseString);
            }
        });
    }

    /** Saves the profile; imageBase64 "" keeps the current image. */
    public static void updateServiceProviderInfo(int errMsgRes, Activity activity, int providerId, String name, String nameAr, String description, String imageBase64, JsonHttpResponseHandler handler) {
        if (!isInternetConnected(activity)) {
            Toast.makeText(activity, errMsgRes, Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("providerId", providerId);
            body.put("providerName", name);
            body.put("providerNameAr", nameAr);
            body.put("providerDesc", description);
            body.put("providerImage", imageBase64);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppRestClient.postOkHttp(activity, "/api/agent/profile", body, handler);
    }

    /** Cancel reasons, stored for the order screens. */
    public static void getDynamicReasons(Activity activity, @Nullable ProgressBar progressBar, ReturnResultListner listener) {
        fetchReasons(activity, progressBar, listener);
    }

    /** The same reasons, also marking the visit screen's cache ("VISITCLIENT"). */
    public static void getDynamicReasonVisit(Activity activity, @Nullable ProgressBar progressBar, ReturnResultListner listener) {
        fetchReasons(activity, progressBar, listener, "VISITCLIENT");
    }

    /** The same reasons, also marking the reminder screen's cache ("DYNAMIC_DATA_NEW"). */
    public static void getDynamicOrderData(Activity activity, @Nullable ProgressBar progressBar, ReturnResultListner listener) {
        fetchReasons(activity, progressBar, listener, "DYNAMIC_DATA_NEW");
    }

    /** The reply is stored as text under AGENT_DYNAMIC_REASONS (ResponseParser.cancelReasonList reads it) and the extra keys. */
    private static void fetchReasons(final Activity activity, @Nullable final ProgressBar progressBar, final ReturnResultListner listener, final String... cacheKeys) {
        AppRestClient.getOkHttp(activity, "/api/agent/reasons", null, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                if (progressBar != null) progressBar.setVisibility(View.GONE);
                if (response.optInt("success", -1) != 0) {
                    listener.returnFailed();
                    return;
                }
                SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance(activity);
                prefs.setString(KEY_DYNAMIC_REASONS, response.toString());
                for (String key : cacheKeys) {
                    prefs.setString(key, response.toString());
                }
                listener.returnSuccess();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (progressBar != null) progressBar.setVisibility(View.GONE);
                listener.returnFailed();
            }
        });
    }

    /**
     * Reads the Remote Config "app_status" JSON: returnSuccess("1") while the app may be used,
     * else the "status" of its "syaanh" entry. No or unreadable config counts as "1". Both apps
     * read the "syaanh" entry, so isClientApp (false here) changes nothing.
     */
    public static void checkApplicationStatus(Activity activity, boolean isClientApp, String appStatusJson, ReturnResultDataListner listener) {
        String status = "1";
        try {
            JSONObject syaanh = new JSONObject(appStatusJson).optJSONObject("syaanh");
            if (syaanh != null) status = syaanh.optString("status", "1");
        } catch (JSONException e) {
            // no status configured
        }
        listener.returnSuccess(status);
    }

    /**
     * Asks whether the user's account was deleted; a deleted one gets a message. Offline there is
     * a message and no answer; when the request fails, the account counts as not deleted.
     */
    public static void checkDeleteAccountStatus(final Activity activity, String userId, final DeleteAccountStatus callBack) {
        if (!isInternetConnected(activity)) {
            Toast.makeText(activity, R.string.internet_connection_error_text, Toast.LENGTH_SHORT).show();
            return;
        }
        AppRestClient.getOkHttp(activity, "/api/users/" + Uri.encode(userId) + "/status", null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                boolean deleted = response.optBoolean("isDeleted", false);
                if (deleted) {
                    Toast.makeText(activity, R.string.txt_delete_message, Toast.LENGTH_SHORT).show();
                }
                callBack.returnStatus(deleted);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                callBack.returnStatus(false);
            }
        });
    }

    /**
     * The intent of the order's comment chat (the chat of one offer when fromOffer). The chat
     * screen knows both sides from the order and the signed-in agent, so the ids are not put.
     */
    public static Intent getCommentIntent(Activity activity, String customerId, String providerId, String providerName, String customerName, String offerId, ServiceOrder serviceOrder, boolean fromOffer, Class<?> chatActivity) {
        Intent intent = new Intent(activity, chatActivity);
        intent.putExtra("ServiceOrder", serviceOrder);
        intent.putExtra("SERVICE_ID", serviceOrder.getService_id());
        intent.putExtra("OFFER_ID", offerId);
        intent.putExtra("open_via_offer", fromOffer);
        return intent;
    }
}
