/*
 * Same as UtilsApi, but through RetrofitClientOffice and its own base URL, so the one interface
 * reaches both.
 */
package com.obberel.warehouseman.services.network;

public class UtilsApiOffice {

    public static final String BASE_URL_API_BKS = "https://rest.company.example/olympus/";

    public static BaseApiService getAPIService(){
        return RetrofitClientOffice.getClient(BASE_URL_API_BKS).create(BaseApiService.class);
    }
}
