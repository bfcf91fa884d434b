/*
 * Defines the integer codes carried in Response.Result. Zero means success. Values 2 to 6 are
 * marked for inner use and come from client-side transport and parsing failures. The negative
 * values match server ret codes, except -1, which the client uses when there is no network.
 * Response handlers and NetworkUtil.getCommonErrorMessage switch on these constants to pick a
 * message.
 */
package com.galvolin.network;

import com.galvolin.utils.NotProguard;

/**
 * the error codes that can be returned by the SDK
 */
public class NetworkCode implements NotProguard {

    /**
     * Same value as a successful server ret, which the handlers test to choose the success path.
     */
    public static final int NO_ERROR = 0;

    // ----inner use-----//
    public static final int NETWORK_TIMED_OUT = 2;

    public static final int NETWORK_INTERRUPTED = 3;

    /**
     * HttpClientImpl uses this for any HTTP status other than 200.
     */
    public static final int UNKNOWN_SERVER_ERROR = 4;

    /**
     * Also covers protocol errors, I/O errors, unexpected exceptions and unknown request methods,
     * not only failed host lookups.
     */
    public static final int UNKNOWN_HOST_ERROR = 5;

    /**
     * Used when a status 200 body is not JSON or lacks ret, and by handlers when expected data
     * fields are missing.
     */
    public static final int PARSE_JSON_ERROR = 6;

    // ----server errors-----//
    /**
     * 系統錯誤
     */
    public static final int SERVER_ERROR = -10;

    /**
     *網路無法使用
     */
    public static final int NETWORK_NOT_AVAILABLE = -1;

    /**
     * appkey or appid is invalid;
     * 系統錯誤
     */
    public static final int INVALID_APP = -6;

    /**
     *輸入參數錯誤
     */
    public static final int PARAMS_ERROR = -5;

    /**
     * token 失效
     */
    public static final int TOKEN_INVALID = -16;

    public static final int USER_HAS_BIND_MOBILE = -163;

    /**
     * RegisterResponseHandler maps this code to the password-format message.
     */
    public static final int PASSWORD_ERROR = -101;

    public static final int USERNAME_PASSWORD_ERROR = -104;

    /**
     * 已有相同用戶名
     */
    public static final int USERNAME_EXISTS = -107;

    /**
     * 用户名不合法
     */
    public static final int USERNAME_INVALID = -113;

    /**
     * RegisterResponseHandler maps this code to the username-format message.
     */
    public static final int USERNAME_ERROR = -100;

    /**
     * 手機號碼不合法
     */
    public static final int MOBILE_INVALID = -121;

    /**
     * 手機號碼已被綁定
     */
    public static final int MOBILE_HAS_BIND = -120;

    /**
     * 郵箱格式不合法
     */
    public static final int EMAIL_FORMAT_INCORRECT = -116;

    /**
     * 郵箱已綁定
     */
    public static final int EMAIL_HAS_BEEN_BOUND = -117;

    /**
     * 郵箱未註冊
     */
    public static final int EMAIL_NOT_REGISTERED = -118;

    public static final int CODE_ERROR = -122;

    /**
     * 支付密碼錯誤
     */
    public static final int PAY_PASSWORD_ERROR = -405;

    /**
     * 支付問題過期
     */
    public static final int PAY_ASK_INVALID = -403;

    /**
     * 支付問題答案錯誤
     */
    public static final int PAY_ANSWER_ERROR = -404;

    /**
     * 支付密碼無效
     */
    public static final int PAY_PASSWORD_INVALID = -401;

    /**
     * 訂單號不存在
     */
    public static final int PAY_ORDERID_NOT_EXISTS = -19032;

    /**
     * 訂單驗證失敗
     */
    public static final int PAY_VERIFY_ORDER_FAILED = -19033;

    /**
     * 訂單驗證超時
     */
    public static final int PAY_VERIFY_ORDER_TIMED_OUT = -19034;
}
