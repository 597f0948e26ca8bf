/*
 * Checks that placing an item on the partner's side or on a button is refused with a message and
 * leaves both windows showing only the buttons.
 */
package ma.madcraft.plugins.quicktrade;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RefusalsTest extends ServerTest {

	@Test
	public void theOtherSideAndSeparatorsChangeNothing() throws Exception {
		start(TRADE);
		run("alice click 0 DIAMOND 1", "bob drag STONE 1 9 14", "bob click 4 STONE 1");
		server.tick(10);
		assertEquals("You cannot place items there.", last("alice"));
		assertEquals("You cannot place items there.", last("bob"));
		assertEquals(BUTTONS, window("alice").toString());
		assertEquals(BUTTONS, window("bob").toString());
		assertEquals("Inventory {}", inventory("bob"));
	}

}
