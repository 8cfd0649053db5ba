package com.eltavik.syaanhagent.rate.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.databinding.AppRaterNewBinding;

import java.util.Random;

/**
 * Asks the agent to rate the app in the store. The prompt comes up by itself on the main screen
 * once enough launches, days and visits to the main screen (events) have passed; after "later"
 * the count starts again with the second set of thresholds. "Rate now" and "never" stop it for
 * good. Canceling a dialog that has a Rate as its cancel listener counts as "later".
 */
public class Rate implements DialogInterface.OnCancelListener {

    private static final String PREFS = "rate_manager";
    private static final String KEY_LAUNCHES = "launches";
    private static final String KEY_EVENTS = "events";
    private static final String KEY_SINCE = "since";
    private static final String KEY_POSTPONED = "postponed";
    private static final String KEY_DONE = "done";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** The main activity the prompt is shown over. */
    public static Context context;
    /** While true the prompt may still come up by itself in this session; cleared once shown. */
    public static boolean showInSecion;

    // {launches, days, events, chance in percent} before the first prompt and after "later"
    private static int[] firstPrompt;
    private static int[] nextPrompt;
    private static String appPackage;
    private static String title;
    private static String message;
    private static String rateNow;
    private static String later;
    private static String never;
    // set while a screen that must not be interrupted is open
    private static boolean hold;
    private static Dialog dialog;

    public static void configure(FragmentManager fragmentManager, Context activity,
                                 int launches, int days, int events, int chance,
                                 int nextLaunches, int nextDays, int nextEvents, int nextChance,
                                 String packageName, String rateTitle, String rateMessage,
                                 String rateNowText, String laterText, String neverText,
                                 boolean showInSession) {
        context = activity;
        firstPrompt = new int[]{launches, days, events, chance};
        nextPrompt = new int[]{nextLaunches, nextDays, nextEvents, nextChance};
        appPackage = packageName;
        title = rateTitle;
        message = rateMessage;
        rateNow = rateNowText;
        later = laterText;
        never = neverText;
        showInSecion = showInSession;
    }

    /** Counts a launch; the first one starts the day count. */
    public static void onCreate() {
        SharedPreferences prefs = prefs();
        SharedPreferences.Editor editor = prefs.edit().putInt(KEY_LAUNCHES, prefs.getInt(KEY_LAUNCHES, 0) + 1);
        if (!prefs.contains(KEY_SINCE)) {
            editor.putLong(KEY_SINCE, System.currentTimeMillis());
        }
        editor.apply();
    }

    /** Counts an event and shows the prompt when the thresholds are met. */
    public static void onResume() {
        SharedPreferences prefs = prefs();
        int events = prefs.getInt(KEY_EVENTS, 0) + 1;
        prefs.edit().putInt(KEY_EVENTS, events).apply();
        if (!showInSecion || hold || prefs.getBoolean(KEY_DONE, false)) {
            return;
        }
        int[] limits = prefs.getBoolean(KEY_POSTPONED, false) ? nextPrompt : firstPrompt;
        long days = (System.currentTimeMillis() - prefs.getLong(KEY_SINCE, System.currentTimeMillis())) / DAY_MILLIS;
        if (prefs.getInt(KEY_LAUNCHES, 0) >= limits[0] && days >= limits[1] && events >= limits[2]
                && new Random().nextInt(100) < limits[3]) {
            showInSecion = false;
            showDialog();
        }
    }

    public static void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        context = null;
    }

    /** Shows the prompt now, whatever the counts are. */
    public static void showDialog() {
        if (context == null || ((Activity) context).isFinishing() || (dialog != null && dialog.isShowing())) {
            return;
        }
        AppRaterNewBinding binding = AppRaterNewBinding.inflate(LayoutInflater.from(context));
        binding.textViewAlert.setText(title);
        binding.txtMessage.setText(message);
        binding.btnVote.setText(rateNow);
        binding.btnLater.setText(later);
        binding.btnNever.setText(never);

        dialog = new Dialog(context, R.style.CustomDialogTheme);
        dialog.setContentView(binding.getRoot());
        dialog.setOnCancelListener(new Rate());
        binding.btnVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs().edit().putBoolean(KEY_DONE, true).apply();
                openStore();
                dialog.dismiss();
            }
        });
        binding.btnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postpone();
                dialog.dismiss();
            }
        });
        binding.btnNever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs().edit().putBoolean(KEY_DONE, true).apply();
                dialog.dismiss();
            }
        });
        binding.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /** True while a screen that must not be interrupted (making an offer) is open. */
    public static void doneDisplayDialog(boolean isHeld) {
        hold = isHeld;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (context != null) {
            postpone();
        }
    }

    /** "Later": the counts start again and the second thresholds apply. */
    private static void postpone() {
        prefs().edit()
                .putBoolean(KEY_POSTPONED, true)
                .putInt(KEY_LAUNCHES, 0)
                .putInt(KEY_EVENTS, 0)
                .putLong(KEY_SINCE, System.currentTimeMillis())
                .apply();
    }

    private static void openStore() {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
        }
    }

    private static SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
