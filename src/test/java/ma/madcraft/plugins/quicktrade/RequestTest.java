/*
 * Checks that a request reaches the asked player and that accepting it, even with the name typed
 * in another case, opens a separate button-only window for each player.
 */
package ma.madcraft.plugins.quicktrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class RequestTest extends ServerTest {

	@Test
	public void anAcceptedRequestOpensBothWindows() throws Exception {
		start("alice /trade bob");
		assertEquals("Alice wants to trade with you, type /trade alice to accept.", last("bob"));
		run("bob /trade Alice");
		assertEquals(BUTTONS, window("alice").toString());
		assertEquals(BUTTONS, window("bob").toString());
		assertNotSame(window("alice"), window("bob"));
	}

}
