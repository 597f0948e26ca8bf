/*
 * Checks that the offers swap when both players click slot 3, in either order, and that the trade
 * state clears while an unrelated pending request survives.
 */
package ma.madcraft.plugins.quicktrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class AcceptTest extends ServerTest {

	@Test
	public void bothAcceptInEitherOrder() throws Exception {
		start("join erin", "join dave", "erin /trade dave");
		run(TRADE);
		run("alice click 6 DIAMOND 3", "bob click 0 GOLD_INGOT 2");
		// Offers reach the partner's window only after the 10-tick wait that OfferTest shows.
		server.tick(10);
		run("bob click 3", "alice click 3");
		assertEquals("Inventory {0=GOLD_INGOT x2}", inventory("alice"));
		assertEquals("Trade accepted!", last("bob"));
		assertEquals("[QuickTrade] Trade successful between Alice and Bob.", log.get(0));
		// The requester first, while erin's request still waits
		run(TRADE);
		run("alice click 7 EMERALD 1", "bob click 9 COAL 5");
		server.tick(10);
		// What does not fit in bob's full inventory drops at his feet
		for (int slot = 1; slot < 36; slot++) {
			player("bob").getInventory().setItem(slot, new ItemStack(Material.STONE));
		}
		run("alice click 3", "bob click 3");
		assertEquals("Inventory {0=GOLD_INGOT x2, 1=COAL x5}", inventory("alice"));
		// Bob's slot 0, emptied when his gold went in the first trade, takes the diamonds; slots 1
		// to 35 hold stone, so the emerald has no room.
		assertEquals("DIAMOND x3", player("bob").getInventory().getItem(0).toString());
		assertEquals("[EMERALD x1]", server.ground.toString());
		assertNull(window("alice"));
		// Erin's request to dave, made at start, is still waiting.
		assertEquals("[erin]", TradeCommand.trades.keySet().toString());
		assertTrue(TradeCommand.requestedlist.isEmpty() && TradeCommand.requesterlist.isEmpty());
	}

}
