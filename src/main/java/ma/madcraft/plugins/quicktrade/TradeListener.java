package ma.madcraft.plugins.quicktrade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.logging.Logger;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Handles QuickTrade windows. The requested player fills the left side of inventory1 and the
 * requester fills the right side of inventory2; each edit is copied into the other inventory.
 * WATER accepts, LAVA declines, and closing the window also declines. trades maps one player's
 * name to the other player, so each handler looks the clicker up first as a key and then as a
 * value.
 */
public class TradeListener implements Listener {

	private QuickTrade plugin;
	private TradeCommand tcmd;
	private TradeInventory tinv;

	public ArrayList<Integer> rightside = TradeInventory.rightside;
	public ArrayList<Integer> leftside = TradeInventory.leftside;

	/**
	 * Players who clicked accept; any later edit by either trader removes both.
	 */
	public ArrayList<Player> accepted = new ArrayList<Player>();

	public Map<String, Player> trades = TradeCommand.trades;
	public ArrayList<Player> requestedlist = TradeCommand.requestedlist;
	public ArrayList<Player> requesterlist = TradeCommand.requesterlist;

	private static final Logger log = Logger.getLogger("Minecraft");

	public TradeListener(QuickTrade plugin) {
		this.plugin = plugin;
		tcmd = plugin.getTradeCommand();
		tinv = plugin.getTradeInventory();
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onTradeInventoryClick(InventoryClickEvent event) {
		Inventory inventory = event.getInventory();
		Player player = (Player) event.getWhoClicked();
		// Shift-clicks from the lower inventory are blocked outright, because the side checks
		// below only see raw slots inside the trade window.
		if (event.isShiftClick() && event.getRawSlot() >= inventory.getSize() && inventory.getTitle().equals("QuickTrade")) {
			event.setCancelled(true);
			return;
		}
		if (event.getRawSlot() < inventory.getSize() && inventory.getTitle().equals("QuickTrade")) {
			if (event.getCurrentItem() == null) {
				return;
			}
			// Items of this type cannot be moved or taken.
			if (event.getCurrentItem().getType() == Material.PISTON_MOVING_PIECE) {
				event.setCancelled(true);
				return;
			}
			if (event.getCurrentItem().getType() == Material.WATER) {
				if (!accepted.contains(player)) {
					accepted.add(player);
				}
				event.setCancelled(true);
				Player partner = trades.get(player.getName());
				// No entry under this name means the player is stored as a value, so the key is
				// found by scanning.
				if (partner == null) {
					getSecondPlayerAndAccept(player);
				} else {
					if (accepted.contains(partner)) {
						// Both have accepted: right-side items of inventory1 go to the partner,
						// and left-side items of inventory2 go to the player.
						for (int index : rightside) {
							ItemStack item = tcmd.inventory1.getItem(index);
							if (item == null || item.getType() == Material.AIR) {
								continue;
							}
							give(partner, item);
						}
						for (int index2 : leftside) {
							ItemStack item2 = tcmd.inventory2.getItem(index2);
							if (item2 == null || item2.getType() == Material.AIR) {
								continue;
							}
							give(player, item2);
						}
						trades.remove(player.getName());
						trades.remove(partner);
						requestedlist.remove(partner);
						requesterlist.remove(player);
						accepted.remove(player);
						accepted.remove(partner);
						log.info("[QuickTrade] Trade successful between " + WordUtils.capitalize(player.getName()) + " and "
								+ WordUtils.capitalize(partner.getName()) + ".");
						player.sendMessage(ChatColor.GREEN + "Trade accepted!");
						partner.sendMessage(ChatColor.GREEN + "Trade accepted!");
						// Entries are removed before the windows close, so the close handler finds
						// no trade and hands nothing back a second time.
						player.closeInventory();
						partner.closeInventory();
						player.updateInventory();
						partner.updateInventory();
						return;
					}
					player.sendMessage(ChatColor.GREEN + "Trade accepted, please wait for " + WordUtils.capitalize(partner.getName())
							+ " to accept.");
					partner.sendMessage(ChatColor.GREEN + WordUtils.capitalize(player.getName()) + " has accepted the trade!");
				}
				return;
			}
			if (event.getCurrentItem().getType() == Material.LAVA) {
				event.setCancelled(true);
				Player partner = trades.get(player.getName());
				if (partner != null) {
					// Decline returns items to their owners, the reverse direction of the accept
					// path.
					for (int index : rightside) {
						ItemStack item = tcmd.inventory1.getItem(index);
						if (item == null || item.getType() == Material.AIR) {
							continue;
						}
						give(player, item);
					}
					for (int index2 : leftside) {
						ItemStack item2 = tcmd.inventory2.getItem(index2);
						if (item2 == null || item2.getType() == Material.AIR) {
							continue;
						}
						give(partner, item2);
					}
					log.info("[QuickTrade] Trade ended between " + WordUtils.capitalize(player.getName()) + " and "
							+ WordUtils.capitalize(partner.getName()) + ".");
					player.sendMessage(ChatColor.RED + "You declined the trade");
					partner.sendMessage(ChatColor.RED + "Trade declined by " + WordUtils.capitalize(player.getName()));
					trades.remove(player.getName());
					trades.remove(partner);
					requestedlist.remove(partner);
					requesterlist.remove(player);
					accepted.remove(player);
					accepted.remove(partner);
					player.closeInventory();
					partner.closeInventory();
					player.updateInventory();
					partner.updateInventory();
					return;
				}
				getSecondPlayerAndExit(player);
			}
			if (requestedlist.contains(player)) {
				// Both slot numbers are checked against the forbidden side.
				if (rightside.contains(event.getRawSlot()) || rightside.contains(event.getSlot())) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.RED + "You cannot place items there.");
					return;
				}
				// Any edit withdraws both acceptances, so an accept always covers the current
				// contents.
				resetAcceptance(player);
				// Mirror this player's side into the partner's inventory once the click has been applied
				Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
					@Override
					public void run() {
						for (int index2 : leftside) {
							ItemStack item2 = tcmd.inventory1.getItem(index2);
							// Empty slots are copied too, so removed items also vanish from the
							// partner's copy.
							tcmd.inventory2.setItem(index2, item2);
						}
					}
				}, 10);
			} else if (requesterlist.contains(player)) {
				if (leftside.contains(event.getRawSlot()) || leftside.contains(event.getSlot())) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.RED + "You cannot place items there.");
					return;
				}
				resetAcceptance(player);
				Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
					@Override
					public void run() {
						for (int index : rightside) {
							ItemStack item = tcmd.inventory2.getItem(index);
							tcmd.inventory1.setItem(index, item);
						}
					}
				}, 10);
			}
		}
	}

	@EventHandler
	public void onTradeInventoryDrag(InventoryDragEvent event) {
		Inventory inventory = event.getInventory();
		Player player = (Player) event.getWhoClicked();
		if (inventory.getTitle().equals("QuickTrade")) {
			if (requestedlist.contains(player)) {
				// A drag is refused as a whole if any of its slots is on the other side.
				if (!Collections.disjoint(rightside, event.getRawSlots())) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.RED + "You cannot place items there.");
					return;
				}
				resetAcceptance(player);
				Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
					@Override
					public void run() {
						for (int index2 : leftside) {
							ItemStack item2 = tcmd.inventory1.getItem(index2);
							tcmd.inventory2.setItem(index2, item2);
						}
					}
				}, 10);
			} else if (requesterlist.contains(player)) {
				if (!Collections.disjoint(leftside, event.getRawSlots())) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.RED + "You cannot place items there.");
					return;
				}
				resetAcceptance(player);
				Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
					@Override
					public void run() {
						for (int index : rightside) {
							ItemStack item = tcmd.inventory2.getItem(index);
							tcmd.inventory1.setItem(index, item);
						}
					}
				}, 10);
			}
		}
	}

	@EventHandler
	public void onTradeInventoryCloseEvent(InventoryCloseEvent event) {
		Inventory inventory = event.getInventory();
		Player player = (Player) event.getPlayer();
		// Only players in a trade are handled, whether they are stored as key or value.
		if (trades.containsValue(player) || trades.containsKey(player.getName())) {
			if ("QuickTrade".equals(inventory.getTitle())) {
				Player partner = trades.get(player.getName());
				if (partner != null) {
					for (int index : rightside) {
						ItemStack item = tcmd.inventory1.getItem(index);
						if (item == null || item.getType() == Material.AIR) {
							continue;
						}
						give(player, item);
					}
					for (int index2 : leftside) {
						ItemStack item2 = tcmd.inventory2.getItem(index2);
						if (item2 == null || item2.getType() == Material.AIR) {
							continue;
						}
						give(partner, item2);
					}
					log.info("[QuickTrade] Trade ended between " + WordUtils.capitalize(player.getName()) + " and "
							+ WordUtils.capitalize(partner.getName()) + ".");
					player.sendMessage(ChatColor.RED + "You declined the trade");
					partner.sendMessage(ChatColor.RED + "Trade declined by " + WordUtils.capitalize(player.getName()));
					trades.remove(player.getName());
					trades.remove(partner);
					// Only the partner is closed here; the player's own window is already closing.
					partner.closeInventory();
					requestedlist.remove(partner);
					requesterlist.remove(player);
					accepted.remove(player);
					accepted.remove(partner);
					player.updateInventory();
					partner.updateInventory();
					return;
				}
				getSecondPlayerAndExit(player);
			}
		}
	}

	// What does not fit in the player's inventory drops at its feet.
	private void give(Player player, ItemStack item) {
		for (ItemStack left : player.getInventory().addItem(item).values()) {
			player.getWorld().dropItem(player.getLocation(), left);
		}
	}

	/**
	 * Withdraws acceptance of the player and of its partner, whichever side of trades the player
	 * is on.
	 */
	private void resetAcceptance(Player player) {
		accepted.remove(player);
		Player partner = trades.get(player.getName());
		if (partner != null) {
			accepted.remove(partner);
		}
		for (Map.Entry<String, Player> entry : trades.entrySet()) {
			if (player.equals(entry.getValue())) {
				// Resolved by name; a player who is not online gives null and is skipped.
				Player second = Bukkit.getServer().getPlayer(entry.getKey());
				if (second != null) {
					accepted.remove(second);
				}
			}
		}
	}

	/**
	 * For a player stored as a value in trades: hands left-side items of inventory1 back to this
	 * player and right-side items of inventory2 to the key player, then ends the trade. Does
	 * nothing if the player is in no trade.
	 */
	public void getSecondPlayerAndExit(Player player) {
		for (Map.Entry<String, Player> entry : trades.entrySet()) {
			if (player.equals(entry.getValue())) {
				String key = entry.getKey();
				Player second = Bukkit.getServer().getPlayer(key);
				for (int index : leftside) {
					ItemStack item = tcmd.inventory1.getItem(index);
					if (item == null || item.getType() == Material.AIR) {
						continue;
					}
					give(player, item);
				}
				for (int index2 : rightside) {
					ItemStack item2 = tcmd.inventory2.getItem(index2);
					if (item2 == null || item2.getType() == Material.AIR) {
						continue;
					}
					give(second, item2);
				}
				trades.remove(player);
				trades.remove(key);
				requestedlist.remove(player);
				requesterlist.remove(second);
				accepted.remove(player);
				accepted.remove(second);
				log.info("[QuickTrade] Trade ended between " + WordUtils.capitalize(player.getName()) + " and "
						+ WordUtils.capitalize(key) + ".");
				player.sendMessage(ChatColor.GREEN + "You declined the trade");
				second.sendMessage(ChatColor.RED + "Trade declined by " + WordUtils.capitalize(player.getName()));
				player.closeInventory();
				second.closeInventory();
				player.updateInventory();
				second.updateInventory();
				// Returning right after the removals keeps the loop from stepping on through a map
				// it changed.
				return;
			}
		}
	}

	/**
	 * Accept for a player stored as a value: completes the trade if the key player has already
	 * accepted, otherwise tells both that one side is waiting.
	 */
	public void getSecondPlayerAndAccept(Player player) {
		for (Map.Entry<String, Player> entry : trades.entrySet()) {
			if (player.equals(entry.getValue())) {
				String key = entry.getKey();
				Player second = Bukkit.getServer().getPlayer(key);
				if (accepted.contains(second)) {
					// The left side of inventory1 goes to the key player, and the right side of
					// inventory2 goes to this player.
					for (int index : leftside) {
						ItemStack item = tcmd.inventory1.getItem(index);
						if (item == null || item.getType() == Material.AIR) {
							continue;
						}
						give(second, item);
					}
					for (int index2 : rightside) {
						ItemStack item2 = tcmd.inventory2.getItem(index2);
						if (item2 == null || item2.getType() == Material.AIR) {
							continue;
						}
						give(player, item2);
					}
					trades.remove(player);
					trades.remove(key);
					requestedlist.remove(player);
					requesterlist.remove(second);
					accepted.remove(player);
					accepted.remove(second);
					log.info("[QuickTrade] Trade successful between " + WordUtils.capitalize(player.getName()) + " and "
							+ WordUtils.capitalize(key) + ".");
					player.sendMessage(ChatColor.DARK_PURPLE + "Trade accepted!");
					second.sendMessage(ChatColor.GREEN + "Trade accepted!");
					player.closeInventory();
					second.closeInventory();
					player.updateInventory();
					second.updateInventory();
					return;
				}
				player.sendMessage(ChatColor.GREEN + "Trade accepted, please wait for " + WordUtils.capitalize(key)
						+ " to accept.");
				second.sendMessage(ChatColor.GREEN + WordUtils.capitalize(player.getName()) + " has accepted the trade!");
			}
		}
	}

}
