/*
 * Creates a BaseApiService whose relative paths resolve against BASE_URL_API_BKS, using
 * RetrofitClient.getClient.
 */
package com.obberel.warehouseman.services.network;

public class UtilsApi {

    public static final String BASE_URL_API_BKS = "https://rest.company.example/warehouse/";

    public static BaseApiService getAPIService(){
        return RetrofitClient.getClient(BASE_URL_API_BKS).create(BaseApiService.class);
    }
}
