// Stand-in for the Bukkit API (see README.md): the game modes a player can be in.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
