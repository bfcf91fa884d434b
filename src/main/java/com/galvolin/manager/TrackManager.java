package com.galvolin.manager;

import com.galvolin.engine.track.TrackEvent;
import com.galvolin.engine.track.Tracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands every tracked event to each tracker of the run config.
 */
public class TrackManager {

	private List<Tracker> trackers;

	/**
	 * The list is kept as given. A null list makes trackEvent throw, and an empty list tracks
	 * nothing.
	 */
	public TrackManager(List<Tracker> trackers) {
		this.trackers = trackers;
	}

	public void trackEvent(Event event) {
		TrackData data = new TrackData(event);
		// Every tracker receives the same TrackData object.
		for (Tracker tracker : trackers)
			tracker.trackEvent(data);
	}

	/**
	 * An event name and its parameters, built with chained put calls.
	 */
	public static class Event {
		private String name;
		private Map<String, String> params = new HashMap<String, String>();

		public Event(String name) {
			this.name = name;
		}

		/**
		 * A repeated key replaces the earlier value.
		 */
		public Event put(String key, String value) {
			params.put(key, value);
			return this;
		}
	}

	/**
	 * What a tracker receives: the event's name and parameters.
	 */
	public static class TrackData extends TrackEvent {
		TrackData(Event event) {
			super(event.name, event.params);
		}
	}
}
