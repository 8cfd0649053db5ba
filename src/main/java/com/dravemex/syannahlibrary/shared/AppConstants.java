package com.dravemex.syannahlibrary.shared;

/**
 * Values kept for the life of the process.
 */
public class AppConstants {

    /** Set once the agent's orders screen has shown its chat tooltip in this process. */
    public static boolean firstTimeOpenAgent;
}
