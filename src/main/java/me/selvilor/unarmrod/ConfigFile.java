/*
 * Keeps the plugin's disarm settings: setup makes sure a config.yml exists in the given folder,
 * writing defaults the first time, and loadValues then copies each key into the public fields.
 * Core and UnarmRod read those fields through the shared instance, so setup has to run before a
 * rod is made or used. Calling setup again rereads the file.
 */
package me.selvilor.unarmrod;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigFile {
	
	/**
	 * Single shared copy; the other classes read settings only through this field.
	 */
	public static ConfigFile instance = new ConfigFile();
	
	public File conf;
	
	public int unarmPercent;
	public String unarmMsg;
	public String unarmedMsg;
	public String rodName;
	public boolean disarmHand;
	public boolean disarmHelm, disarmchest, disarmlegs, disarmboots;
	public boolean useDurability;
	
	public void loadValues() {
		FileConfiguration config = YamlConfiguration.loadConfiguration(conf);
		// Missing keys fall back to Bukkit's getter defaults: 0 for ints, false for booleans and
		// null for strings.
		unarmPercent = config.getInt("Disarm_Percent");
		unarmedMsg = config.getString("Unarmed_Message");
		unarmMsg = config.getString("Unarm_Message");
		rodName = config.getString("Disarm_Rod_Name");
		disarmHand = config.getBoolean("Disarm_Hand");
		disarmHelm = config.getBoolean("Disarm_Helmet");
		disarmchest = config.getBoolean("Disarm_Chestplate");
		disarmlegs = config.getBoolean("Disarm_Leggings");
		disarmboots = config.getBoolean("Disarm_Boots");
		useDurability = config.getBoolean("Take_Durability_On_use");
	}

	public void setup(File dir) {
		if (!dir.exists()) {
			dir.mkdirs();
		}
		
		conf = new File(dir + File.separator + "config.yml");
		// An existing file is never overwritten, so hand edits survive restarts and reloads;
		// defaults are only written when the file is absent.
		if (!conf.exists()) {
			FileConfiguration config = YamlConfiguration.loadConfiguration(conf);
			config.set("Disarm_Percent", 50);
			config.set("Unarmed_Message", "&6*** &lDISARMED BY {player} &r&6***");
			config.set("Unarm_Message", "&4You have disarmed {player}");
			config.set("Disarm_Rod_Name", "&6&lDisarm Rod &7(Right Click)");
			config.set("Disarm_Hand", true);
			config.set("Disarm_Helmet", true);
			config.set("Disarm_Chestplate", true);
			config.set("Disarm_Leggings", true);
			config.set("Disarm_Boots", true);
			config.set("Take_Durability_On_use", false);
			
			try {
				config.save(conf);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		loadValues();
	}
}
