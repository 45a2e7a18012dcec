package me.selvilor.unarmrod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;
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
		assertEquals("&4You have disarmed {player}", ConfigFile.instance.unarmMsg);
		assertTrue(ConfigFile.instance.disarmboots && !ConfigFile.instance.useDurb);
		server.dispatch(alice, "/disarmrod", "help");
		assertEquals(Collections.emptyList(), alice.messages);
		alice.permissions.add("Disarmrod.help");
		server.dispatch(alice, "/disarmrod");
		assertEquals(4, alice.messages.size());
		assertEquals("§f§l§m==============[§4UnarmRod§f§l§m]==============", alice.messages.get(0));
	}
}
