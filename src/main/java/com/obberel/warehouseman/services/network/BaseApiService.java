/*
 * Declares the server's endpoints for Retrofit, which builds an implementation of this interface;
 * UtilsApi and UtilsApiOffice each do so against their own base URL, and each relative path is
 * resolved against it. GET methods put their arguments in the query string, and @FormUrlEncoded
 * POST methods send theirs as a form body. Each method returns a Call that sends nothing until
 * execute() or enqueue() is called, and a Call runs only once, so a retry needs clone(). Typed
 * results are filled by the client's converter, while ResponseBody results hand back the raw body.
 * Most calls carry a branchId and a timeStamp.
 */
package com.obberel.warehouseman.services.network;

import com.obberel.warehouseman.services.storage.model.ProdukResponse;
import com.obberel.warehouseman.services.storage.model.ProdukRiwayatResponse;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestDetailResponse;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestGroupAksiResponse;
import com.obberel.warehouseman.services.storage.model.SalesmanRequestGroupTanggalResponse;
import com.obberel.warehouseman.services.storage.model.StokGudangLaporanResponse;
import com.obberel.warehouseman.services.storage.model.StokGudangSoResponse;
import com.obberel.warehouseman.services.storage.model.StokSalesmanGroupTanggalResponse;
import com.obberel.warehouseman.services.storage.model.UserResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BaseApiService {

    /**
     * Form POST of the login fields; level is a primitive int, so it is always sent, even as 0,
     * and the parsed reply comes back as a UserResponse.
     */
    @FormUrlEncoded
    @POST("login")
    Call<UserResponse> loginRequest(
            @Field("username") String username,
            @Field("password") String password,
            @Field("level") int level,
            @Field("appName") String appName
    );

    /**
     * Query arguments are appended to the URL; gudangId is boxed, and Retrofit leaves out a query
     * value that is null, so a null gudangId sends the request with branchId only.
     */
    @GET("getStokGudang")
    Call<ProdukResponse> getStokGudang(
            @Query("branchId") String branchId,
            @Query("gudangId") Integer gudangId
    );

    /**
     * In form bodies Retrofit likewise drops fields whose boxed value is null, so any of these
     * four can go missing from the request without an error.
     */
    @FormUrlEncoded
    @POST("setStokAwal")
    Call<ProdukResponse> setStokAwal(
            @Field("adminGudangId") Integer adminGudangId,
            @Field("branchId") String branchId,
            @Field("gudangId") Integer gudangId,
            @Field("timeStamp") Long timeStamp
    );

    @GET("getLastStokLaporan")
    Call<StokGudangLaporanResponse> getLastStokLaporan(
            @Query("branchId") String branchId,
            @Query("gudangId") Integer gudangId,
            @Query("timeStamp") Long timeStamp
    );

    /**
     * listStok and tanggal travel as plain strings, so the caller must serialize the stock list
     * into one string before the call.
     */
    @FormUrlEncoded
    @POST("setStokAkhir")
    Call<ProdukResponse> setStokAkhir(
            @Field("adminGudangId") Integer adminGudangId,
            @Field("branchId") String branchId,
            @Field("gudangId") Integer gudangId,
            @Field("tanggal") String tanggal,
            @Field("listStok") String listStok,
            @Field("timeStamp") Long timeStamp
    );

    @GET("getStokGudangGroupProduk")
    Call<ProdukResponse> getStokGudangGroupProduk(
            @Query("branchId") String branchId,
            @Query("gudangId") Integer gudangId
    );

    @GET("getStokLaporanSo")
    Call<StokGudangSoResponse> getStokLaporanSo(
            @Query("branchId") String branchId,
            @Query("gudangId") Integer gudangId,
            @Query("tanggal") String tanggal,
            @Query("timeStamp") Long timeStamp,
            @Query("condition") String condition
    );

    /**
     * Takes no parameters and returns the body unconverted; an OkHttp ResponseBody holds its
     * connection until it is read or closed.
     */
    @GET("checkUpdate")
    Call<ResponseBody> checkUpdate();

    /**
     * Same parameters as getSalesmanRequestReturDetail, sent to a different path; isValidate and
     * salesmanId are primitives and so are always present in the query.
     */
    @GET("salesmanRequestDetail")
    Call<SalesmanRequestGroupTanggalResponse> salesmanRequestDetail(
            @Query("branchId") String branchId,
            @Query("gudangId") Integer gudangId,
            @Query("isValidate") int isValidate,
            @Query("aksi") String aksi,
            @Query("salesmanId") int salesmanId,
            @Query("tanggalRiwayat") String tanggalRiwayat,
            @Query("condition") String condition,
            @Query("timeStamp") Long timeStamp
    );

    @GET("salesmanrequest")
    Call<SalesmanRequestGroupTanggalResponse> salesmanRequest(
            @Query("branchId") String branchId,
            @Query("gudangId") Integer gudangId,
            @Query("isValidate") int isValidate,
            @Query("aksi") String aksi,
            @Query("timeStamp") Long timeStamp
    );

    /**
     * Posts the request lines as one string field and expects the reply as a
     * SalesmanRequestDetailResponse.
     */
    @FormUrlEncoded
    @POST("setorderbyadmin")
    Call<SalesmanRequestDetailResponse> setOrderByAdmin(
            @Field("branchId") String branchId,
            @Field("gudangId") Integer gudangId,
            @Field("listRequestDetail") String listRequestDetail,
            @Field("timeStamp") Long timeStamp
    );

    /**
     * The ids to delete go as a single string field; the raw reply is left for the caller to read.
     */
    @FormUrlEncoded
    @POST("deleteSalesmanRequest")
    Call<ResponseBody> deleteSalesmanRequest(
            @Field("arrayId") String arrayId
    );

    @GET("getSalesmanRequestRetur")
    Call<SalesmanRequestGroupTanggalResponse> getSalesmanRequestRetur(
            @Query("branchId") String branchId,
            @Query("gudangId") Integer gudangId,
            @Query("isValidate") int isValidate,
            @Query("aksi") String aksi,
            @Query("timeStamp") Long timeStamp
    );

    @GET("produkhistory")
    Call<ProdukRiwayatResponse> produkRiwayatRequest(
            @Query("branchId") String branchId,
            @Query("gudangId") Integer gudangId,
            @Query("produkId") int produkId,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate,
            @Query("timeStamp") Long timeStamp
    );

    @GET("riwayatSalesmanRequest")
    Call<SalesmanRequestGroupAksiResponse> riwayatSalesmanRequest(
            @Query("branchId") String branchId,
            @Query("gudangId") Integer gudangId,
            @Query("isValidate") int isValidate,
            @Query("aksi") String aksi,
            @Query("timeStamp") Long timeStamp
    );

    @GET("getSalesmanRequestReturDetail")
    Call<SalesmanRequestGroupTanggalResponse> getSalesmanRequestReturDetail(
            @Query("branchId") String branchId,
            @Query("gudangId") Integer gudangId,
            @Query("isValidate") int isValidate,
            @Query("aksi") String aksi,
            @Query("salesmanId") int salesmanId,
            @Query("tanggalRiwayat") String tanggalRiwayat,
            @Query("condition") String condition,
            @Query("timeStamp") Long timeStamp
    );

    /**
     * Unlike produkRiwayatRequest, the reply is not mapped to a model and arrives as a raw
     * ResponseBody.
     */
    @GET("stoktotalstoksalesman")
    Call<ResponseBody> produkStokSalesmanRequest(
            @Query("branchId") String branchId,
            @Query("gudangId") Integer gudangId,
            @Query("produkId") int produkId,
            @Query("timeStamp") Long timeStamp
    );

    /**
     * Only branchId and timeStamp are sent here, with no gudangId.
     */
    @GET("getRequestSO")
    Call<StokSalesmanGroupTanggalResponse> getRequestSO (
            @Query("branchId") String branchId,
            @Query("timeStamp") Long timeStamp
    );

    /**
     * Carries no branchId or timeStamp, only the admin id, the confirmKey and the id list as one
     * string.
     */
    @FormUrlEncoded
    @POST("setSoByAdmin")
    Call<ResponseBody> setSoByAdmin(
            @Field("adminGudangId") Integer adminGudangId,
            @Field("confirmKey") String confirmKey,
            @Field("listId") String listId
    );

    /**
     * Narrows by salesman, date string and condition; salesmanId is primitive, so it cannot be
     * left out of the query.
     */
    @GET("getRequestProcessSO")
    Call<StokSalesmanGroupTanggalResponse> getRequestProcessSO(
            @Query("branchId") String branchId,
            @Query("salesmanId") int salesmanId,
            @Query("tanggal") String tanggal,
            @Query("timeStamp") Long timeStamp,
            @Query("condition") String condition
    );

}
