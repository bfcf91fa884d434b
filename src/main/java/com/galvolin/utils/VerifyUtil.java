/*
 * Validates single form fields with regular expressions: username, password and its confirmation,
 * mobile number, email, and a six-digit code. Each method is static and keeps no state, compiles
 * its pattern on every call, and can be called in any order. notEmpty offers the same
 * trimmed-blank test as a plain boolean.
 */
package com.galvolin.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each validator returns null on success and otherwise the matching GalvolinString message,
 * checking blank before format.
 */
public class VerifyUtil {

    public static String validateUsername(String username) {
        String result = null;
        if (username == null || username.trim().equals("")) {
            result = GalvolinString.username_blank;
        } else { // 用户名须由英文和数字共同组成且长度为6~15，或者为手机号
            // The lookaheads reject input that is all digits or all letters, so "abc123" passes
            // but "abcdefg" fails; an 11-digit number starting with 1 passes through the mobile
            // pattern instead. This pattern sees the untrimmed text, while the mobile pattern sees
            // the trimmed text.
            Pattern p = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,15}$");
            Matcher m = p.matcher(username);
            Matcher mobileMatcher = Pattern.compile("^1[0-9]{10}$").matcher(username.trim());
            if(!m.matches() && !mobileMatcher.matches()) {
                result = GalvolinString.username_format_incorrect;		 
            }
        }
        return result;
    }

    /**
     * 验证确认密码是否与第一次输入的密码一致
     */
    public static String validateConfirmPassword(String password, String confirmPassword) {
    	String result = null;
    	//确保confirmPassword不为空
    	if(confirmPassword == null || confirmPassword.equals("")) {
    		result = GalvolinString.confirm_password_blank;
    	} else {
    		//两个密码是否一致
    		if(!password.equals(confirmPassword)) {
    			result = GalvolinString.confirm_password_differ;
    		}else {
    			Pattern p = Pattern.compile("^[0-9A-Za-z]{6,32}$");
    			Matcher m = p.matcher(confirmPassword);
    			if (!m.matches()) {
    				result = GalvolinString.confirm_password_format_incorrect;
    			}
    		}
    	}
    	return result;
    }

   
    /**
     * 验证手机号是不是有效的手机号首字母是1
     */
    public static String validateMobile(String mobile) {
    	String result = null;
    	if(mobile == null || mobile.trim().equals("")) {
			result = GalvolinString.mobile_blank;
    	} else {
			Pattern p = Pattern.compile("^1[0-9]{10}$");
			// The input is trimmed first, so " 13912345678 " passes.
			Matcher m = p.matcher(mobile.trim());
			if(!m.matches()) {
				result = GalvolinString.mobile_format_incorrect;
			}
    	}
		return result;
    }

    /**
     * 验证密码是不是可用并返回正确信息
     * 
     * @param password 需要验证的密码
     * @return 成功返回null反之返回需要提示的信息
     */
    public static String validatePassword(String password) {
        String result = null;
        // 有效的密码为：由数字和英文组成
        if (password == null || password.trim().equals("")) {
            result = GalvolinString.password_blank;
        } else {
			Pattern p = Pattern.compile("^[0-9A-Za-z]{6,32}$");
			// Blankness is tested on trimmed text but the pattern runs on the raw text, so "
			// abc123" is not blank yet fails the format check.
			Matcher m = p.matcher(password);
			System.out.println(m.matches()+"verify password : ");
			if (!m.matches()) {
				result = GalvolinString.password_format_incorrect;
			}

		}
        return result;
    }

    /**
     * 验证邮箱的正则表达式
     */
    public static String validateEmail(String email) {
        String result = null;
        if (email == null || email.trim().equals("")) {
            result = GalvolinString.email_blank;
        } else {
            Pattern p = Pattern.compile("^(\\w)+(\\.\\w+)*@(\\w)+((\\.\\w+)+)$");
            Matcher m = p.matcher(email);
            if (!m.matches()) {
                result = GalvolinString.email_format_incorrect;
            }
        }
        return result;
    }


    /**
     * 验证验证码是否符合要求，即6位数字
     */
    public static String validateCode(String code) {
        String result = null;
        if (code == null || code.trim().equals("")) {
            result = GalvolinString.code_blank;
        } else {
            // The code is not trimmed, so "123456 " fails; only exactly six digits pass.
            Pattern p = Pattern.compile("^\\d{6}$");
            Matcher m = p.matcher(code);
            if (!m.matches()) {
                result = GalvolinString.code_format_incorrect;
            }
        }
        return result;
    }

    public static boolean notEmpty(String text) {
    	return text != null && !text.trim().equals("");
    }
}
