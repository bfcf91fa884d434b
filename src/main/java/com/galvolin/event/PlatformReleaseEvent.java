package com.galvolin.event;

/**
 * 平台自己释放的事件
 */

public final class PlatformReleaseEvent implements Event{

}
