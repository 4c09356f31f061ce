// Stand-in for the Bukkit API (see README.md): an online player; every change to it is printed.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.WeatherType;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final Server server;
	private double health = 20;
	private int foodLevel = 20;
	private int level;
	private GameMode gameMode = GameMode.SURVIVAL;
	private WeatherType playerWeather;

	public Player(Server server, String name, Set<String> permissions) {
		super(name, permissions);
		this.server = server;
	}

	private void changed(String what, Object value) {
		System.out.println(getName() + " " + what + " " + value);
	}

	public double getHealth() {
		return health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public int getLevel() {
		return level;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public WeatherType getPlayerWeather() {
		return playerWeather;
	}

	/**
	 * Bukkit throws IllegalArgumentException for health below zero or above the maximum; this stub
	 * stores and prints any value.
	 */
	public void setHealth(double health) {
		this.health = health;
		changed("health", health);
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
		changed("food level", foodLevel);
	}

	public void setLevel(int level) {
		this.level = level;
		changed("level", level);
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
		changed("game mode", gameMode);
	}

	public void setPlayerWeather(WeatherType playerWeather) {
		this.playerWeather = playerWeather;
		changed("weather", playerWeather);
	}

	public void kickPlayer(String message) {
		server.getOnlinePlayers().remove(this);
		changed("kicked:", message);
	}
}
