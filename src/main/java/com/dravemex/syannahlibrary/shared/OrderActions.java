/*
 * Callback interface through which an order list passes a tapped row's ServiceOrder, with its list
 * position or the tapped view, to the hosting screen; the sort method carries no order.
 */
package com.dravemex.syannahlibrary.shared;

import android.view.View;

import com.dravemex.syannahlibrary.model.ServiceOrder;

/**
 * Actions on an order row that the order lists offer.
 */
public interface OrderActions {

    void showDetails(ServiceOrder serviceOrder, int position);

    void contact(ServiceOrder serviceOrder, View contactOption);

    void openChatScreen(ServiceOrder serviceOrder, int position);

    void viewRatingClick(ServiceOrder serviceOrder, int position);

    void viewOfferDetailsScreen(ServiceOrder serviceOrder, int position);

    void viewPayNowClick(ServiceOrder serviceOrder, int position);

    void openSortActivity();
}
