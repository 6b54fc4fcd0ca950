/* Stand-in for the Spigot server and its API, used to build and run the plugin here. */
package org.bukkit.plugin;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final PrintStream out;
	private final List<Object[]> handlers = new ArrayList<Object[]>();

	public PluginManager(PrintStream out) {
		this.out = out;
	}

	/** Registers each @EventHandler method of the listener. */
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods, unlike Bukkit, which also registers non-public handlers declared on
		// the class.
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1) {
				handlers.add(new Object[] { listener, m });
			}
		}
	}

	/** Passes the event to every handler that takes its type; a handler's exception is printed, as a server logs it. */
	public <T> T callEvent(T event) {
		for (Object[] h : handlers) {
			Method m = (Method) h[1];
			if (m.getParameterTypes()[0].isInstance(event)) {
				try {
					m.invoke(h[0], event);
				} catch (InvocationTargetException e) {
					out.println("Could not pass event " + event.getClass().getSimpleName() + " to " + h[0].getClass().getName()
							+ ": " + e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return event;
	}
}
