/*
 * Holds one chat comment: isAgent, isImage and for_offer as int flags, plus text, image, user
 * name, time, company type and isCompany as strings. The string fields start as "" rather than
 * null, and the int flags start at 0.
 */
package com.dravemex.syannahlibrary.model;

/**
 * One comment of an order's chat.
 */
public class CommentChatModel {

    /**
     * isAgent and isImage are ints here, while isCompany below is a String, so checks on each
     * differ.
     */
    private int isAgent;
    private int isImage;
    private int for_offer;
    private String mCommentText = "";
    private String image = "";
    private String username = "";
    private String time = "";
    private String companyType = "";
    private String isCompany = "";

    public int getIsAgent() {
        return isAgent;
    }

    public int getIsImage() {
        return isImage;
    }

    public int getFor_offer() {
        return for_offer;
    }

    public String getmCommentText() {
        return mCommentText;
    }

    public String getImage() {
        return image;
    }

    public String getUsername() {
        return username;
    }

    public String getTime() {
        return time;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getIsCompany() {
        return isCompany;
    }
}
