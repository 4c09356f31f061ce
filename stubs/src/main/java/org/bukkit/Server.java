// Stand-in for the Bukkit server (see README.md): loads one plugin jar or classes folder, enables
// it, then reads lines from standard input until its end or "stop":
//   join NAME [PERMISSION ...]   a player comes online with exactly those permissions
//   NAME /COMMAND [ARGS ...]     that online player types a command
//   /COMMAND [ARGS ...]          the console types it
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final List<Player> players = new ArrayList<>();
	private final CommandSender console = new CommandSender("console", null);
	private final PluginDescriptionFile description;
	private final JavaPlugin plugin;

	/** Loads the plugin at pluginFile with its data folder in pluginsFolder, and enables it. */
	public Server(File pluginFile, File pluginsFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { pluginFile.toURI().toURL() },
				Server.class.getClassLoader());
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
	}

	public List<Player> getOnlinePlayers() {
		return players;
	}

	public Player getPlayerExact(String name) {
		for (Player player : players) {
			if (player.getName().equals(name))
				return player;
		}
		return null;
	}

	/** Handles one input line as a join or a typed command. */
	public void type(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("join")) {
			players.add(new Player(this, words[1], Set.copyOf(Arrays.asList(words).subList(2, words.length))));
			return;
		}
		CommandSender sender = words[0].startsWith("/") ? console : getPlayerExact(words[0]);
		int at = sender == console ? 0 : 1;
		if (sender == null || words.length <= at || !words[at].startsWith("/")) {
			System.out.println("Neither the console's nor an online player's command: " + line);
			return;
		}
		String label = words[at].substring(1);
		Map<String, Object> command = description.getCommands().get(label.toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command");
			return;
		}
		String usage = String.valueOf(command.get("usage"));
		try {
			if (!plugin.onCommand(sender, new Command(label.toLowerCase(), usage), label,
					Arrays.copyOfRange(words, at + 1, words.length)))
				sender.sendMessage(usage);
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while performing this command: " + e);
		}
	}

	public void stop() {
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args[0]), new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine())
			server.type(line);
		server.stop();
	}
}
