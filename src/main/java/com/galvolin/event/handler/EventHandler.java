/*
 * Marker with no members that AccountEventHandler and, through OnceEventHandler, UserLoginHandler
 * build on.
 */
package com.galvolin.event.handler;

import com.galvolin.utils.NotProguard;

public interface EventHandler extends NotProguard
{ }
