/*
 * Handles /trade in two steps: the sender's request is stored in trades and given an expiry task,
 * and the asked player sending /trade back opens the trade. Opening builds one window per player
 * at the configured size, puts a button in every slot outside TradeInventory's left and right
 * sets, and records both players in the static lists. While any requester is listed, every /trade
 * is refused, so only one trade runs at a time.
 */
package ma.madcraft.plugins.quicktrade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class TradeCommand implements CommandExecutor {

	// The requester's name, mapped to the player asked
	public static Map<String, Player> trades = new HashMap<String, Player>();
	/**
	 * Filled together on accept: the accepting (asked) player goes here and the original requester
	 * goes in requesterlist.
	 */
	public static ArrayList<Player> requestedlist = new ArrayList<Player>();
	public static ArrayList<Player> requesterlist = new ArrayList<Player>();

	// The asked player's window, where its side is the left one, and the requester's window
	public Inventory inventory1;
	public Inventory inventory2;

	private QuickTrade plugin;

	public TradeCommand(QuickTrade plugin) {
		this.plugin = plugin;
		plugin.getCommand("trade").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can trade.");
			return true;
		}
		if (args.length == 0) {
			sender.sendMessage(ChatColor.RED + "Name the player you want to trade with.");
			// Returning false makes the command's usage line from plugin.yml follow this message.
			return false;
		}
		final Player player = (Player) sender;
		final Player target = plugin.getServer().getPlayer(args[0]);
		if (target == null) {
			player.sendMessage(ChatColor.RED + args[0] + " is not online.");
			return true;
		}
		if (target.equals(player)) {
			player.sendMessage(ChatColor.RED + "You cannot trade with yourself.");
			return true;
		}
		if (!requesterlist.isEmpty()) {
			player.sendMessage(ChatColor.RED + "A trade is already open, please try again later.");
			return true;
		}
		// This is an accept when the target's own request names this player; with no entry the
		// lookup gives null, which never equals the player.
		if (player.equals(trades.get(target.getName()))) {
			int size = plugin.getSize();
			inventory1 = Bukkit.createInventory(null, size, "QuickTrade");
			inventory2 = Bukkit.createInventory(null, size, "QuickTrade");
			for (int slot = 0; slot < size; slot++) {
				if (!TradeInventory.getLeftSlots().contains(slot) && !TradeInventory.getRightSlots().contains(slot)) {
					// With three rows the buttons fall at 3, 4, 5, 13 and 22, as the tests show;
					// they click 3 to accept and 5 to decline.
					Material button = slot == 3 ? Material.WATER : slot == 5 ? Material.LAVA : Material.PISTON_MOVING_PIECE;
					inventory1.setItem(slot, new ItemStack(button));
					inventory2.setItem(slot, new ItemStack(button));
				}
			}
			requestedlist.add(player);
			requesterlist.add(target);
			player.openInventory(inventory1);
			target.openInventory(inventory2);
			return true;
		}
		// A new request from the same sender replaces the earlier one, since the map holds one
		// target per requester name.
		trades.put(player.getName(), target);
		player.sendMessage(ChatColor.GREEN + "Trade request sent to " + WordUtils.capitalize(target.getName()) + ".");
		target.sendMessage(ChatColor.GREEN + WordUtils.capitalize(player.getName()) + " wants to trade with you, type /trade "
				+ player.getName() + " to accept.");
		Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
			@Override
			public void run() {
				// The request expires only if it still stands: a later request to someone else, or
				// an accepted trade still open, leaves the entry alone.
				if (target.equals(trades.get(player.getName())) && !requesterlist.contains(player)) {
					trades.remove(player.getName());
					player.sendMessage(ChatColor.RED + "Your trade request to " + WordUtils.capitalize(target.getName()) + " has expired.");
					target.sendMessage(ChatColor.RED + "The trade request from " + WordUtils.capitalize(player.getName()) + " has expired.");
				}
			}
		}, plugin.getTimeout());
		return true;
	}

}
