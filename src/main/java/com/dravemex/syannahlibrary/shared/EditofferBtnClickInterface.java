package com.dravemex.syannahlibrary.shared;

/**
 * "Edit offer" inside a chat message.
 */
public interface EditofferBtnClickInterface {

    void editOfferBtnClick(int position);
}
