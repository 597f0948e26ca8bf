/*
 * Runs each /trade error case and checks that only the sender hears of it, and that a request made
 * while another trade is open gets the busy message and no window.
 */
package ma.madcraft.plugins.quicktrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

public class CommandErrorsTest extends ServerTest {

	@Test
	public void eachErrorTellsTheSenderAndChangesNothing() throws Exception {
		start("join carol", "console /trade bob", "alice /trade", "alice /trade nobody", "alice /trade alice");
		assertEquals(Arrays.asList("Only players can trade."), server.console.messages);
		// The usage line follows because an empty /trade returns false.
		assertEquals(Arrays.asList("Name the player you want to trade with.", "/trade <player>", "nobody is not online.",
				"You cannot trade with yourself."), player("alice").messages);
		run("bob /trade carol", "alice /trade bob", "bob /trade alice", "carol /trade bob");
		assertEquals("A trade is already open, please try again later.", last("carol"));
		assertNull(window("carol"));
	}

}
