/*
 * Checks that an unanswered request expires at tick 600, not 599, and that bob can no longer
 * accept it afterwards.
 */
package ma.madcraft.plugins.quicktrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LapseTest extends ServerTest {

	@Test
	public void aRequestLapsesAfterTheDelay() throws Exception {
		start("alice /trade bob");
		server.tick(599);
		// Bob's only message so far is the request itself.
		assertEquals(1, player("bob").messages.size());
		server.tick(1);
		assertEquals("Your trade request to Bob has expired.", last("alice"));
		assertEquals("The trade request from Alice has expired.", last("bob"));
		run("bob /trade alice");
		assertNull(window("bob"));
	}

}
