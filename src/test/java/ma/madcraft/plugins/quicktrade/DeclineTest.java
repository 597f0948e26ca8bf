/*
 * Checks the lava button in slot 5: whoever clicks it ends the trade, both players are told, the
 * end is logged and each offer returns.
 */
package ma.madcraft.plugins.quicktrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DeclineTest extends ServerTest {

	@Test
	public void eitherPlayerDeclinesAndEachGetsItsOfferBack() throws Exception {
		start(TRADE);
		run("alice click 6 DIAMOND 3", "bob click 0 GOLD_INGOT 2");
		server.tick(10);
		run("alice click 5");
		assertEquals("You declined the trade", last("alice"));
		assertEquals("Trade declined by Alice", last("bob"));
		assertEquals("[QuickTrade] Trade ended between Alice and Bob.", log.get(0));
		run(TRADE);
		run("alice click 7 EMERALD 1");
		server.tick(10);
		run("bob click 5");
		assertEquals("Trade declined by Bob", last("alice"));
		// Alice made an offer both times, so she holds the diamonds and the emerald in her first
		// two free slots.
		assertEquals("Inventory {0=DIAMOND x3, 1=EMERALD x1}", inventory("alice"));
		assertEquals("Inventory {0=GOLD_INGOT x2}", inventory("bob"));
		assertNull(window("alice"));
		assertNull(window("bob"));
	}

}
