package com.eltavik.syaanhagent.DateTimeWheel.DateWheel;

/**
 * Told the index of the item a wheel has settled on.
 */
public interface LoopListener {
    void onItemSelect(int item);
}
