package ma.madcraft.plugins.quicktrade;

import java.util.Map;
import java.util.logging.Logger;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class QuickTrade extends JavaPlugin implements Listener {

	public static Permission perms = null;

	TradeCommand tradecommand;
	TradeListener tradelistener;
	TradeInventory tradeinventory;

	public Map<String, Player> trades = TradeCommand.trades;

	private static final Logger log = Logger.getLogger("Minecraft");

	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		// TradeCommand has to exist before TradeListener, because the listener's constructor reads
		// it through getTradeCommand.
		tradecommand = new TradeCommand(this);
		tradelistener = new TradeListener(this);
		getLogger().info("QuickTrade has been enabled!");
		getConfig().options().copyDefaults(true);
		saveConfig();

		try {
			// This only checks that Rows is numeric. On failure the plugin disables itself before
			// TradeInventory builds its slot lists.
			Integer.parseInt(getConfig().getString("Rows"));
			tradeinventory = new TradeInventory(this);
		} catch (NumberFormatException ex) {
			log.severe("QuickTrade disabled due to incorrect configuration [at 'Rows', number expected]");
			getServer().getPluginManager().disablePlugin(this);
		}
	}

	@Override
	public void onDisable() {
		getLogger().info("QuickTrade has been disabled!");
	}

	public int getSize() {
		// Nine slots per row, so Rows 3 gives 27.
		return getConfig().getInt("Rows") * 9;
	}

	public TradeCommand getTradeCommand() {
		return tradecommand;
	}

	public TradeInventory getTradeInventory() {
		return tradeinventory;
	}

	public int getTimeout() {
		// Converts Delay to ticks at 20 per second, so Delay 5 gives 100.
		return getConfig().getInt("Delay") * 20;
	}

}
