package com.dravemex.syannahlibrary.shared;

/**
 * Switches the orders tab.
 */
public interface ChangeTabListner {

    void changeTab(int tab);
}
