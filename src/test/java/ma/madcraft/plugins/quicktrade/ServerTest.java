package ma.madcraft.plugins.quicktrade;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Filter;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

// Each test class runs in a fresh JVM (pom.xml), as a server start gives the plug-in fresh static lists.
public abstract class ServerTest {

	/**
	 * alice asks and bob accepts, which opens both windows.
	 */
	protected static final String[] TRADE = { "alice /trade bob", "bob /trade alice" };
	/**
	 * A fresh 3-row window holds only the buttons, with slots 4, 13 and 22 forming the middle
	 * column.
	 */
	protected static final String BUTTONS = "QuickTrade {3=WATER x1, 4=PISTON_MOVING_PIECE x1, 5=LAVA x1, 13=PISTON_MOVING_PIECE x1, 22=PISTON_MOVING_PIECE x1}";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected Server server;
	protected List<String> log = new ArrayList<String>();

	// Starts the stand-in server with the plug-in in a temporary folder, joins alice and bob, then plays the console lines.
	protected void start(String... lines) throws Exception {
		// Keeps each message logged to the "Minecraft" logger. ArrayList.add returns true, so each
		// one still prints.
		Logger.getLogger("Minecraft").setFilter(new Filter() {
			@Override
			public boolean isLoggable(LogRecord record) {
				return log.add(record.getMessage());
			}
		});
		server = new Server(folder.getRoot());
		run("join alice", "join bob");
		run(lines);
	}

	protected void run(String... lines) {
		for (String line : lines) {
			server.handle(line);
		}
	}

	protected Player player(String name) {
		return server.getPlayer(name);
	}

	protected Inventory window(String name) {
		return player(name).getOpenInventory();
	}

	protected String inventory(String name) {
		return player(name).getInventory().toString();
	}

	/**
	 * Throws if the player has had no message.
	 */
	protected String last(String name) {
		List<String> messages = player(name).messages;
		return messages.get(messages.size() - 1);
	}

}
