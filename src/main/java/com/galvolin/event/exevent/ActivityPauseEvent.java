/*
 * Event with no members for an activity pause; instances carry no data beyond their type.
 */
package com.galvolin.event.exevent;

import com.galvolin.event.Event;

public class ActivityPauseEvent implements Event {
}
