/*
 * Checks that an offer, clicked or dragged, shows in the partner's window 10 ticks later, and that
 * bob changing his offer after alice accepted leaves his own accept waiting for her.
 */
package ma.madcraft.plugins.quicktrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class OfferTest extends ServerTest {

	@Test
	public void offersReachThePartnerAndAChangeClearsAcceptance() throws Exception {
		start(TRADE);
		// The drag puts two gold ingots in each of slots 0 and 1.
		run("alice click 6 DIAMOND 3", "bob drag GOLD_INGOT 2 0 1");
		server.tick(9);
		assertNull(window("bob").getItem(6));
		server.tick(1);
		assertEquals("DIAMOND x3", window("bob").getItem(6).toString());
		assertEquals("GOLD_INGOT x2", window("alice").getItem(1).toString());
		// A shift-click from alice's inventory would land on bob's side, where the mirror wipes it
		run("alice click 6", "alice shift 0", "alice click 3", "bob click 9 STONE 1", "bob click 3");
		server.tick(10);
		assertNull(window("bob").getItem(6));
		assertEquals("Inventory {0=DIAMOND x3}", inventory("alice"));
		assertEquals("Trade accepted, please wait for Alice to accept.", last("bob"));
	}

}
