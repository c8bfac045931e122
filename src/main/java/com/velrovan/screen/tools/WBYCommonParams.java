/*
 * Builds a fresh map of two fixed app fields on each call, ready for callers to extend.
 */
package com.velrovan.screen.tools;

import java.util.HashMap;

public class WBYCommonParams {

    public static HashMap<String, String> commonParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", "com.velrovan.screen");
        params.put("version", "1.0");
        return params;
    }
}
