/*
 * One customer review read from JSON, with the rating, comment, image, mobile, price, category,
 * subcategory and completion date kept as received strings and exposed through getters only.
 */
package com.dravemex.syannahlibrary.model;

/**
 * One review of the agent.
 */
public class RateDetailsClass {

    /**
     * The rating is kept as a string, so any numeric use needs parsing first, and empty or
     * non-numeric text fails that parse.
     */
    private String companyRate;
    private String companycomment;
    private String image;
    private String mobile;
    private String price;
    private String category;
    private String sub_category;
    private String clientCompletedDate;

    public String getCompanyRate() {
        return companyRate;
    }

    public String getCompanycomment() {
        return companycomment;
    }

    public String getImage() {
        return image;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPrice() {
        return price;
    }

    public String getCategory() {
        return category;
    }

    public String getSub_category() {
        return sub_category;
    }

    public String getClientCompletedDate() {
        return clientCompletedDate;
    }
}
