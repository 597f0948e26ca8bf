/*
 * Checks that closing the trade window, by either player, ends the trade like a decline: the
 * partner is told, the windows close and each offer returns to its owner.
 */
package ma.madcraft.plugins.quicktrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CloseTest extends ServerTest {

	@Test
	public void closingTheWindowDeclinesForEitherPlayer() throws Exception {
		start(TRADE);
		run("alice click 6 DIAMOND 3", "bob click 0 GOLD_INGOT 2");
		server.tick(10);
		run("alice close");
		assertEquals("Trade declined by Alice", last("bob"));
		run(TRADE);
		run("bob close");
		assertEquals("Trade declined by Bob", last("alice"));
		assertNull(window("alice"));
		assertEquals("Inventory {0=DIAMOND x3}", inventory("alice"));
		assertEquals("Inventory {0=GOLD_INGOT x2}", inventory("bob"));
	}

}
