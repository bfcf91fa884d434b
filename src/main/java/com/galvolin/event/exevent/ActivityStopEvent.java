/*
 * Event with no members for an activity stop; instances carry no data beyond their type.
 */
package com.galvolin.event.exevent;

import com.galvolin.event.Event;

public class ActivityStopEvent implements Event {
}
