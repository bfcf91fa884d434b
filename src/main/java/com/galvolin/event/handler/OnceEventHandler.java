/*
 * EventHandler subtype with no members; UserLoginHandler implements it instead of EventHandler
 * directly.
 */
package com.galvolin.event.handler;

public interface OnceEventHandler extends EventHandler{

}
