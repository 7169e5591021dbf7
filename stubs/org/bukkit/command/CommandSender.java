// Stand-in for Bukkit's CommandSender; as the console sender it prints what it is sent.
package org.bukkit.command;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class CommandSender {
	private final String name;
	private final Set<String> permissions;
	private boolean op;

	public CommandSender(String name, boolean op, Collection<String> permissions) {
		this.name = name;
		this.op = op;
		this.permissions = new HashSet<>(permissions);
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** An op has every permission. */
	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}
}
