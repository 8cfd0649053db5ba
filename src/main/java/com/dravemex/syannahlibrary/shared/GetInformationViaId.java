package com.dravemex.syannahlibrary.shared;

import com.dravemex.syannahlibrary.model.OffersClass;
import com.dravemex.syannahlibrary.model.ServiceOrder;

/**
 * Result of looking up an offer or an order by its id.
 */
public interface GetInformationViaId {

    void getOfferInfo(OffersClass offersClass);

    void getServiceInfo(ServiceOrder serviceOrder);

    void returnErrorMessage(String message);
}
