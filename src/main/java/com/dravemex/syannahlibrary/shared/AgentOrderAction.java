/*
 * Callbacks an orders list raises for the agent's actions on one row, each passing that row's
 * ServiceOrder and its list position, on top of those OrderActions declares.
 */
package com.dravemex.syannahlibrary.shared;

import com.dravemex.syannahlibrary.model.ServiceOrder;

/**
 * The agent's own actions on an order row: offers, visits and completing the service.
 */
public interface AgentOrderAction extends OrderActions {

    void makeOfferClick(ServiceOrder serviceOrder, int position);

    void EditOfferClick(ServiceOrder serviceOrder, int position);

    void complete(ServiceOrder serviceOrder, int position);

    /**
     * Unlike complete, this also passes a status string chosen by the caller.
     */
    void serviceComplete(ServiceOrder serviceOrder, int position, String status);

    void showCustomerDetails(ServiceOrder serviceOrder, int position);

    void actionVisitCustomerYes(ServiceOrder serviceOrder, int position);

    void actionVisitCustomerNo(ServiceOrder serviceOrder, int position);

    void actionCloseVisit(ServiceOrder serviceOrder, int position);
}
