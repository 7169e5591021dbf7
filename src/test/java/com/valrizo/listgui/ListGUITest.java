/*
 * Drives the plugin end to end: each test feeds Console the lines a user would type and compares
 * what was printed with exact text. Output goes to a buffer that run drains after each batch, so
 * each assertion sees only what its own lines printed. setUp deletes config.yml and clears the
 * static ListGUI.hidden because both outlive a test, and tearDown disables the plugin.
 */
package com.valrizo.listgui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.Console;

/**
 * Runs each job through the stand-in console, as a user types it.
 */
public class ListGUITest {
	private final File config = new File("plugins/ListGUI/config.yml");
	private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;

	@Before
	public void setUp() throws Exception {
		config.delete();
		// hidden is static, so a player hidden in an earlier test would otherwise stay hidden.
		ListGUI.hidden.clear();
		// UTF-8 here and in run keeps the § colour codes intact.
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
	}

	@After
	public void tearDown() {
		Console.stop();
		System.setOut(stdout);
	}

	/** Runs the lines and returns all that was printed since the last call. */
	private String run(String... lines) throws Exception {
		for(String line : lines) {
			Console.handle(line);
		}
		String out = buffer.toString("UTF-8");
		// Resetting limits the next result to the next call's lines; run() with no lines just
		// drops the startup messages.
		buffer.reset();
		return out;
	}

	private void writeConfig(String yaml) throws Exception {
		config.getParentFile().mkdirs();
		// Version 1.0 keeps the plugin from resetting the file, as it does with the 0.9 file
		// below.
		Files.write(config.toPath(), ("version: '1.0'\n" + yaml).getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void enableWritesConfigAndReportsPlaceholderAPI() throws Exception {
		Console.start();
		assertEquals("[ListGUI] PlaceholderAPI support has been disabled because its not installed!\n[ListGUI] - Created config.yml\n", run());
		assertEquals("&8Online Players", YamlConfiguration.loadConfiguration(config).getString("gui-name"));
		Console.stop();

		// An outdated version: the next start replaces the file, so gui-name is the bundled value
		// again, not Old.
		Files.write(config.toPath(), "version: '0.9'\ngui-name: Old\n".getBytes(StandardCharsets.UTF_8));
		Console.start("PlaceholderAPI");
		assertEquals("[ListGUI] Using PlaceholderAPI!\n[ListGUI] Reset config.yml\n", run());
		assertEquals("&8Online Players", ListGUI.getPlugin().getConfig().getString("gui-name"));
		Console.stop();

		Console.start();
		assertFalse(run().contains("Reset"));
	}

	@Test
	public void listShowsVisiblePlayers() throws Exception {
		Console.start();
		// Ghost has listgui.hidden and is left out; Steve has no permissions and is still listed.
		String out = run("join Alex listgui.open", "join Ghost listgui.hidden", "join Steve", "chat Alex /list");
		assertTrue(out, out.startsWith("[ListGUI] PlaceholderAPI support has been disabled"));
		String opened = "[Alex] opened §8Online Players\n";
		String message = "[Alex] §8[§aListGUI§8] §7Opened the player list.\n";
		// Without PlaceholderAPI, %player_name% stays literal; heads fill slots from 0 in join
		// order.
		assertTrue(out, out.endsWith(opened
				+ "  0 SKULL_ITEM Alex §e%player_name% [§7Online: §f%player_name%]\n"
				+ "  1 SKULL_ITEM Steve §e%player_name% [§7Online: §f%player_name%]\n" + message));
		Console.stop();

		Console.start("PlaceholderAPI");
		run();
		assertEquals(opened + "  0 SKULL_ITEM Alex §eAlex [§7Online: §fAlex]\n  1 SKULL_ITEM Steve §eSteve [§7Online: §fSteve]\n" + message,
				run("join Alex listgui.open", "join Steve", "chat Alex /list"));
		// Alex, Steve and P2 to P53 fill slots 0 to 53, 54 players in all.
		for(int n = 2; n < 54; n++) {
			run("join P" + n);
		}
		// The list must still end at P53 in slot 53, so Late, who joins after that, is not shown.
		out = run("join Ghost listgui.hidden", "join Late", "chat Alex /list");
		assertTrue(out, out.endsWith("  53 SKULL_ITEM P53 §eP53 [§7Online: §fP53]\n" + message));
	}

	@Test
	public void listWithoutPermissionIsRefused() throws Exception {
		Console.start();
		run();
		String refusal = "[Bob] §8[§aListGUI§8] §cYou do not have permission to do that!\n";
		assertEquals(refusal + refusal, run("join Bob", "chat Bob /list", "chat Bob /list reload"));
	}

	@Test
	public void reloadReadsTheFileAgain() throws Exception {
		Console.start();
		run("join Admin listgui.admin");
		writeConfig("prefix: '&7[New]'\n");
		assertEquals("[Admin] §7[New] §cConfig.yml has been reloaded!\n", run("chat Admin /list reload"));
		writeConfig("prefix: '&7[Newer]'\n");
		assertEquals("§7[Newer] §cConfig.yml has been reloaded!\n", run("list reload"));
	}

	@Test
	public void listFromTheConsoleIsRefused() throws Exception {
		Console.start();
		run();
		assertEquals("You do not have the ability to issue this command!\nYou can only use /list reload!\n", run("list"));
	}

	@Test
	public void clickRunsTheConfiguredCommands() throws Exception {
		// Each entry names who runs it; %player% becomes the clicker's name.
		writeConfig("commands:\n  use-left-click: true\n"
				+ "  left-click: ['other: two', 'op: say %player% one', 'player: me three', 'console: say %player% four']\n"
				+ "  use-right-click: true\n  right-click: ['op: me right', 'player: me too', 'console: say %player%']\n");
		Console.start();
		run("join Alex listgui.open", "chat Alex /list");
		// Later entries still run after the unknown one; the player has op only for the op entry.
		assertEquals("[Alex] §cUnsupported command type: other: two\n"
				+ "Alex issued server command: /say Alex one (op: true)\n"
				+ "Alex issued server command: /me three (op: false)\n"
				+ "CONSOLE issued server command: /say Alex four (op: true)\ncancelled: true\n", run("click Alex 0 left"));
		assertEquals("Alex issued server command: /me right (op: true)\nAlex issued server command: /me too (op: false)\n"
				+ "CONSOLE issued server command: /say Alex (op: true)\ncancelled: true\n", run("click Alex 0 right"));
		// Slot 1 is empty with only Alex online, yet the click is still cancelled.
		assertEquals("cancelled: true\n", run("click Alex 1 left"));
		// Bob's open inventory is not the list, so his click is left alone.
		assertEquals("cancelled: false\n", run("join Bob", "click Bob 0 left"));
	}

	@Test
	public void hiddenPlayerIsListedOnceAndNotShown() throws Exception {
		Console.start();
		// UUIDs come from the name, so the second join brings the same UUID and JoinEvent's
		// contains check skips it.
		String out = run("join Ghost listgui.hidden", "join Ghost listgui.hidden", "join Alex listgui.open", "chat Alex /list");
		assertEquals(Collections.singletonList(Bukkit.getServer().getPlayer("Ghost").getUniqueId()), ListGUI.hidden);
		assertFalse(out, out.contains("Ghost"));
	}

	@Test
	public void customYmlIsWrittenAndReadBack() throws Exception {
		writeConfig("prefix: '&7[Custom]'\n");
		Console.start();
		File custom = new File("plugins/ListGUI/custom.yml");
		// The value read back must match config.yml's prefix, so the save and reload pair keeps
		// it.
		ListGUI.saveCustomYml(ListGUI.getPlugin().getConfig(), custom);
		YamlConfiguration read = new YamlConfiguration();
		ListGUI.reloadCustomYml(read, custom);
		assertEquals("&7[Custom]", read.getString("prefix"));
	}
}
