/*
 * Declares the single callback that receives TrackManager.TrackData records for tracking.
 */
package com.galvolin.engine.track;

import com.galvolin.manager.TrackManager;
import com.galvolin.utils.NotProguard;

public interface Tracker extends NotProguard{
	void trackEvent(TrackManager.TrackData event);
}
