package com.eltavik.syaanhagent.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eltavik.syaanhagent.R;

/**
 * Base for fragments that share one reusable alert dialog and receive unread-count broadcasts
 * while resumed.
 */
public abstract class BaseFragment extends Fragment {
    public Activity mActivity;
    public TextView mDialogAlertTitle, mDialogAlertMsg, mDialogConfirm, mDialogCancel;
    public ImageView mDialogCloseButton;
    public Dialog alertMessageDialog;
    public RelativeLayout mDialogTopBar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host context is not an Activity, mActivity stays null and onResume/onPause would
        // throw.
        if (context instanceof Activity) {
            this.mActivity = (Activity) context;
        }
    }

    /**
     * This must be called before either setAlertMessage method, which use these fields without
     * null checks. The dialog is not cancelable, so only the close and cancel views dismiss it.
     */
    public void defineAlertMessageDialog(Activity activity) {

        alertMessageDialog = new Dialog(activity);
        alertMessageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertMessageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertMessageDialog.setCancelable(false);
        alertMessageDialog.setContentView(R.layout.dialog_flash_message);

        mDialogTopBar = (RelativeLayout) alertMessageDialog.findViewById(R.id.topbar_relative_layout);
        mDialogAlertTitle = (TextView) alertMessageDialog.findViewById(R.id.textView_alert);
        mDialogAlertMsg = (TextView) alertMessageDialog.findViewById(R.id.textView_msg);
        mDialogConfirm = (TextView) alertMessageDialog.findViewById(R.id.textView_confirm);
        mDialogCancel = (TextView) alertMessageDialog.findViewById(R.id.textView_cancel);
        mDialogCloseButton = (ImageView) alertMessageDialog.findViewById(R.id.close_btn);

        mDialogCloseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertMessageDialog.dismiss();
            }
        });

        mDialogCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertMessageDialog.dismiss();
            }
        });
    }

    public void setAlertMessage(String title, String msg, String confirm, boolean showCancel) {
        mDialogAlertTitle.setText(title);
        mDialogAlertMsg.setText(msg);
        mDialogConfirm.setText(confirm);
        mDialogCancel.setVisibility(showCancel == true ? View.VISIBLE : View.GONE);

        alertMessageDialog.show();
    }

    public void setAlertMessageAutoLink(String title, String msg, String confirm, boolean showCancel) {
        // title must be non-null. Hiding is one-way: nothing here makes the top bar visible again
        // for a later call on the same dialog.
        if (title.isEmpty()) mDialogTopBar.setVisibility(View.GONE);

        mDialogAlertTitle.setText(title);
        mDialogAlertMsg.setText(msg);
        // Only email addresses become links; URLs and phone numbers stay plain text.
        Linkify.addLinks(mDialogAlertMsg, Linkify.EMAIL_ADDRESSES);
        mDialogAlertMsg.setLinksClickable(true);
        mDialogConfirm.setText(confirm);
        mDialogCancel.setVisibility(showCancel == true ? View.VISIBLE : View.GONE);

        alertMessageDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh receiver is registered on each resume and unregistered in onPause, so at most
        // one registration exists at a time.
        receiver = new UnreadCountReceiver();
        // The export flag constants exist from API 33. RECEIVER_EXPORTED also accepts this action
        // from other apps.
        if (Build.VERSION.SDK_INT >= 33) {
            mActivity.registerReceiver(receiver, new IntentFilter("totalUnreadCount"), Context.RECEIVER_EXPORTED);
        } else {
            mActivity.registerReceiver(receiver, new IntentFilter("totalUnreadCount"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mActivity.unregisterReceiver(receiver);
    }

    public abstract void updateUnreadCount(String count);

    UnreadCountReceiver receiver;

    public class UnreadCountReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            // extras is null if the broadcast carries none, which throws here. A missing key
            // passes a null count through to updateUnreadCount.
            String count = extras.getString("totalUnreadCount");
            updateUnreadCount(count);
        }

    }
}
