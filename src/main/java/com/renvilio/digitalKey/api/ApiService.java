/*
 * Declares the Retrofit endpoints, each returning an RxJava Observable. login sends the phone
 * number and password as query parameters on a GET, and vouchers posts a user id as a query
 * parameter.
 */
package com.renvilio.digitalKey.api;

import com.renvilio.digitalKey.bean.LoginModel;
import com.renvilio.digitalKey.bean.VoucherBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    // 登录
    @GET("saas/app/login/login")
    Observable<LoginModel> login(
            @Query("phoneNumber") String phoneNumber,
            @Query("password") String password);
    // 获取凭证列表
    @POST("saas/app/voucher/findAllByUserId")
    Observable<VoucherBean> vouchers(
            @Query("userId") String userId);
}
