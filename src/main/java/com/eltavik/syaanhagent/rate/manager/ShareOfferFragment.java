package com.eltavik.syaanhagent.rate.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.eltavik.syaanhagent.databinding.SharePopUpDialogNewBinding;

import java.io.File;

/**
 * Dialog that shares the app: the share text with an image, either straight to Facebook,
 * Instagram, Twitter or WhatsApp, or through the system chooser ("more").
 */
public class ShareOfferFragment extends DialogFragment {

    private String postName;
    private String title;
    private String shareUrl;
    private Uri imageUri;

    public ShareOfferFragment() {
    }

    /**
     * postName is the text to share, title the dialog title and shareUrl the subject. The image is
     * imageUri when given, otherwise the file at imagePath (null for text only), shared through
     * the app's FileProvider.
     */
    public void setShareLink(String postName, String title, String shareUrl, Uri imageUri, String imagePath, Context context) {
        this.postName = postName;
        this.title = title;
        this.shareUrl = shareUrl;
        this.imageUri = imageUri;
        if (imageUri == null && imagePath != null) {
            this.imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(imagePath));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SharePopUpDialogNewBinding binding = SharePopUpDialogNewBinding.inflate(inflater, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.textViewAlert.setText(title);
        binding.textShareMessage.setText(postName);

        binding.icShareFb.setOnClickListener(v -> share("com.facebook.katana"));
        binding.icShareInstagram.setOnClickListener(v -> share("com.instagram.android"));
        binding.icShareTwitter.setOnClickListener(v -> share("com.twitter.android"));
        binding.icShareWhatsapp.setOnClickListener(v -> share("com.whatsapp"));
        binding.icShareMore.setOnClickListener(v -> share(null));
        binding.txtLater.setOnClickListener(v -> dismiss());
        binding.txtNoThanks.setOnClickListener(v -> dismiss());
        binding.closeBtn.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    /**
     * Sends to the given app; if it is not installed, or for "more", the chooser lists every app
     * that can take the share.
     */
    private void share(String appPackage) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, shareUrl);
        intent.putExtra(Intent.EXTRA_TEXT, postName);
        if (imageUri != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        if (appPackage != null) {
            try {
                startActivity(new Intent(intent).setPackage(appPackage));
                dismiss();
                return;
            } catch (ActivityNotFoundException e) {
                // not installed: fall through to the chooser
            }
        }
        startActivity(Intent.createChooser(intent, title));
        dismiss();
    }
}
