package com.eltavik.syaanhagent.model;

/**
 * Receives a picked date as year, month, formatted string and week.
 */
public interface DateTimeListener {
    void setDate(int year, int month, String date, int week);
}
