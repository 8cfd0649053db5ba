package com.dravemex.syannahlibrary;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.dravemex.syannahlibrary.model.ServiceOrder;
import com.dravemex.syannahlibrary.model.ServiceProvider;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.eltavik.syaanhagent.ui.activity.ReportOrderActivity;

import io.intercom.android.sdk.Intercom;

/**
 * Entry points of the agent's chats: the support chat (Intercom messenger) and the report of an
 * order.
 */
public final class ChatRegistration {

    private ChatRegistration() {
    }

    /**
     * Opens the support chat as the signed-in agent. The agent is registered with Intercom under
     * the same id and attributes the app uses at sign-in ("syaanh_company_" + provider id), so the
     * conversation is tied to the agent; progressBar shows while that runs.
     */
    public static void clickOnChatOptAgent(Activity activity, ProgressBar progressBar, ServiceProvider serviceProvider) {
        progressBar.setVisibility(View.VISIBLE);
        if (serviceProvider != null) {
            AppUtility.registerIntercommUser("syaanh_company_" + serviceProvider.getProviderId(),
                    AppUtility.getUserAttributesInterComm(activity, serviceProvider.getProviderNumber(),
                            serviceProvider.getEmail(), serviceProvider.getProviderName()));
        }
        Intercom.client().displayMessenger();
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Opens the report screen for the order; without an order there is nothing to report.
     */
    public static void clickOnChatReport(Activity activity, ServiceOrder order) {
        if (order == null) {
            return;
        }
        Intent intent = new Intent(activity, ReportOrderActivity.class);
        intent.putExtra("SERVICE_ID", order.getService_id());
        activity.startActivity(intent);
    }
}
