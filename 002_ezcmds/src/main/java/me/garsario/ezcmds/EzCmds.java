/*
 * Runs a Bukkit plugin with small admin and player commands: a help listing, heal, feed, kill,
 * level setting, kick, four game mode switches and per-player weather. On enable it prints a
 * banner to the console and then builds config.yml. That step rereads the file, registers a
 * default for every message and feature toggle, and writes any missing keys back, so later
 * getString and getBoolean lookups fall back to these defaults. onCommand branches on the command
 * name. Each branch checks sender type, argument count, target lookup among online players,
 * feature toggle and permission in its own order, and replies with an '&'-coded message taken from
 * the config.
 */
package me.garsario.ezcmds;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.WeatherType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit makes one instance from the main class named in plugin.yml and calls onEnable, onCommand
 * and onDisable on it; the only shared state is the plugin's FileConfiguration.
 */
public class EzCmds extends JavaPlugin {

	@Override
	public void onEnable() {
		
		super.onEnable();
		String name = getDescription().getName();
		String version = getDescription().getVersion();
		// get(0) needs plugin.yml to list at least one author; with an empty list it throws
		// IndexOutOfBoundsException before the banner or config step runs.
		String author = getDescription().getAuthors().get(0);
		
		// System.out lines go to the server console, not to any player's chat.
		System.out.println("############################");
		System.out.println("   Plugin: " + name);
		System.out.println("   Version: " + version);
		System.out.println("   Developer: " + author);
		System.out.println(" ");
		System.out.println("   EzCmds is now enabled");
		System.out.println("############################");
		
		// The config defaults are set up only here, so every message lookup in onCommand depends
		// on onEnable having finished this call.
		conf();
		
	}
	@Override
	public void onDisable() {
		
		super.onDisable();
		String name = getDescription().getName();
		String version = getDescription().getVersion();
		// Same first-author lookup as in onEnable, with the same need for at least one listed
		// author.
		String author = getDescription().getAuthors().get(0);
		
		System.out.println("############################");
		System.out.println("   Plugin: " + name);
		System.out.println("   Version: " + version);
		System.out.println("   Developer: " + author);
		System.out.println(" ");
		// Nothing is written to config.yml on disable; the file was already saved in conf().
		System.out.println("  EzCmds is now disabled");
		System.out.println("############################");
		
	}
	/**
	 * Prepares config.yml in a fixed order: read from disk, attach defaults, mark them for
	 * copying, then save.
	 */
	private void conf() {
		
		// reloadConfig replaces the in-memory configuration with a fresh read of config.yml, so it
		// must come before the addDefault calls; otherwise the defaults would be attached to an
		// object that is then thrown away.
		this.reloadConfig();
		
		// The header is written as comment lines at the top of config.yml each time saveConfig
		// runs.
		this.getConfig().options().header("-----------------------------------------------------------------\n" +
				"Welcome in the EzCmds Config. You are able to rename all stuff here.\n" +
				"You can use ColorCodes with '&' and the color (1,2,3 ...  a,e ...)!\n" +
				"\n" +
				"HAVE FUN with this small Plugin\n" +
				"-----------------------------------------------------------------");
		// Only heal, feed, lvl, kill and kick have an enabled toggle; ezcmds, the game mode
		// commands, sun and rain never read one.
		this.getConfig().addDefault("configuration.heal.enabled", true);
		this.getConfig().addDefault("configuration.feed.enabled", true);
		this.getConfig().addDefault("configuration.lvl.enabled", true);
		this.getConfig().addDefault("configuration.kill.enabled", true);
		this.getConfig().addDefault("configuration.kick.enabled", true);
		// Message texts keep '&' colour codes here; they are converted only when sent, through
		// translateAlternateColorCodes, so "&7" becomes the grey colour code.
		this.getConfig().addDefault("configuration.conf.reload", "&aThe config was successfully reloaded");
		this.getConfig().addDefault("configuration.heal.healed", "&7You will be healed");
		this.getConfig().addDefault("configuration.feed.feeded", "&7Your Food was filled");
		this.getConfig().addDefault("configuration.kill.killed", "&cYou was killed!");
		this.getConfig().addDefault("configuration.weather.sun", "&7Its now a Sunny Day");
		this.getConfig().addDefault("configuration.weather.rain", "&7Its now a Raining Day");
		this.getConfig().addDefault("configuration.gamemode.gma_setFor", "&7Your Gamemode was set to Adventure");
		this.getConfig().addDefault("configuration.gamemode.gmc_setFor", "&7Your Gamemode was set to Creative");
		this.getConfig().addDefault("configuration.gamemode.gms_setFor", "&7Your Gamemode was set to Survival");
		this.getConfig().addDefault("configuration.gamemode.gmsp_setFor", "&7Your Gamemode was set to Spectator");
		this.getConfig().addDefault("configuration.lvl.set", "&aYou have successfully set Level for an Player!");
		this.getConfig().addDefault("configuration.lvl.get", "&aYou get some Level!");
		// The kick branch appends a newline and the typed reason after this text.
		this.getConfig().addDefault("configuration.kick.kicked_for", "&cYou was kicked for: ");
		this.getConfig().addDefault("configuration.conf.placemaker", "&7[]---------------------------[]");
		// Printed once above and once below the help list in the ezcmds branch.
		this.getConfig().addDefault("configuration.conf.header", "]---------------[]---------------[");
		this.getConfig().addDefault("configuration.kick.success", "&aYou has successfully kicked the player");
		this.getConfig().addDefault("configuration.conf.notplayer", "&cYoure not a player");
		this.getConfig().addDefault("configuration.conf.notperm", "&cYou dont have the Permission to use this command!");
		this.getConfig().addDefault("configuration.conf.notonline", "&7The player you choose seems to be Offline");
		// The prefix is added, followed by a space, only to the help lines and to the kick success
		// message.
		this.getConfig().addDefault("configuration.conf.prefix", "&1[EzCmds]");
		this.getConfig().addDefault("configuration.help.heal", "&7/heal -> Heal yourself");
		this.getConfig().addDefault("configuration.help.feed", "&7/feed -> Feed yourself");
		this.getConfig().addDefault("configuration.help.kill", "&7/kill <player> -> Kill a player");
		this.getConfig().addDefault("configuration.help.lvl", "&7/lvl <player> <amount> -> Give Player Level");
		this.getConfig().addDefault("configuration.help.kick", "&7/kick <player> <reason> -> Kick a player");
		this.getConfig().addDefault("configuration.help.sinfo", "&7/sinfo -> Displays Serverinformations");
		this.getConfig().addDefault("configuration.help.gma", "&7/gma <player> -> Set Gamemode Adventure for an Player");
		this.getConfig().addDefault("configuration.help.gmc", "&7/gmc <player> -> Set Gamemode Creative for an Player");
		this.getConfig().addDefault("configuration.help.gms", "&7/gms <player> -> Set Gamemode Survival for an Player");
		this.getConfig().addDefault("configuration.help.gmsp", "&7/gmsp <player> -> Set Gamemode Spectator for an Player");
		this.getConfig().addDefault("configuration.help.sun", "&7/sun -> Change the Weather to Sun");
		this.getConfig().addDefault("configuration.help.rain", "&7/rain -> Change Weather to Rain / Snow / Storm");
		this.getConfig().addDefault("configuration.conf.notenabled", "&cThis Feature isnt enabled! Contact an admin if that is an failure");

		// copyDefaults(true) makes every default whose key is absent from the file become a real
		// value, so the following save writes it out; values already in the file are kept.
		this.getConfig().options().copyDefaults(true);
		// Writes config.yml, so a fresh install gets every key, and an older file gains only the
		// keys it lacks.
		this.saveConfig();		
		
	}
	/**
	 * Returns false only when the argument count is wrong or the lvl amount is not an integer,
	 * which makes Bukkit show the command's usage text; every other path returns true.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		// Stays null when the sender is the console or a command block; heal, feed, lvl, sun and
		// rain test for this and answer with the notplayer message.
		Player player = null;
		
		// Only a Player sender is cast; any other sender type leaves player null.
		if(sender instanceof Player) {
			
			player = (Player)sender;
			
		}
		
		// Command names are compared case-insensitively. This branch has no return, so after the
		// list it drops through the later checks, which cannot match, to the final return true.
		if(command.getName().equalsIgnoreCase("ezcmds")) {
			
			// The permission is tested on sender, so this branch also works for non-player
			// senders.
			if(!sender.hasPermission("ezcmds.ezcmds")) {
			
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notperm")));
				return true;
				
			}
			
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.header")));
			// Each help line is the prefix, a space and one help text, all colour-translated
			// together.
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.prefix") + " " + this.getConfig().getString("configuration.help.heal")));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.prefix") + " " + this.getConfig().getString("configuration.help.feed")));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.prefix") + " " + this.getConfig().getString("configuration.help.kill")));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.prefix") + " " + this.getConfig().getString("configuration.help.lvl")));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.prefix") + " " + this.getConfig().getString("configuration.help.kick")));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.prefix") + " " + this.getConfig().getString("configuration.help.sinfo")));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.prefix") + " " + this.getConfig().getString("configuration.help.gma")));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.prefix") + " " + this.getConfig().getString("configuration.help.gmc")));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.prefix") + " " + this.getConfig().getString("configuration.help.gms")));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.prefix") + " " + this.getConfig().getString("configuration.help.gmsp")));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.prefix") + " " + this.getConfig().getString("configuration.help.sun")));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.prefix") + " " + this.getConfig().getString("configuration.help.rain")));
			// The closing header repeats the opening one to frame the list.
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.header")));
			
		}
		// Checks run in the order player, toggle, permission, so a console sender gets notplayer
		// even when heal is disabled.
		if(command.getName().equalsIgnoreCase("heal")) {
			
			if(player != null) {
			
				if(this.getConfig().getBoolean("configuration.heal.enabled")) {
				
					if(player.hasPermission("ezcmds.heal")) {
						
						// Health is set to a fixed 20.0, not read from the player's own maximum
						// health.
						player.setHealth(20.0);
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.heal.healed")));
						return true;
					
					} else {
							
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notperm")));
						return true;
							
					}

				} else {
				
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notenabled")));
					return true;
					
				}
				
			} else {
			
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notplayer")));
				return true;
				
			}
			
		}
		if(command.getName().equalsIgnoreCase("feed")) {
			
			if(player != null) {
			
				if(this.getConfig().getBoolean("configuration.feed.enabled")) {
				
					if(player.hasPermission("ezcmds.feed")) {
						
						// Only the food level is set to 20; saturation is left as it was.
						player.setFoodLevel(20);
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.feed.feeded")));
						return true;
						
					} else {
						
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notperm")));
						return true;
						
					}
					
				} else {
					
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notenabled")));
					return true;
					
				}
				
			} else {
				
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notplayer")));
				return true;
				
			}
			
		}
		
		//KILL
		if(command.getName().equalsIgnoreCase("kill")) {
			
			// Exactly one argument is accepted; "/kill" or "/kill a b" returns false and shows the
			// usage text.
			if(args.length == 1) {
			
				// Scans online players and compares names case-insensitively; the first match ends
				// the command.
				for(Player currentplayer : this.getServer().getOnlinePlayers()) {
				
					if(currentplayer.getName().equalsIgnoreCase(args[0])) {
					
						// The toggle and the permission are checked only after a name matches, so
						// an offline or misspelled name yields notonline even when kill is
						// disabled or not permitted.
						if(this.getConfig().getBoolean("configuration.kill.enabled")) {
						
							// Permission is tested on the sender, not on the target.
							if(sender.hasPermission("ezcmds.kill")) {
							
								// Health 0 kills the target; only the target receives a message,
								// and the sender gets none.
								currentplayer.setHealth(0);
								currentplayer.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.kill.killed")));
								return true;
								
							} else {
							
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notperm")));
								return true;
								
							}
							
						} else {
							
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notenabled")));
							return true;
							
						}
						
					}
					
				}
				
				// Reached only when no online player's name matches args[0].
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notonline")));
				return true;
				
			} else {
			
				return false;
				
			}
			
		}
		
		//LVL
		if(command.getName().equalsIgnoreCase("lvl")) {
			
			// Fewer than two arguments shows usage; any arguments after the amount are ignored.
			if(args.length < 2) {
				
				return false;
				
			}
			
			// Parsed before the sender and target checks, so a non-integer amount shows usage
			// before any message is sent.
			int level;
			try {
				level = Integer.parseInt(args[1]);
			} catch(NumberFormatException e) {
				return false;
			}
			
			// Unlike kill, kick and the game mode commands, lvl is limited to player senders, and
			// it checks this after the amount is parsed.
			if(player != null) {
			
				for(Player currentplayer : this.getServer().getOnlinePlayers()) {
				
					if(currentplayer.getName().equalsIgnoreCase(args[0])) {
					
						if(this.getConfig().getBoolean("configuration.lvl.enabled")) {
						
							// Permission is tested on the sending player, so a player may change
							// anyone's level, including their own.
							if(player.hasPermission("ezcmds.lvl")) {
								
								// The sender is told before the change; a player targeting
								// themselves receives both the set and the get messages.
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.lvl.set")));
								// setLevel replaces the level instead of adding to it: "/lvl Steve
								// 5" on a player at level 12 leaves them at 5, not 17.
								currentplayer.setLevel(level);
								currentplayer.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.lvl.get")));
								return true;
								
							} else {
							
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notperm")));
								return true;
								
							}
							
						} else {
						
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notenabled")));
							return true;
							
						}
						
					}
					
				}	
				
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notonline")));
				return true;
				
			} else {
			
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notplayer")));
				return true;
				
			}

		}
		
		//KICK
		if(command.getName().equalsIgnoreCase("kick")) {
			
			// With only a name given, the loop below adds nothing and the reason stays empty.
			if(args.length == 0) {
				
				return false;
			
			}
			
		// Joins args[1] onward, each followed by a space: "/kick Steve spam bots" gives args
		// ["Steve","spam","bots"] and the reason "spam bots " with a trailing space.
		String reason = "";	
		for(int i = 1; i < args.length; i++) {
		
			reason = reason + args[i] + " ";
			
		}
			// Same case-insensitive scan as kill; the toggle and permission checks again happen
			// only after a match.
			for(Player currentplayer : this.getServer().getOnlinePlayers()) {
			
				if(currentplayer.getName().equalsIgnoreCase(args[0])) {
				
					if(this.getConfig().getBoolean("configuration.kick.enabled")) {
					
						if(sender.hasPermission("ezcmds.kick")) {
							
							// The success message goes out before kickPlayer, while the target is
							// still online.
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.prefix") + " " + this.getConfig().getString("configuration.kick.success")));
							// The reason is joined before colour translation, so '&' codes typed
							// in it become colours too; the newline places the reason on its own
							// line on the disconnect screen.
							currentplayer.kickPlayer(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.kick.kicked_for") + "\n" + reason));
							return true;
							
						} else {
							
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notperm")));
							return true;
							
						}
						
					} else {
					
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notenabled")));
						return true;
						
					}
					
				}
				
			}	
			
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notonline")));
			return true;
			
		}
		
		//GMA
		if(command.getName().equalsIgnoreCase("gma")) {
			
			// The four game mode commands have no feature toggle and need exactly one target name;
			// there is no form without arguments that applies to the sender.
			if(args.length != 1) {
				
				return false;
				
			}
			
			for(Player currentplayer : this.getServer().getOnlinePlayers()) {
			
				if(currentplayer.getName().equalsIgnoreCase(args[0])) {
				
					// Permission is checked on the sender only after the target is found, so an
					// unknown name gives notonline first.
					if(sender.hasPermission("ezcmds.gma")) {
					
						// Only the target is told about the change; the sender gets no
						// confirmation.
						currentplayer.setGameMode(GameMode.ADVENTURE);
						currentplayer.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.gamemode.gma_setFor")));
						return true;
						
					} else {
						
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notperm")));
						return true;
					
					}
					
				}
				
			}
			
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notonline")));
			return true;
				
		}
		
		//GMC
		if(command.getName().equalsIgnoreCase("gmc")) {
			
			// Same flow as gma: exactly one name, then a scan, then the permission check, then
			// Creative.
			if(args.length != 1) {
				
				return false;
				
			}
			
			for(Player currentplayer : this.getServer().getOnlinePlayers()) {
			
				if(currentplayer.getName().equalsIgnoreCase(args[0])) {
				
					if(sender.hasPermission("ezcmds.gmc")) {
					
						currentplayer.setGameMode(GameMode.CREATIVE);
						currentplayer.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.gamemode.gmc_setFor")));
						return true;
						
					} else {
							
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notperm")));
						return true;
							
					}
					
				}
				
			}
			
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notonline")));
			return true;
				
		}
		
		//GMS
		if(command.getName().equalsIgnoreCase("gms")) {
			
			// Same flow as gma, ending in Survival.
			if(args.length != 1) {
				
				return false;
				
			}
			
			for(Player currentplayer : this.getServer().getOnlinePlayers()) {
			
				if(currentplayer.getName().equalsIgnoreCase(args[0])) {
				
					if(sender.hasPermission("ezcmds.gms")) {
					
						currentplayer.setGameMode(GameMode.SURVIVAL);
						currentplayer.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.gamemode.gms_setFor")));
						return true;
						
					} else {	
						
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notperm")));
						return true;
						
					}
					
				}
				
			}
			
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notonline")));
			return true;
		
		}
		
		//GMSP
		if(command.getName().equalsIgnoreCase("gmsp")) {
			
			// Same flow as gma, ending in Spectator.
			if(args.length != 1) {
				
				return false;
				
			}
			
			for(Player currentplayer : this.getServer().getOnlinePlayers()) {
			
				if(currentplayer.getName().equalsIgnoreCase(args[0])) {
				
					if(sender.hasPermission("ezcmds.gmsp")) {
					
						currentplayer.setGameMode(GameMode.SPECTATOR);
						currentplayer.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.gamemode.gmsp_setFor")));
						return true;
						
					} else {	
						
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notperm")));
						return true;
						
					}		
					
				}
				
			}
			
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notonline")));	
			return true;
				
		}
		
		//Sun
		if(command.getName().equalsIgnoreCase("sun")) {
			
			// sun ignores its arguments and acts only on the sending player, so other senders get
			// notplayer first.
			if(player == null) {
				
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notplayer")));
				return true;
				
			}
			if(player.hasPermission("ezcmds.sun")) {
			
				// setPlayerWeather changes the weather this player sees; the world's real weather
				// and other players' views stay as they are.
				player.setPlayerWeather(WeatherType.CLEAR);
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.weather.sun")));
				return true;
				
			} else {
				
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notperm")));
				return true;
				
			}
			
		}
		
		//Rain
		if(command.getName().equalsIgnoreCase("rain")) {
			
			if(player == null) {
				
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notplayer")));
				return true;
				
			}
			if(player.hasPermission("ezcmds.rain")) {
			
				// DOWNFALL shows rain or snow depending on the biome, again only for this player.
				player.setPlayerWeather(WeatherType.DOWNFALL);
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.weather.rain")));
				return true;
				
			} else {
				
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("configuration.conf.notperm")));
				return true;
				
			}
			
		}
		
		// Reached after the ezcmds listing and for any command name not matched above, so such
		// calls never show usage.
		return true;
		
	}
}
