// Stand-in of the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
	private Server server;
	private File dataFolder;

	public final void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/**
	 * Returns a plain Command, not Bukkit's PluginCommand.
	 */
	public Command getCommand(String name) {
		return server.getCommand(name);
	}

	public abstract void onEnable();

	public abstract void onDisable();
}
