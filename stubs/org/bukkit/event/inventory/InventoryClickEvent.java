// Stand-in for Bukkit's InventoryClickEvent: a click on a slot of the open window or the player's inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent {

	private int slot;
	private ItemStack current;
	private boolean shift;

	public InventoryClickEvent(Player player, Inventory inventory, int slot, ItemStack current, boolean shift) {
		super(player, inventory);
		this.slot = slot;
		this.current = current;
		this.shift = shift;
	}

	public int getRawSlot() {
		return slot;
	}

	public int getSlot() {
		return slot < getInventory().getSize() ? slot : slot - getInventory().getSize();
	}

	public ItemStack getCurrentItem() {
		return current;
	}

	public boolean isShiftClick() {
		return shift;
	}

}
