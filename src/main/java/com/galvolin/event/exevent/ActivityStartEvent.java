/*
 * Event with no members for an activity start; instances carry no data beyond their type.
 */
package com.galvolin.event.exevent;

import com.galvolin.event.Event;

public class ActivityStartEvent implements Event {
}
