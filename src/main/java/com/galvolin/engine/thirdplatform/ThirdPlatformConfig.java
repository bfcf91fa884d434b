/*
 * Pairs a platform name with its parameter map; the registry turns the name into a class and
 * passes the map to its constructor.
 */
package com.galvolin.engine.thirdplatform;

import java.util.Map;

/**
 * 在运行配置中完成渠道配置
 *	
 */
public class ThirdPlatformConfig {
	
	private String name;
	private Map<String,String> params;
	
	public ThirdPlatformConfig( String name , Map<String,String> params ){
		this.name = name;
		this.params = params;
	}
	
	public String getName(){
		return name;
	}
	
	public Map<String,String> getParams(){
		return params;
	}
	
}
