package com.dravemex.syannahlibrary.model;

/**
 * Listener type for changes of an order's status.
 */
public interface ServiceStatusInterface {
}
