/*
 * Checks that starting the plug-in with an empty data folder writes the default config, three rows
 * and a delay of 30.
 */
package ma.madcraft.plugins.quicktrade;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class EnableTest extends ServerTest {

	@Test
	public void writesTheDefaultConfigIntoTheDataFolder() throws Exception {
		start();
		File config = new File(folder.getRoot(), "QuickTrade/config.yml");
		assertEquals("Rows: 3\nDelay: 30\n", new String(Files.readAllBytes(config.toPath())));
	}

}
