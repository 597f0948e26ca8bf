// Stand-in for Bukkit's Player: an online player with an inventory and the window it has open.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {

	private Inventory inventory = new Inventory(36, "Inventory");
	private Inventory window;

	public Player(String name) {
		super(name);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Server getWorld() {
		return Bukkit.getServer();
	}

	public Location getLocation() {
		return new Location();
	}

	public Inventory getOpenInventory() {
		return window;
	}

	public void openInventory(Inventory inventory) {
		// No close event fires for a replaced window, unlike Bukkit.
		window = inventory;
	}

	public void closeInventory() {
		Inventory closed = window;
		if (closed != null) {
			window = null;
			Bukkit.getServer().callEvent(new InventoryCloseEvent(this, closed));
		}
	}

	// There is no client to send the inventory to.
	public void updateInventory() {
	}

}
