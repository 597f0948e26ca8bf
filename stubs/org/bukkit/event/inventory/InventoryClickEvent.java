// Stand-in for Bukkit's InventoryClickEvent: a click on a slot of the open window.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent {

	private int slot;
	private ItemStack current;

	public InventoryClickEvent(Player player, Inventory inventory, int slot, ItemStack current) {
		super(player, inventory);
		this.slot = slot;
		this.current = current;
	}

	public int getRawSlot() {
		return slot;
	}

	// The console clicks the open window only, where a slot and a raw slot are one.
	public int getSlot() {
		return slot;
	}

	public ItemStack getCurrentItem() {
		return current;
	}

}
