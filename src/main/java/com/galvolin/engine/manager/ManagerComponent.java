package com.galvolin.engine.manager;

import com.galvolin.engine.GalvolinRunConfig;

/**
 * Manager接口
 */
public interface ManagerComponent {

	/**
	 * 初始化
	 */
	void init(GalvolinRunConfig config);

	/**
	 * 释放
	 */
	void release();
}
