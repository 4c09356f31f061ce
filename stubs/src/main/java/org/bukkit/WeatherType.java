// Stand-in for the Bukkit API (see README.md): the weather a player sees.
package org.bukkit;

public enum WeatherType {
	DOWNFALL, CLEAR
}
