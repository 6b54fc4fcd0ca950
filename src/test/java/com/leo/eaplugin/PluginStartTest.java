/*
 * Starts the plugin in a fresh temporary folder and checks how it is wired. The running instance
 * must be the plugin the host loaded. Every listed command must have an executor other than the
 * plugin, while aa keeps the plugin itself. config.yml must be written with the three defaults.
 */
package com.leo.eaplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.standin.Host;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PluginStartTest {
	@TempDir
	File dir;

	@Test
	void startsWithEveryExecutorAndSavesTheDefaults() throws Exception {
		Host h = new Host(dir, new PrintStream(new ByteArrayOutputStream(), true));
		assertSame(h.plugin, eapluginmain.getInstance());
		for (String name : new String[] { "advancedarmorstands", "aahelp", "aahelp2", "aahelp3", "aaheadpose", "aabodypose",
				"aabp", "aarightarmpose", "aaleftarmpose", "aarightlegpose", "aaleftlegpose", "aaname", "aanamecolors",
				"aahidenames", "aagiveplayerhead", "aatp", "aaclone", "aashowpose", "aaarms", "aabase", "aagravity",
				"aavisibility", "aasize" }) {
			assertNotSame(h.plugin, h.plugin.getCommand(name).getExecutor(), name);
		}
		assertSame(h.plugin, h.plugin.getCommand("aa").getExecutor());
		// The comparison is exact, so key order, line breaks and the trailing newline must all
		// match.
		assertEquals("spawnprot: false\nspdist: 16\nallowmobheads: true\n",
				new String(Files.readAllBytes(new File(dir, "config.yml").toPath()), "UTF-8"));
	}
}
