package com.eltavik.syaanhagent;

import com.dravemex.syannahlibrary.model.OffersClass;

/**
 * Tells the previous-offers screen which earlier offer the agent picked to reuse.
 */
public interface ClientPreviousOfferAction {
    void clickOn(OffersClass offersClass);
}
