/*
 * Base for third-party platforms that keeps the given parameter map and answers getParam by plain
 * lookup.
 */
package com.galvolin.engine.thirdplatform;

import java.util.Map;

public abstract class BaseThirdPlatform implements ThirdPlatform {
	
	protected Map<String,String> paramMap;
	
	public BaseThirdPlatform( Map<String,String> paramMap ){
		this.paramMap = paramMap;
	}
	
	@Override
	public String getParam( String key ){
		return paramMap.get(key);
	}
	
}
