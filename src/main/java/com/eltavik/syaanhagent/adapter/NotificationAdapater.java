/*
 * Shows each notification as a row with its message and time, shaded by whether it has been read.
 * A tap on the row logs an analytics event and then, after a 10 ms delay, chooses a screen of the
 * hosting NotificationActivity from the notification's type. Whatever the type, the activity is
 * then asked to mark the notification as read, and it is given the row position and the result
 * callback. The adapter casts its context to NotificationActivity on every tap, so it only works
 * when that activity hosts it.
 */
package com.eltavik.syaanhagent.adapter;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.analytics.AnalyticsDataHandle;
import com.eltavik.syaanhagent.ui.activity.NotificationActivity;
import com.dravemex.syannahlibrary.model.Noti;

import java.util.ArrayList;

public class NotificationAdapater extends RecyclerView.Adapter<NotificationAdapater.ViewHolder> {
    private Activity context;
    private ArrayList<Noti> alNotification;
    /**
     * Not used in binding; it is passed on with each mark-as-read call so the activity can report
     * the result for that row.
     */
    private NotificationActivity.ReturnResultNotification returnResultNotification;

    public NotificationAdapater(Activity context, ArrayList<Noti> alNotification,NotificationActivity.ReturnResultNotification returnResultNotification) {
        this.context = context;
        this.alNotification = alNotification;
        this.returnResultNotification = returnResultNotification;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The item is captured when the row is bound, and the click handler reads its fields from
        // this captured object.
        final Noti notificationClass = alNotification.get(position);

        holder.details_text.setText(notificationClass.getMessage());
        holder.datetime_text.setText(notificationClass.getCreated_at());


        // Both branches set the background and the icon, so a recycled row never keeps the read or
        // unread look of an earlier item.
        if (notificationClass.getRead()) {
            holder.item_linear.setBackgroundResource(R.color.noti_read);
            holder.status_img.setImageResource(R.drawable.read);

        } else {
            holder.item_linear.setBackgroundResource(R.color.color_white);
            holder.status_img.setImageResource(R.drawable.unread);
        }

        holder.item_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both this value and tabId below are parsed from getTabId, so it must hold a
                // number or parseInt throws inside the click. For type 4 this value decides
                // between the chat screen and a plain alert.
                final int typeOfService = Integer.parseInt(notificationClass.getTabId());
                final int NotificationType = notificationClass.getTypeOfNotification();

                final String serviceId = notificationClass.getServiceId();

                final String offerId = notificationClass.getOfferId();

                final int tabId = Integer.parseInt(notificationClass.getTabId());

                // The event is logged before any navigation, with the type sent as text, so type 2
                // is sent as "2".
                AnalyticsDataHandle.mPushNotificationClick(context, serviceId, offerId, "" + NotificationType);
                // A Handler made with no looper uses the calling thread's looper. onClick runs on
                // the main thread, so the routing runs there after 10 ms.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        // Only types 1 to 6 open a screen; any other type skips the switch and the
                        // item is just marked as read.
                        switch (NotificationType) {
                            case 1:                // all types of new services

                                ((NotificationActivity) context).showServiceDetails(context, serviceId, false);

                                break;

                            case 2:                // all types of offers

                                // A service id is used first. An id that is empty or literally
                                // "null" counts as missing: with serviceId "null" and offerId
                                // "57", getOfferDetail is called with "57". If both are missing,
                                // nothing opens.
                                if (!TextUtils.isEmpty(serviceId) && !serviceId.equalsIgnoreCase("") && !serviceId.equalsIgnoreCase("null")) {
                                    ((NotificationActivity) context).showOfferDetail(context, serviceId);
                                } else if (!TextUtils.isEmpty(offerId) && !offerId.equalsIgnoreCase("") && !offerId.equalsIgnoreCase("null")) {
                                    ((NotificationActivity) context).getOfferDetail(context, offerId);
                                }

                                break;

                            case 3:                // offer page tab id

                                ((NotificationActivity) context).openTabId(context, tabId);

                                break;

                            case 4:                // new message received

                                // A message only opens the chat screen when the tab id is 4, and
                                // it passes the service, offer, message text and sender id. Any
                                // other tab id just shows the message in an alert.
                                if (typeOfService == 4) {
                                    ((NotificationActivity) context).showCommentChatScreem(context, serviceId,
                                            offerId, notificationClass.getMessage(), notificationClass.getFromUserId());
                                } else {
                                    ((NotificationActivity) context).showAlertMessage(notificationClass.getMessage());
                                }
                                break;

                            case 5:                // ratting tab id

                                ((NotificationActivity) context).openRattingTabId(context, serviceId);

                                break;

                            case 6:        // reminder details

                                ((NotificationActivity) context).displayReminderDetails(context, serviceId);

                                break;

                        }

                        ((NotificationActivity) context).markAsReadNotification(notificationClass.getIdOfNotification(), position,
                                returnResultNotification);
                    }
                }, 10);
            }
        });
    }

    @Override
    public int getItemCount() {
        return alNotification.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView datetime_text, details_text;
        LinearLayout item_linear;
        ImageView michanical_image, status_img;
        ProgressBar mech_image_pb;

        public ViewHolder(View itemView) {
            super(itemView);

            // The child views are looked up once for each inflated row and reused on every bind.
            datetime_text = itemView.findViewById(R.id.datetime_text);
            details_text = itemView.findViewById(R.id.details_text);
            item_linear = itemView.findViewById(R.id.item_linear);
            status_img = itemView.findViewById(R.id.status_img);

            michanical_image = itemView.findViewById(R.id.michanical_image);
            mech_image_pb = itemView.findViewById(R.id.mech_image_pb);


        }
    }

}
