/*
 * Binds the activity_bank_deposit layout to four typed children under a LinearLayout root. inflate
 * builds the tree and hands its root to bind, which checks the ids in order. bind throws
 * NullPointerException naming the first one missing, so a returned binding never has null fields.
 */
package com.eltavik.syaanhagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltavik.syaanhagent.R;

public final class ActivityBankDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layUploadReceipt;

  /**
   * A TextView, not a Button. bind rejects any widget at recent_locations_btn that is not a
   * TextView or subclass.
   */
  @NonNull
  public final TextView recentLocationsBtn;

  /**
   * This class keeps the reference only; it never reads or changes the entered text.
   */
  @NonNull
  public final EditText textEdit;

  @NonNull
  public final TextView textHeader;

  private ActivityBankDepositBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layUploadReceipt, @NonNull TextView recentLocationsBtn,
      @NonNull EditText textEdit, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.layUploadReceipt = layUploadReceipt;
    this.recentLocationsBtn = recentLocationsBtn;
    this.textEdit = textEdit;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the LinearLayout root as the return value for bind, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_bank_deposit, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankDepositBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so a missing lay_upload_receipt is reported even when later ids are also
      // absent.
      id = R.id.lay_upload_receipt;
      RelativeLayout layUploadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (layUploadReceipt == null) {
        break missingId;
      }

      id = R.id.recent_locations_btn;
      TextView recentLocationsBtn = ViewBindings.findChildViewById(rootView, id);
      if (recentLocationsBtn == null) {
        break missingId;
      }

      id = R.id.textEdit;
      EditText textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      return new ActivityBankDepositBinding((LinearLayout) rootView, layUploadReceipt,
          recentLocationsBtn, textEdit, textHeader);
    }
    // id still holds the failed lookup, for example R.id.textHeader when only that view is absent.
    // getResourceName renders it as a package:id/textHeader style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
