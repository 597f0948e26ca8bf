// Stand-in for Bukkit's Inventory: a titled row of slots, each empty (null) or holding a stack.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Inventory {

	private ItemStack[] items;
	private String title;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return items.length;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	// Each stack goes into the first empty slot; what finds none is returned.
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < add.length; i++) {
			left.put(i, add[i]);
			for (int slot = 0; slot < items.length; slot++) {
				if (items[slot] == null) {
					// Stacks never merge here, while Bukkit first tops up matching stacks.
					items[slot] = left.remove(i);
					break;
				}
			}
		}
		return left;
	}

	@Override
	public String toString() {
		Map<Integer, ItemStack> shown = new LinkedHashMap<Integer, ItemStack>();
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				shown.put(slot, items[slot]);
			}
		}
		return title + " " + shown;
	}

}
