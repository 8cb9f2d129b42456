/*
 * Delegates to RetrofitClient, so the same server override applies.
 */
package com.obberel.warehouseman.services.network;

import retrofit2.Retrofit;

public class RetrofitClientOffice {

    public static Retrofit getClient(String baseUrl) {
        return RetrofitClient.getClient(baseUrl);
    }
}
