/*
 * Holds user-facing message texts as mutable public static fields that other code reads directly;
 * VerifyUtil, for one, returns them as its validation errors. No field is given a value here, so
 * each starts as null until it is assigned at runtime. Because VerifyUtil treats a null result as
 * success, the validation messages must be filled in before any validator runs. The fields are
 * grouped loosely by topic: form checks, hints, dialogs and account results, splash and currency,
 * network errors, loading text, payment and security questions, and update checks.
 */
package com.galvolin.utils;

/**
 * 字符串资源类
 * 
 */
public class GalvolinString implements NotProguard {
    /**
     * VerifyUtil returns the blank and format entries in this group, plus confirm_password_differ,
     * whenever the matching field fails its check.
     */
    public static String code_format_incorrect;
    public static String code_blank;
    public static String email_format_incorrect;
    public static String email_blank;
    public static String confirm_password_format_incorrect;
    public static String confirm_password_differ;
    public static String confirm_password_blank;
    public static String password_format_incorrect;
    public static String password_blank;
    public static String mobile_format_incorrect;
    public static String mobile_blank;
    public static String username_format_incorrect;
    public static String username_blank;
    public static String displayname_blank;
    public static String displayname_format_incorrect;
    public static String code_error;
    public static String mobile_bind_exisit;

    public static String password_hint;
    public static String email_hint;
    public static String username_hint;
    public static String mobile_bind_faild;

    public static String user_guest;
    public static String main_activity;
    public static String exit_title;
    public static String exit_cancel;
    public static String exit_confirm;
    public static String account_exisit;
    public static String register_faild;
    public static String update;
    public static String mobile_bind_success;
    public static String account_update_success;
    public static String about_title;
    public static String about_content;

    public static String detil_list_recent;
    public static String moblie_already_unbind;
    public static String moblie_unbind_success;
    public static String username_exists;
    /**
     * The five splash paths are separate fields rather than an array, so code reading them has to
     * name each one.
     */
    public static String splash_path_1;
    public static String splash_path_2;
    public static String splash_path_3;
    public static String splash_path_4;
    public static String splash_path_5;
    /**
     * splash_duration is a String like the rest, so a reader that needs a number must parse it.
     */
    public static String splash_duration;
    public static String seconds;

    public static String currency_cny;
    public static String reload;

    public static String network_not_available;
    public static String network_unknown_error;
    public static String network_login_password_incorrect;
    public static String network_password_error;
    public static String network_mobile_invalid;
    public static String network_ori_password_error;
    public static String network_mobile_has_bind;
    public static String network_register_username_exists;
    public static String sevenga_network_username_exists;
    public static String network_timed_out;

    public static String network_loading_loading;
    public static String network_loading_pay;
    public static String network_loading_login;

    public static String secure_question_empty_tips ;
    public static String network_pay_ask_invalid;
    public static String network_pay_answer_error;
    public static String network_pay_password_invalid;
    public static String network_pay_password_error;
    public static String pay_pwd_set_success;
    public static String account_pwd_set_success;
    public static String secure_question_set_success;
    public static String network_email_not_exists;
    public static String network_email_has_been_bound;
    public static String update_check_title_net;
    public static String update_check_content_net;
    public static String update_check_title_net_error;
    public static String update_check_content_net_error;
    public static String update_success_install;
}
