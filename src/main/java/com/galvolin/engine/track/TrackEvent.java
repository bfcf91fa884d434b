/*
 * Holds an event name and a string parameter map with no setters; the map is stored and returned
 * as passed, not copied.
 */
package com.galvolin.engine.track;

import java.util.Map;

public class TrackEvent {
	private String eventName;
	private Map<String, String> params;
	public TrackEvent(String eventName,Map<String, String> params){
		this.eventName=eventName;
		this.params=params;
	}
	public String getEventName() {
		return eventName;
	}
	public Map<String, String> getParams() {
		return params;
	}
	
	
}
