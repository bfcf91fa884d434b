/*
 * Holds the third-party platforms built from the run config. init turns each configured name, by
 * reflection, into a class in this package and keeps the instances in config order. Lookups scan
 * that list by name.
 */
package com.galvolin.engine.thirdplatform;

import com.galvolin.engine.GalvolinRunConfig;
import com.galvolin.engine.manager.ManagerComponent;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 渠道注册表，这一部分管理所有将要使用的第三方渠道的集合
 * 
 *
 */
public class ThirdPlatformRegistry implements ManagerComponent {
	
	/**
	 * getPlatform returns the first name match, so a later platform with a duplicate name is never
	 * found.
	 */
	private List<ThirdPlatform> platforms = new ArrayList<ThirdPlatform>();
	
	public List<String> getPlatformNames() {
		List<String> names = new ArrayList<String>();
		for (ThirdPlatform p : platforms)
			names.add(p.getName());
		return names;
	}

	/**
	 * The name must be a simple class name under com.galvolin.engine.thirdplatform with a public
	 * constructor taking a Map.
	 */
	public void addPlatform(ThirdPlatformConfig thirdPlatform) {
		// Any failure, such as an unknown class, no Map constructor or a class that is not a
		// ThirdPlatform, is rethrown as a RuntimeException naming the platform.
		try {
			Class<?> clazz = Class
					.forName("com.galvolin.engine.thirdplatform."
							+ thirdPlatform.getName());
			Constructor<?> constructor = clazz.getDeclaredConstructor(Map.class);
			ThirdPlatform platform = (ThirdPlatform) constructor
					.newInstance(thirdPlatform.getParams());
			this.platforms.add(platform);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("Cannot init this Platform : "
					+ thirdPlatform.getName());
		}
	}

	public boolean hasPlatform(String name) {
		return this.getPlatform(name) != null;
	}

	public ThirdPlatform getPlatform(String name) {
		for (ThirdPlatform p : platforms)
			if (p.getName().equals(name))
				return p;
		return null;
	}

	@Override
	public void init(GalvolinRunConfig config) {
		// A failing entry stops init at that point, and the platforms before it stay registered.
		for (ThirdPlatformConfig platformConfig : config.getThirdPlatformList())
			addPlatform(platformConfig);
	}

	@Override
	public void release() {
	}

}
