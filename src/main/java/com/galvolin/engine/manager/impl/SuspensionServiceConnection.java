/*
 * Connects ToolBarManagerImpl to the local SuspensionWindowService. On connect it stores the
 * service, makes the manager its click listener and marks it connected. On disconnect it marks the
 * stored service as disconnected.
 */
package com.galvolin.engine.manager.impl;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.galvolin.service.SuspensionWindowService;

class SuspensionServiceConnection implements ServiceConnection {
	
	final ToolBarManagerImpl toolBarManager;

	SuspensionServiceConnection(ToolBarManagerImpl manager) {
		toolBarManager = manager;
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// The cast requires the binder to be a SuspensionWindowService.LocalBinder; any other
		// binder type throws ClassCastException here.
		toolBarManager.mSusService = ((SuspensionWindowService.LocalBinder) service).getService();
		toolBarManager.mSusService.setOnClickListener(toolBarManager);
		toolBarManager.mSusService.setConnected(true);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// The service reference itself is kept, so mSusService stays set after a disconnect.
		toolBarManager.mSusService.setConnected(false);
	}
}
