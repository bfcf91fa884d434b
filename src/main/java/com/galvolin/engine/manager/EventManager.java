package com.galvolin.engine.manager;

import com.galvolin.event.Event;
import com.galvolin.event.handler.EventHandler;

/**
 * Contract for a component that keeps event handlers and dispatches typed events to them.
 */
public abstract interface EventManager extends ManagerComponent {
	public abstract void registerEventHandler(
			EventHandler eventHandler);

	
	public abstract void unregisterEventHandler(
			EventHandler handler);

	
	public abstract <T extends Event> void dispatchEvent(T event);
}
