/*
 * Decodes a JSON array element into a List of the given class, using one shared Gson and a
 * parameterized List type.
 */
package com.velrovan.screen.tools;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class WBYGsonUtil {

    private static final Gson gson = new Gson();

    public static <T> List<T> GsonToList(JsonElement data, Class<T> cls) {
        return gson.fromJson(data, TypeToken.getParameterized(List.class, cls).getType());
    }
}
