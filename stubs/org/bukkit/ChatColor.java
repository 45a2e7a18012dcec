// Stand-in of the Bukkit API.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only seven codes exist here; Bukkit's ChatColor has every color and format.
	 */
	WHITE('f'), BOLD('l'), STRIKETHROUGH('m'), DARK_RED('4'), GOLD('6'), RED('c'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
