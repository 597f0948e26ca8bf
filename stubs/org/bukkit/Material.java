// Stand-in for Bukkit's Material: the items that the plug-in and the console use.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, COAL, IRON_INGOT, GOLD_INGOT, DIAMOND, EMERALD, WATER, LAVA, PISTON_MOVING_PIECE
}
