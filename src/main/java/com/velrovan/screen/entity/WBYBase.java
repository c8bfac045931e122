/*
 * Response envelope mapped by Gson: status code, message, and raw data that callers decode
 * themselves.
 */
package com.velrovan.screen.entity;

import com.google.gson.JsonElement;

public class WBYBase {

    private int code;
    private String message;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }
}
