package com.dravemex.syannahlibrary;

import com.dravemex.syannahlibrary.model.CardModel;

/**
 * Taps on a row of the saved cards list: the row itself, or its delete button.
 */
public interface SavedCardItemClickCallBack {

    void clickPosition(CardModel cardModel, int position);

    void clickPositionRemove(CardModel cardModel, int position);
}
