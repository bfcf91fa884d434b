/*
 * Wraps ToolBarManagerImpl.setUserCenterGone in a Runnable so the hide can be passed wherever a
 * Runnable is taken.
 */
package com.galvolin.engine.manager.impl;

class HideUserCenterTask implements Runnable {
	
	final ToolBarManagerImpl toolBarManager;

	HideUserCenterTask(ToolBarManagerImpl toolBarManagerImpl) {
		toolBarManager = toolBarManagerImpl;
	}

	@Override
	public void run() {
		toolBarManager.setUserCenterGone();
	}
}
