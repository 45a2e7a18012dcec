/*
 * Runs the disarm-rod plug-in against the stub server. Each test builds a fresh Server over a
 * JUnit temp folder, loads and enables the plug-in from plugin.yml, and joins Alice and Bob.
 * Commands go through dispatch and hooks through callEvent. Results show up in each Player's
 * messages and inventory and in World.drops, while settings are read and changed on the static
 * ConfigFile.instance.
 */
package me.selvilor.unarmrod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DisarmRodTest {
	/**
	 * The default rod name with each & turned into §, matching the stored name that the enable
	 * test checks.
	 */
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
		// This path holds only if plugin.yml names the plug-in UnarmRod, since Server.load builds
		// the data folder from that name.
		config = plugins.resolve("UnarmRod/config.yml").toFile();
		alice = server.join("Alice");
		bob = server.join("Bob");
	}

	@Test
	void enableWritesDefaultsAndHelpAnswersOnlyWithPermission() {
		assertEquals(50, ConfigFile.instance.unarmPercent);
		assertEquals("&6&lDisarm Rod &7(Right Click)", ConfigFile.instance.rodName);
		// Alice has no Disarmrod.help yet, so no reply at all is expected; the stub matches
		// permission names case-sensitively.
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
		// Nobody never joined, so only Bob's two-rod stack is checked, and the call must not
		// throw.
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

	/**
	 * Kept as one object because World.drops is looked up by stub ItemStack identity.
	 */
	final ItemStack helmet = new ItemStack(Material.IRON_HELMET);

	/** Alice holds the rod; only Bob's helmet may go. */
	void arm() {
		// Chance 100 with only the helmet flag left as loaded, so a hook can take nothing but the
		// helmet.
		ConfigFile.instance.unarmPercent = 100;
		ConfigFile.instance.disarmHand = ConfigFile.instance.disarmchest = ConfigFile.instance.disarmlegs = ConfigFile.instance.disarmboots = false;
		alice.permissions.add("Disarmrod.get");
		alice.permissions.add("Disarmrod.use");
		server.dispatch(alice, "/disarmrod", "get");
		bob.setItemInHand(new ItemStack(Material.DIAMOND_SWORD));
		bob.getInventory().setHelmet(helmet);
	}

	void fish(Entity caught) throws Exception {
		server.getPluginManager().callEvent(new PlayerFishEvent(alice, caught));
	}

	@Test
	void aHookKnocksOffAnEnabledSlot() throws Exception {
		arm();
		// A successful hook is expected to reset this damage to 0.
		alice.getItemInHand().setDurability((short) 5);
		fish(bob);
		// Bob stands at 0,64,0, so the helmet lands one block further along x and z.
		assertEquals("1.0,64.0,1.0", server.world.drops.get(helmet).toString());
		assertNull(bob.getInventory().getHelmet());
		assertEquals(Material.DIAMOND_SWORD, bob.getItemInHand().getType());
		assertEquals("§6*** §lDISARMED BY Alice §r§6***", bob.messages.get(0));
		assertEquals("§4You have disarmed Bob", alice.messages.get(0));
		assertEquals(0, alice.getItemInHand().getDurability());
	}

	@Test
	void noDisarmWithoutPlayerPermissionRodOrChance() throws Exception {
		arm();
		fish(new Entity(bob.getLocation()));
		alice.permissions.remove("Disarmrod.use");
		fish(bob);
		alice.permissions.add("Disarmrod.use");
		ConfigFile.instance.unarmPercent = 0;
		// Even at a one percent chance, 10000 misses in a row would have odds of 0.99^10000, about
		// 2e-44.
		for (int i = 0; i < 10000; i++) {
			fish(bob);
		}
		ConfigFile.instance.unarmPercent = 100;
		ConfigFile.instance.disarmHelm = false;
		fish(bob);
		ConfigFile.instance.disarmHelm = true;
		// An empty meta has no display name, and this last hook must then drop nothing either.
		alice.getItemInHand().setItemMeta(new ItemMeta());
		fish(bob);
		assertTrue(server.world.drops.isEmpty());
	}
}
