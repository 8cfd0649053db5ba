/*
 * Static helpers shared across screens. They open a share fragment with a bundled image, put "0."
 * in a price field whose text starts with a dot, copy a ServiceOrder into Intent extras, and show
 * an update prompt that opens the app's store listing. None keeps state; each works only on the
 * arguments passed in.
 */
package com.eltavik.syaanhagent.support;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.rate.manager.Rate;
import com.eltavik.syaanhagent.rate.manager.ShareOfferFragment;
import com.dravemex.syannahlibrary.model.Images;
import com.dravemex.syannahlibrary.model.OffersClass;
import com.dravemex.syannahlibrary.model.ServiceOrder;
import com.dravemex.syannahlibrary.shared.AppUtility;

public class SupportedClass{

    /**
     * Configures the fragment with the post name, a localized company share text, the URL and the
     * string loadImage returns for a drawable, then shows it with no tag.
     */
    public static void shareViaDialogCompany(Context context, String shareUrl, String postName, ShareOfferFragment shareOfferFragment, FragmentManager supportFragmentManager) {
        shareOfferFragment.setShareLink(postName, context.getString(R.string.txt_share_syaanh_company), shareUrl, null, loadImage(context, R.drawable.ic_syaanh_share_company), context);
        shareOfferFragment.show(supportFragmentManager,null);
    }

    /**
     * Acts only when the text starts with "."; the whole field is then replaced by "0." and the
     * cursor moved to the end, so ".5" leaves "0.". Empty text is ignored.
     */
    public static void forPaddingZero(String s, EditText idEtPrice) {
        if (!s.isEmpty()) {
            if (s.length()>0) {
                if (s.startsWith(".")) {
                    idEtPrice.setText("0." + "");
                    idEtPrice.setSelection(idEtPrice.getText().length());
                }
            }
        }
    }


    /**
     * Decodes the drawable resource into a Bitmap and returns the string that
     * AppUtility.saveImageBitmapToSDCard gives back for it.
     */
    private static String loadImage(Context context,int resId){
        return AppUtility.saveImageBitmapToSDCard(context, BitmapFactory.decodeResource(context.getResources(),resId),true);
    }

    /**
     * Puts the whole order under "ServiceOrder" and also copies single fields under separate keys,
     * so receiving screens must read these exact key strings.
     */
    public static void addIntentData(Intent intent, ServiceOrder serviceOrder) {
        intent.putExtra("ServiceOrder",serviceOrder);

        intent.putExtra("SERVICE_NAME", serviceOrder.getCategory());
        intent.putExtra("AREA_NAME", serviceOrder.getAreas());
        intent.putExtra("LOCATION_NAME", serviceOrder.getLocation());
        intent.putExtra("CLIENT_LATITUDE", serviceOrder.getLatitude());
        intent.putExtra("CLIENT_LONGITUDE", serviceOrder.getLongitude());
        intent.putExtra("PHONE_NUMBER", serviceOrder.getMobile());
        // IS_ACCEPTED is true for any type ID except "1".
        intent.putExtra("IS_ACCEPTED", !serviceOrder.getTypeID().equals("1"));
        intent.putExtra("PREFERED_TIME", serviceOrder.getDeliveryTime());
        intent.putExtra("NOTICES", serviceOrder.getNotes());
        intent.putExtra("ATTACHED_PHOTO", serviceOrder.getImage());
        intent.putExtra("ORDER_NUMBER", serviceOrder.getService_id());
        intent.putExtra("CREATED_AT", serviceOrder.getCreated_at());

        // Up to three image paths go into numbered extras, each only when the list is long enough,
        // and only the first accepted offer's id is sent. The casts require the lists to hold
        // Images and OffersClass objects.
        if(serviceOrder.getImage().size()>0)intent.putExtra("ATTACHED_PHOTO1", ((Images) serviceOrder.getImage().get(0)).getImagePath());
        if(serviceOrder.getImage().size()>1)intent.putExtra("ATTACHED_PHOTO2", ((Images) serviceOrder.getImage().get(1)).getImagePath());
        if(serviceOrder.getImage().size()>2)intent.putExtra("ATTACHED_PHOTO3", ((Images) serviceOrder.getImage().get(2)).getImagePath());

        if(serviceOrder.getAcceptedOffers().size()>0)intent.putExtra("OFFER_ID", ((OffersClass) serviceOrder.getAcceptedOffers().get(0)).getOfferId());
    }


    /**
     * Builds and shows a cancelable custom dialog carrying the given message.
     */
    public static void appUpdateDialog(final Activity activity, String newMsg) {

        final Dialog updateDialog = new Dialog(activity, R.style.CustomDialogTheme);
        updateDialog.setContentView(R.layout.dialog_app_update_message);
        updateDialog.setCancelable(true);
        // A new Rate runs when the dialog is cancelled, e.g. by the back button; dismiss(), which
        // the buttons here use, does not trigger it.
        updateDialog.setOnCancelListener(new Rate());

        ImageView closeBtn = updateDialog.findViewById(R.id.close_btn);
        TextView confirm_btn = updateDialog.findViewById(R.id.textView_confirm);
        TextView cancel_btn = updateDialog.findViewById(R.id.textView_cancel);
        TextView updatemsgtext = updateDialog.findViewById(R.id.textView_msg);
        updatemsgtext.setText(newMsg);
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String appPackageName = activity.getPackageName(); // getPackageName() from Context or Activity object
                try {
                    // The market URI opens the store app; when no activity can handle it, the same
                    // listing is opened as a web page instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

                updateDialog.dismiss();
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
            }
        });

        updateDialog.show();
    }
}
