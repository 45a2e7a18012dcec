package me.selvilor.unarmrod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DisarmRodTest {
	static final String ROD = "§6§lDisarm Rod §7(Right Click)";

	@TempDir
	Path plugins;
	Server server;
	Player alice, bob;
	File config;

	@BeforeEach
	void load() throws Exception {
		server = new Server(plugins.toFile());
		server.load();
		config = plugins.resolve("UnarmRod/config.yml").toFile();
		alice = server.join("Alice");
		bob = server.join("Bob");
	}

	@Test
	void enableWritesDefaultsAndHelpAnswersOnlyWithPermission() {
		assertTrue(config.exists());
		assertEquals(50, ConfigFile.instance.unarmPercent);
		assertEquals("&6&lDisarm Rod &7(Right Click)", ConfigFile.instance.rodName);
		server.dispatch(alice, "/disarmrod", "help");
		assertTrue(alice.messages.isEmpty());
		alice.permissions.add("Disarmrod.help");
		server.dispatch(alice, "/disarmrod");
		assertEquals(4, alice.messages.size());
		assertEquals("§f§l§m==============[§4UnarmRod§f§l§m]==============", alice.messages.get(0));
	}

	@Test
	void getGivesANamedRod() {
		alice.permissions.add("Disarmrod.get");
		server.dispatch(alice, "/disarmrod", "get");
		assertEquals(ROD, alice.getItemInHand().getItemMeta().getDisplayName());
	}

	@Test
	void giveReachesOnlyAnOnlinePlayer() {
		alice.permissions.add("Disarmrod.give");
		server.dispatch(alice, "/disarmrod", "give", "Bob", "2");
		server.dispatch(alice, "/disarmrod", "give", "Nobody", "2");
		assertEquals(2, bob.getItemInHand().getAmount());
		assertEquals(ROD, bob.getItemInHand().getItemMeta().getDisplayName());
	}

	@Test
	void reloadReadsTheFileAgain() throws Exception {
		alice.permissions.add("Disarmrod.reload");
		Files.write(config.toPath(), "Disarm_Rod_Name: '&aNew'\n".getBytes());
		server.dispatch(alice, "/disarmrod", "reload");
		assertEquals("&aNew", ConfigFile.instance.rodName);
	}
}
