package com.velrovan.screen;

/**
 * Both fields are non-final, so any code may reassign them.
 */
public class WBYConstants {

    /**
     * Icon image URL
     */
    public static String A = "https://icons-one.example/icon/1590564748946-200-7-1.png";

    /**
     * Icon image URL
     */
    public static String B = "https://icons-two.example/icon/1590564749124-200-7-1.png";
}
