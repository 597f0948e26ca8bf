// Stand-in for Bukkit's Bukkit class: the running server and the windows it makes.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * Ignores the holder and accepts any size, whereas Bukkit keeps the holder and requires a
	 * multiple of 9.
	 */
	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

}
