/*
 * Marker type with no members that event classes implement and that bounds the type Handle
 * accepts.
 */
package com.galvolin.event;

import com.galvolin.utils.NotProguard;

public interface Event extends NotProguard{
	
}
