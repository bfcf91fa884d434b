package com.galvolin.engine.manager.impl;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.galvolin.service.SuspensionWindowService;

class SuspensionServiceConnection implements ServiceConnection {
	
	final ToolBarManagerImpl toolBarManager;

	SuspensionServiceConnection(ToolBarManagerImpl toolBarManager2) {
		toolBarManager = toolBarManager2;
	}
	
	@Override
	public void onServiceConnected(ComponentName cName, IBinder iBinder) {
		toolBarManager.mSusService = ((SuspensionWindowService.LocalBinder) iBinder).getService();
		toolBarManager.mSusService.setOnClickListener(toolBarManager);
		toolBarManager.mSusService.setConnected(true);
	}

	@Override
	public void onServiceDisconnected(ComponentName cName) {
		toolBarManager.mSusService.setConnected(false);
	}
}
