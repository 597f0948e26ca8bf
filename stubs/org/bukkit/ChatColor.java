// Stand-in for Bukkit's ChatColor: the console shows no colours, so each colour prints as nothing.
package org.bukkit;

public enum ChatColor {
	RED, GREEN, DARK_PURPLE;

	@Override
	public String toString() {
		return "";
	}
}
