/*
 * Wraps ToolBarManagerImpl.setUserCenterVisible in a Runnable so the show can be passed wherever a
 * Runnable is taken.
 */
package com.galvolin.engine.manager.impl;

class ShowUserCenterTask implements Runnable {
	
	final ToolBarManagerImpl toolBarManager;

	ShowUserCenterTask(ToolBarManagerImpl toolBarManagerImpl) {
		toolBarManager = toolBarManagerImpl;
	}

	@Override
	public void run() {
		toolBarManager.setUserCenterVisible();
	}
}
