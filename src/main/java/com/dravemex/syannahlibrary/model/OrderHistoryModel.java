package com.dravemex.syannahlibrary.model;

import java.util.ArrayList;

/**
 * A page of paid orders.
 */
public class OrderHistoryModel {

    private ArrayList<DataModel> data = new ArrayList<>();

    public ArrayList<DataModel> getData() {
        return data;
    }
}
