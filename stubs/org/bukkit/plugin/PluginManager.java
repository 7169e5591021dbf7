// Stand-in for Bukkit's PluginManager: enabled plugin names and @EventHandler listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final Collection<String> enabled;
	private final List<Listener> listeners = new ArrayList<>();

	public PluginManager(Collection<String> enabled) {
		this.enabled = enabled;
	}

	public boolean isPluginEnabled(String name) {
		return enabled.contains(name);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	/** Hands the event to every handler whose parameter type it matches. */
	public void callEvent(Object event) throws ReflectiveOperationException {
		for(Listener listener : listeners) {
			// Public handlers only, in no set order; Bukkit also takes non-public ones, ordered by
			// priority.
			for(Method method : listener.getClass().getMethods()) {
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}
}
