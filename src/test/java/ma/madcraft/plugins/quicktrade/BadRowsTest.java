/*
 * Writes a config whose Rows value is a word before the server starts, then checks that the
 * plug-in logs why it disables itself, drops its command and sends bob nothing.
 */
package ma.madcraft.plugins.quicktrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class BadRowsTest extends ServerTest {

	@Test
	public void rowsThatIsNotANumberDisablesThePlugin() throws Exception {
		File config = new File(folder.getRoot(), "QuickTrade/config.yml");
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), "Rows: three\n".getBytes("UTF-8"));
		start("alice /trade bob");
		assertEquals("QuickTrade disabled due to incorrect configuration [at 'Rows', number expected]", log.get(0));
		assertEquals("Unknown command.", last("alice"));
		assertTrue(player("bob").messages.isEmpty());
	}

}
