package com.galvolin.utils;

/**
 * 一个标记类，所有实现这个接口的类都不混淆所有内容包括成员名和方法名
 * 
 */
public interface NotProguard {

}
