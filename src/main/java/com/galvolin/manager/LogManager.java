package com.galvolin.manager;

import com.galvolin.utils.NotProguard;

/*
 * 日志模块
 */
public interface LogManager extends NotProguard {

}
