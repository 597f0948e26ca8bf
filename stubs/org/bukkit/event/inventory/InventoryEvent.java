// Stand-in for Bukkit's InventoryEvent: a player's act in an open window, which a listener may cancel.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryEvent {

	private Player player;
	private Inventory inventory;
	private boolean cancelled;

	public InventoryEvent(Player player, Inventory inventory) {
		this.player = player;
		this.inventory = inventory;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Player getWhoClicked() {
		return player;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

}
