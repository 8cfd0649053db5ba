package com.dravemex.syannahlibrary.model;

import java.util.ArrayList;

/**
 * A service category with the agent's badges or previous work in it.
 */
public class BadageCategories {

    private String categoryId;
    private String category_en;
    private String category_ar;
    private String subCategory_en;
    private String subCategory_ar;
    private ArrayList<BadgesData> badgesData;
    private ArrayList<PreviousWork> previousWork;

    /** lang: "ar" for the Arabic name, anything else for the English one. */
    public String getCategory(String lang) {
        return "ar".equals(lang) ? category_ar : category_en;
    }

    public String getSubCategory(String lang) {
        return "ar".equals(lang) ? subCategory_ar : subCategory_en;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public ArrayList<BadgesData> getBadgesData() {
        return badgesData;
    }

    public ArrayList<PreviousWork> getPreviousWork() {
        return previousWork;
    }
}
