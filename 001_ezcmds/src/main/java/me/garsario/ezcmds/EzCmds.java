/*
 * Provides simple chat commands for a Bukkit server: healing, feeding, killing, kicking, setting
 * levels, and printing help and configured contact lines. On enable the plugin prints a banner and
 * builds its config, registering a default for every toggle and message key that onCommand later
 * reads. It then writes the merged file back to disk. onCommand routes each command by name and
 * looks up its texts and enabled flags in the config on every call rather than caching them in
 * fields. It turns '&' codes into colors and answers the sender.
 */
package me.garsario.ezcmds;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Has no fields of its own; the only state the commands share is the plugin config kept by
 * JavaPlugin.
 */
public class EzCmds extends JavaPlugin {
	@Override
	public void onEnable() {
		super.onEnable();
		String name = getDescription().getName();
		String version = getDescription().getVersion();
		// get(0) takes the first listed author, so the plugin description must name at least one
		// author or this throws and conf() below never runs.
		String author = getDescription().getAuthors().get(0);
		System.out.println("############################");
		System.out.println("   Plugin: " + name);
		System.out.println("   Version: " + version);
		System.out.println("   Developer: " + author);
		System.out.println(" ");
		System.out.println("   EzCmds is now enabled");
		System.out.println("############################");
		// Runs after the banner so the defaults read by onCommand are registered and saved while
		// the plugin enables.
		conf();
	}

	@Override
	public void onDisable() {
		super.onDisable();
		String name = getDescription().getName();
		String version = getDescription().getVersion();
		// Same first-author lookup as onEnable; nothing is saved on disable, so config changes
		// made only in memory are not written here.
		String author = getDescription().getAuthors().get(0);
		System.out.println("############################");
		System.out.println("   Plugin: " + name);
		System.out.println("   Version: " + version);
		System.out.println("   Developer: " + author);
		System.out.println(" ");
		System.out.println("  EzCmds is now disabled");
		System.out.println("############################");
	}

	/**
	 * Loads the config, fills in missing keys and saves it; the order of the three steps below is
	 * what keeps admin edits while still adding new keys.
	 */
	private void conf() {
		// Reads the file from disk first, so values an admin already changed stay in place; the
		// defaults below only fill keys the file lacks.
		reloadConfig();
		getConfig()
		.options()
		.header("-----------------------------------------------------------------\n"
				+ "Welcome in the EzCmds Config. You are able to rename all stuff here.\n"
				+ "You can use ColorCodes with '&' and the color (1,2,3 ...  a,e ...)!\n"
				+ "\n"
				+ "HAVE FUN with this small Plugin\n"
				+ "-----------------------------------------------------------------");
		// Every feature flag defaults to true, so a fresh config enables all commands; setting one
		// to false makes that command reply with the notenabled text instead.
		getConfig().addDefault("configuration.sinfo.enabled", true);
		getConfig().addDefault("configuration.website.enabled", true);
		getConfig().addDefault("configuration.teamspeak.enabled", true);
		getConfig().addDefault("configuration.serverip.enabled", true);
		getConfig().addDefault("configuration.heal.enabled", true);
		getConfig().addDefault("configuration.feed.enabled", true);
		getConfig().addDefault("configuration.lvl.enabled", true);
		getConfig().addDefault("configuration.kill.enabled", true);
		getConfig().addDefault("configuration.kick.enabled", true);
		// Message defaults use '&' color codes, which onCommand converts with
		// translateAlternateColorCodes when it sends them.
		getConfig().addDefault("configuration.conf.reload",
				"&aThe config was successfully reloaded");
		getConfig().addDefault("configuration.heal.healed",
				"&7You will be healed");
		getConfig().addDefault("configuration.feed.feeded",
				"&7Your Food was filled");
		getConfig().addDefault("configuration.kill.killed", "&cYou was killed!");
		getConfig().addDefault("configuration.lvl.set",
				"&aYou have successfully set Level for an Player!");
		getConfig().addDefault("configuration.lvl.get", "&aYou get some Level!");
		getConfig().addDefault("configuration.kick.kicked_for",
				"&cYou was kicked for: ");
		getConfig().addDefault("configuration.conf.placemaker",
				"&7[]---------------------------[]");
		getConfig().addDefault("configuration.conf.header",
				"]---------------[]---------------[");
		getConfig().addDefault("configuration.website.address",
				"&7YOUR_WEBSITE_ADDRESS");
		getConfig().addDefault("configuration.teamspeak.address",
				"&7YOUR_TEAMSPEAK_IP");
		getConfig().addDefault("configuration.serverip.address",
				"&7YOUR_SERVER_IP");
		getConfig().addDefault("configuration.kick.success",
				"&aYou has successfully kicked the player");
		getConfig().addDefault("configuration.conf.notplayer",
				"&cYoure not a player");
		getConfig().addDefault("configuration.conf.notperm",
				"&cYou dont have the Permission to use this command!");
		getConfig().addDefault("configuration.conf.notonline",
				"&7The player you choose seems to be Offline");
		getConfig().addDefault("configuration.conf.prefix", "&1[EzCmds]");
		getConfig().addDefault("configuration.help.heal",
				"&7/heal -> Heal yourself");
		getConfig().addDefault("configuration.help.feed",
				"&7/feed -> Feed yourself");
		getConfig().addDefault("configuration.help.kill",
				"&7/kill <player> -> Kill a player");
		getConfig().addDefault("configuration.help.lvl",
				"&7/lvl <player> <amount> -> Give Player Level");
		getConfig().addDefault("configuration.help.kick",
				"&7/kick <player> <reason> -> Kick a player");
		getConfig().addDefault("configuration.help.website",
				"&7/website -> Display a link of the Website");
		getConfig().addDefault("configuration.help.ts",
				"&7/ts -> Displays the TeamspeakIP");
		getConfig().addDefault("configuration.help.ip",
				"&7/ip -> Displays the ServersIP");
		getConfig().addDefault("configuration.help.sinfo",
				"&7/sinfo -> Displays Serverinformations");
		getConfig().addDefault("configuration.conf.notenabled", "&cThis Feature isnt enabled! Contact an admin if that is an failure");

		// copyDefaults(true) copies each default missing from the loaded config into it, so
		// saveConfig writes every key plus the header to the file; without it the defaults would
		// still be returned by getString but would not appear on disk.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

	/**
	 * Returning false makes Bukkit show the command's usage text. That happens only for a wrong
	 * argument count or a lvl amount that is not an integer; every other path returns true.
	 */
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		// Stays null for the console or other non-player senders; heal, feed and lvl test this
		// before acting on the sender as a player.
		Player player = null;
		if (sender instanceof Player) {
			player = (Player) sender;
		}
		// Branches compare the registered command name, not the typed label, so aliases reach the
		// same branch, and case is ignored.
		if (command.getName().equalsIgnoreCase("ezcmds")) {
			if (!sender.hasPermission("ezcmds.ezcmds")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this
						.getConfig().getString("configuration.conf.notperm")));
				return true;
			}
			// The help list sits between two header lines and each entry gets the prefix; this
			// branch has no return, so control passes the later name checks, none of which match,
			// to the final return true.
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
					getConfig().getString("configuration.conf.header")));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("configuration.conf.prefix") + " " + getConfig().getString("configuration.help.heal")));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("configuration.conf.prefix") + " " + getConfig().getString("configuration.help.feed")));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("configuration.conf.prefix") + " " + getConfig().getString("configuration.help.kill")));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("configuration.conf.prefix") + " " + getConfig().getString("configuration.help.lvl")));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("configuration.conf.prefix") + " " + getConfig().getString("configuration.help.kick")));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("configuration.conf.prefix") + " " + getConfig().getString("configuration.help.sinfo")));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
					getConfig().getString("configuration.conf.header")));
		}
		if (command.getName().equalsIgnoreCase("sinfo")) {

			// sinfo checks only its enabled flag and no permission node, whereas website, ts and
			// ip each require ezcmds.sinfo.
			if (this.getConfig().getBoolean("configuration.sinfo.enabled")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						getConfig().getString("configuration.conf.header")));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("configuration.conf.prefix") + " " + getConfig().getString("configuration.help.website")));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("configuration.conf.prefix") + " " + getConfig().getString("configuration.help.ts")));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("configuration.conf.prefix") + " " + getConfig().getString("configuration.help.ip")));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						getConfig().getString("configuration.conf.header")));
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						getConfig().getString("configuration.conf.notenabled")));
			}
			return true;
		}
		if (command.getName().equalsIgnoreCase("heal")) {
			// The checks run in this order: player, then flag, then permission. A console sender
			// therefore gets notplayer even when heal is disabled.
			if (player == null) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						getConfig().getString("configuration.conf.notplayer")));
				return true;
			}
			if (!this.getConfig().getBoolean("configuration.heal.enabled")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						getConfig().getString("configuration.conf.notenabled")));
				return true;
			}
			if (player.hasPermission("ezcmds.heal")) {
				// 20 health points is the default maximum, ten hearts.
				player.setHealth(20);
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',
						getConfig().getString("configuration.conf.prefix") + " " + getConfig().getString(
								"configuration.heal.healed")));
				return true;
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						getConfig().getString("configuration.conf.notperm")));
				return true;

			}

		}
		if (command.getName().equalsIgnoreCase("feed")) {
			if (player == null) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						getConfig().getString("configuration.conf.notplayer")));
				return true;
			}
			if (!this.getConfig().getBoolean("configuration.feed.enabled")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						getConfig().getString("configuration.conf.notenabled")));
				return true;
			}
			if (player.hasPermission("ezcmds.feed")) {
				// 20 is a full hunger bar.
				player.setFoodLevel(20);
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',
						getConfig().getString("configuration.conf.prefix") + " " + getConfig().getString(
								"configuration.feed.feeded")));
				return true;
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						getConfig().getString("configuration.conf.notperm")));
				return true;
			}

		}
		if (command.getName().equalsIgnoreCase("kill")) {
			// kill takes exactly one argument; "/kill" or "/kill a b" returns false and Bukkit
			// shows usage.
			if (args.length != 1)
				return false;
			// Picks the first online player whose name matches ignoring case. The flag and
			// permission are checked only after a match, so an offline target yields notonline
			// even when kill is disabled or the sender lacks the permission.
			for (Player currentplayer : getServer().getOnlinePlayers()) {
				if (!currentplayer.getName().equalsIgnoreCase(args[0]))
					continue;
				if (!this.getConfig().getBoolean("configuration.kill.enabled")) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
							getConfig().getString("configuration.conf.notenabled")));
					return true;
				}
				// The permission is checked on the sender, so the console may kill if it holds the
				// node, and a player may name themselves as the target.
				if (sender.hasPermission("ezcmds.kill")) {
					currentplayer.setHealth(0);
					currentplayer.sendMessage(ChatColor.translateAlternateColorCodes('&',
							getConfig().getString("configuration.conf.prefix") + " " + getConfig().getString(
									"configuration.kill.killed")));
					return true;
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
							getConfig().getString("configuration.conf.notperm")));
					return true;
				}
			}
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
					getConfig().getString("configuration.conf.notonline")));
			return true;
		}
		if (command.getName().equalsIgnoreCase("lvl")) {
			// lvl needs at least two arguments; anything after the second is ignored.
			if (args.length < 2)
				return false;
			// An amount that is not an integer shows usage.
			int level;
			try {
				// parseInt accepts any signed int, for example "-3" gives -3, while "5.0" or "abc"
				// fail.
				level = Integer.parseInt(args[1]);
			} catch (NumberFormatException e) {
				return false;
			}

			// Checked after parsing, so a console sender with a bad amount sees usage rather than
			// notplayer.
			if (player == null) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						getConfig().getString("configuration.conf.notplayer")));
				return true;
			}
			for (Player currentplayer : getServer().getOnlinePlayers()) {
				if (!currentplayer.getName().equalsIgnoreCase(args[0]))
					continue;
				if (!this.getConfig().getBoolean("configuration.lvl.enabled")) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
							getConfig().getString(
									"configuration.conf.notenabled")));
					return true;
				}
				// player is the sender here, so this is the same permission test as on sender.
				if (player.hasPermission("ezcmds.lvl")) {
					// The sender is told before setLevel runs, and the target is told after it.
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
							getConfig().getString("configuration.lvl.set")));
					currentplayer.setLevel(level);
					currentplayer.sendMessage(ChatColor.translateAlternateColorCodes('&',
							getConfig().getString("configuration.lvl.get")));
					return true;
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
							getConfig().getString("configuration.conf.notperm")));
					return true;
				}
			}
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
					getConfig().getString("configuration.conf.notonline")));
			return true;
		}
		if (command.getName().equalsIgnoreCase("kick")) {
			// Only the target name is required; the reason is optional.
			if (args.length == 0)
				return false;
			String reason = "";
			// Joins the arguments after the name, each followed by a space: "/kick Bob spam bots"
			// gives "spam bots ", and "/kick Bob" gives "".
			for (int i = 1; i < args.length; i++) {
				reason = reason + args[i] + " ";
			}
			for (Player currentplayer : getServer().getOnlinePlayers()) {
				if (!currentplayer.getName().equalsIgnoreCase(args[0]))
					continue;
				// As with kill, the flag and permission are checked only once the target is found
				// online.
				if (this.getConfig().getBoolean("configuration.kick.enabled")) {
					if (sender.hasPermission("ezcmds.kick")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								getConfig().getString("configuration.conf.prefix") + " " + getConfig().getString(
										"configuration.kick.success")));
						// The kick screen shows kicked_for, a newline, then the reason. The whole
						// string is color-translated, so '&' codes the sender typed in the reason
						// also become colors.
						currentplayer.kickPlayer(ChatColor.translateAlternateColorCodes('&',
								getConfig().getString(
										"configuration.kick.kicked_for")
										+ "\n" + reason));
						return true;
					} else {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								getConfig().getString("configuration.conf.notperm")));
						return true;
					}
				}else{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
							getConfig().getString(
									"configuration.conf.notenabled")));
					return true;
				}
			}
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
					getConfig().getString("configuration.conf.notonline")));
			return true;
		}
		// website, ts and ip share one shape: flag, permission ezcmds.sinfo, then the configured
		// address between two placemaker lines. None of them needs a player sender.
		if (command.getName().equalsIgnoreCase("website")) {
			if (this.getConfig().getBoolean("configuration.website.enabled")) {
				if (sender.hasPermission("ezcmds.sinfo")) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes(
							'&',
							getConfig().getString(
									"configuration.conf.placemaker")));
					sender.sendMessage(ChatColor.translateAlternateColorCodes(
							'&',
							getConfig().getString(
									"configuration.website.address")));
					sender.sendMessage(ChatColor.translateAlternateColorCodes(
							'&',
							getConfig().getString(
									"configuration.conf.placemaker")));
					return true;
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes(
							'&',
							getConfig().getString("configuration.conf.notperm")));
					return true;
				}
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						getConfig().getString("configuration.conf.notenabled")));
				return true;
			}
		}
		// Same shape as website, printing the teamspeak address.
		if (command.getName().equalsIgnoreCase("ts")) {
			if (this.getConfig().getBoolean("configuration.teamspeak.enabled")) {
				if (sender.hasPermission("ezcmds.sinfo")) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes(
							'&',
							getConfig().getString(
									"configuration.conf.placemaker")));
					sender.sendMessage(ChatColor.translateAlternateColorCodes(
							'&',
							getConfig().getString(
									"configuration.teamspeak.address")));
					sender.sendMessage(ChatColor.translateAlternateColorCodes(
							'&',
							getConfig().getString(
									"configuration.conf.placemaker")));
					return true;
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes(
							'&',
							getConfig().getString("configuration.conf.notperm")));
					return true;
				}
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						getConfig().getString("configuration.conf.notenabled")));
				return true;
			}
		}
		// Same shape as website, printing the serverip address.
		if (command.getName().equalsIgnoreCase("ip")) {
			if (this.getConfig().getBoolean("configuration.serverip.enabled")) {
				if (sender.hasPermission("ezcmds.sinfo")) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes(
							'&',
							getConfig().getString(
									"configuration.conf.placemaker")));
					sender.sendMessage(ChatColor.translateAlternateColorCodes(
							'&',
							getConfig().getString(
									"configuration.serverip.address")));
					sender.sendMessage(ChatColor.translateAlternateColorCodes(
							'&',
							getConfig().getString(
									"configuration.conf.placemaker")));
					return true;
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes(
							'&',
							getConfig().getString("configuration.conf.notperm")));
					return true;
				}
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						getConfig().getString("configuration.conf.notenabled")));
				return true;
			}
		}
		
		// Reached after the ezcmds help and by any command name not matched above; returning true
		// means Bukkit shows no usage text.
		return true;
	}
}
