/*
 * Log record that adds an event type and a millisecond timestamp to the field map. It converts
 * that timestamp to and from the yyyy-MM-dd HH:mm:ss text used for storage.
 */
package com.galvolin.engine.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogEntry extends LogData {
	private String type;
	private long timestamp;

	public LogEntry() {
	}

	public LogEntry(String type) {
		this.type = type;
		this.timestamp = System.currentTimeMillis();
	}

	public LogEntry(String type, long timestamp) {
		this.type = type;
		this.timestamp = timestamp;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public long getTimestamp() {
		return timestamp;
	}
	
	/**
	 * Text that fails to parse leaves the timestamp unchanged. The pattern has no milliseconds and
	 * ignores any trailing text, so round-tripping truncates to whole seconds in the default time
	 * zone.
	 */
	public void setTimestampText(String text) {
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
			timestamp = format.parse(text).getTime();
		} catch (Exception e) {
			
		}
		
	}
	public long getTimestampSeconds() {
		// Integer division truncates, so 1500 ms gives 1.
		return timestamp / 1000;
	}
	
	public String getFormattedTime() {
		Date date = new Date(timestamp);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		return format.format(date);
	}

	
}
