/*
 * Dispatches events to annotated methods found by reflection on each registered handler. For every
 * handler it walks the class and its superclasses and calls each Handle method whose class accepts
 * the event by isInstance, so a method declared for a parent event class also receives its
 * subclasses.
 */
package com.galvolin.engine.manager.impl;

import com.galvolin.engine.GalvolinRunConfig;
import com.galvolin.engine.manager.EventManager;
import com.galvolin.event.Event;
import com.galvolin.event.Handle;
import com.galvolin.event.handler.EventHandler;
import com.galvolin.event.handler.OnceEventHandler;
import com.galvolin.utils.Debug;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers each event to the Handle methods, private ones and those declared in superclasses
 * included, whose event class matches; a OnceEventHandler is dropped after its first delivery.
 */
public class EventManagerImpl implements EventManager {
	/**
	 * Copy-on-write lets handlers be removed during dispatch; a loop in progress keeps its
	 * snapshot, so a handler added meanwhile misses the current event.
	 */
	private final List<EventHandler> handlers = new CopyOnWriteArrayList<EventHandler>();

	@Override
	public void registerEventHandler(EventHandler eventHandler) {
		// contains compares with equals, so an equal handler is kept once and called once per
		// event.
		if (!handlers.contains(eventHandler))
			handlers.add(eventHandler);
	}

	@Override
	public void unregisterEventHandler(EventHandler handler) {
		handlers.remove(handler);
	}

	@Override
	public <T extends Event> void dispatchEvent(T event) {
		for (EventHandler handler : handlers) {
			boolean delivered = false;
			for (Class<?> type = handler.getClass(); type != null; type = type.getSuperclass()) {
				for (Method method : type.getDeclaredMethods()) {
					Handle handle = method.getAnnotation(Handle.class);
					if (handle == null || !handle.value().isInstance(event))
						continue;
					delivered = true;
					try {
						// Needed to call private methods, such as the toolbar's anonymous release
						// handler.
						method.setAccessible(true);
						method.invoke(handler, event);
					} catch (Exception e) {
						// A failing method is logged and dispatch goes on to the rest.
						Debug.w(e);
					}
				}
			}
			// A match counts as delivered even when the method threw.
			if (delivered && handler instanceof OnceEventHandler)
				unregisterEventHandler(handler);
		}
	}

	@Override
	public void init(GalvolinRunConfig config) {
		handlers.clear();
	}

	@Override
	public void release() {
		handlers.clear();
	}
}
