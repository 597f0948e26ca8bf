// Stand-in for Bukkit's InventoryDragEvent: an item dragged over slots of the open window.
package org.bukkit.event.inventory;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryDragEvent extends InventoryEvent {

	private Set<Integer> slots;

	public InventoryDragEvent(Player player, Inventory inventory, Set<Integer> slots) {
		super(player, inventory);
		this.slots = slots;
	}

	public Set<Integer> getRawSlots() {
		return slots;
	}

}
