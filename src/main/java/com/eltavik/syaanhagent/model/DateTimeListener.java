/*
 * Callback that hands over a picked day, month, year text and yearPos value.
 */
package com.eltavik.syaanhagent.model;

public interface DateTimeListener {
    void setDate(int day, int month, String year, int yearPos);
}
