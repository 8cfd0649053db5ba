/*
 * Callback that hands over a picked hour, minute and meridiem string.
 */
package com.eltavik.syaanhagent.model;

public interface TimerListener {
    void setTime(int hour, int minute, String meridiem);
}
