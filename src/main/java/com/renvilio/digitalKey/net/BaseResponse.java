/*
 * Gson model for the common status fields of a server reply, mapping res_code and res_error onto
 * public fields.
 */
package com.renvilio.digitalKey.net;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * @ClassName: BaseResponse
 * @Description: 服务器返回的基本信息
 */
public class BaseResponse {
    /**
     * Shared static value that HandleErrorInterceptor compares with each reply's code field.
     */
    public static int ERROR_CODE;

    @SerializedName("res_code")
    @Expose
    public Integer responseCode;

    @SerializedName("res_error")
    @Expose
    public String responseError;
}
