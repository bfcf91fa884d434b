/*
 * String-to-string map of log fields that can be written out as a JSON object and refilled from
 * JSON text. Keys read from JSON are merged into the existing map, and they overwrite keys of the
 * same name.
 */
package com.galvolin.engine.log;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class LogData implements Serializable {
	protected HashMap<String, String> values = new HashMap<String, String>();
	public String put(String key, String value){
		return values.put(key, value);
	}
	public String get(String key){
		return values.get(key);
	}
	
	public String toJson() throws JSONException{
		JSONObject jsonObj = new JSONObject(values);
		return jsonObj.toString();
	}
	public boolean putAllFromJson(String jsonData){
		{
			try {
				JSONObject jsonObj = new JSONObject(jsonData);
				Iterator iter = jsonObj.keys();
				while(iter.hasNext()){
					String key = iter.next().toString();
					String value = jsonObj.getString(key);
					values.put(key, value);
				}
				return true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Returns false when parsing or reading a value fails. Keys copied before the failure
			// stay in the map.
			return false;
		}
	}
}
