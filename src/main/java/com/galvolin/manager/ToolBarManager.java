/*
 * Declares show, hide and release operations for a toolbar, plus registration of an
 * AccountEventHandler against an Activity; nothing here enforces a call order.
 */
package com.galvolin.manager;

import android.app.Activity;

import com.galvolin.event.handler.AccountEventHandler;
import com.galvolin.utils.NotProguard;

/*
 * 小浮窗管理	
 */
public interface ToolBarManager extends NotProguard{

	public abstract void registerAccountEvent(Activity activity,
			AccountEventHandler handler);

	public abstract void show();
	
	public abstract void hide();
	public abstract void release();
	
}
