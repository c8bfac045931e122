/*
 * Retrofit API with three form-encoded POST endpoints; each sends its map as form fields and emits
 * the reply on an Observable as a WBYBase envelope.
 */
package com.velrovan.screen.net;

import com.velrovan.screen.entity.WBYBase;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WBYNetApi {

    @FormUrlEncoded
    @POST("getUserData")
    Observable<WBYBase> getUserData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getVideo")
    Observable<WBYBase> getVideo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("chat")
    Observable<WBYBase> chat(@FieldMap Map<String, String> params);
}
