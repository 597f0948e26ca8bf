// Stand-in for Bukkit's Location: the console's players have no position.
package org.bukkit;

public class Location {
}
