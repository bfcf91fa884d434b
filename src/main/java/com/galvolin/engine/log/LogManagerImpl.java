/*
 * Implements LogManager without declaring any members of its own.
 */
package com.galvolin.engine.log;

import com.galvolin.manager.LogManager;

public class LogManagerImpl implements LogManager {

}
