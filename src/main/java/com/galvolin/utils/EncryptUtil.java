package com.galvolin.utils;

/**
 * 对字符串进行加密的工具类
 */
public class EncryptUtil implements NotProguard {

    static {
        // The static block loads the native library when the class initializes, so the native
        // methods below resolve before any call reaches them.
        System.loadLibrary("NativeEncrypt");
    }

    /**
     * 核心加密操作都在c++中进行加密
     *
     * @param source 需要被加密的字符串
     * @return 返回经过加密的字符串
     */
    public static String encryptString(String source) {
        return nativeEncrypt(source);
    }

    public static native byte[] nativeAES(String strSrc);

    /**
     * c++里面加密的算法
     *
     * @param str 需要被加密的字符串
     * @return 返回被加密的结果
     */
    private static native String nativeEncrypt(String str);
}
