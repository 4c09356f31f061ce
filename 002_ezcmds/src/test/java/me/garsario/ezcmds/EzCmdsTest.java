/*
 * Drives the EzCmds plugin through the shared server session. Besides heal, feed, kill, lvl and
 * kick, it covers commands that set a target's game mode (/gma, /gmc, /gms, /gmsp) and the
 * sender's own weather (/sun, /rain). Each test gets a fresh server and plugins folder, types join
 * and command lines, and compares the printed lines. Most replies carry only a colour code,
 * without the "[EzCmds]" prefix; kick confirmations and help lines keep it. The expectations also
 * fix which of the argument, target, permission and enabled checks answers first.
 */
package me.garsario.ezcmds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.ServerSession;
import org.bukkit.WeatherType;
import org.junit.jupiter.api.Test;

class EzCmdsTest extends ServerSession {
	/**
	 * Expected replies with '§' where config.yml holds '&'.
	 */
	private static final String NOTPERM = "§cYou dont have the Permission to use this command!";
	private static final String NOTENABLED = "§cThis Feature isnt enabled! Contact an admin if that is an failure";
	private static final String NOTONLINE = "§7The player you choose seems to be Offline";
	private static final String NOTPLAYER = "§cYoure not a player";

	@Test
	void startWritesConfigThatKeepsEditedValuesAndStopSaysDisabled() throws Exception {
		// printed() drains the startup output; entry 0 is left unchecked and entries 1 to 5 form
		// the banner.
		assertEquals(List.of("   Plugin: EzCmds", "   Version: 1.0", "   Developer: EzCmds developers", " ",
				"   EzCmds is now enabled"), printed().subList(1, 6));
		Path config = plugins.toPath().resolve("EzCmds/config.yml");
		String text = Files.readString(config);
		assertTrue(text.startsWith("# -----------------------------------------------------------------\n"
				+ "# Welcome in the EzCmds Config."));
		// The written config nests each message key four spaces deep and quotes its text.
		assertTrue(text.contains("    gmsp_setFor: '&7Your Gamemode was set to Spectator'\n"));
		assertTrue(text.contains("    sinfo: '&7/sinfo -> Displays Serverinformations'\n"));
		// Only the heal text is edited. After stop and a new start it must be both the reply and
		// still in the file, so a restart keeps values the user changed.
		Files.writeString(config, text.replace("'&7You will be healed'", "'&2Edited'"));
		server.stop();
		assertTrue(printed().contains("  EzCmds is now disabled"));

		start();
		assertEquals(List.of("Steve health 20.0", "[Steve] §2Edited"), type("join Steve ezcmds.heal", "Steve /heal"));
		assertTrue(Files.readString(config).contains("healed: '&2Edited'"));
	}

	@Test
	void ezcmdsListsHelp() {
		// Steve needs ezcmds.ezcmds for the help. The list has 14 lines: HEADER at index 0, /sinfo
		// at 6 and /rain at 12.
		List<String> help = type("join Steve ezcmds.ezcmds", "Steve /ezcmds");
		assertEquals(14, help.size());
		assertEquals("[Steve] ]---------------[]---------------[", help.get(0));
		assertEquals("[Steve] §1[EzCmds] §7/sinfo -> Displays Serverinformations", help.get(6));
		assertEquals("[Steve] §1[EzCmds] §7/rain -> Change Weather to Rain / Snow / Storm", help.get(12));
		// The console, holding every permission, gets the same list, which ends with HEADER at
		// index 13.
		assertEquals("[console] ]---------------[]---------------[", type("/ezcmds").get(13));
	}

	@Test
	void healFillsHealth() {
		assertEquals(List.of("Steve health 20.0", "[Steve] §7You will be healed"),
				type("join Steve ezcmds.heal", "Steve /heal"));
	}

	@Test
	void feedFillsFood() {
		assertEquals(List.of("Steve food level 20", "[Steve] §7Your Food was filled"),
				type("join Steve ezcmds.feed", "Steve /feed"));
	}

	@Test
	void killSetsTargetHealthToZero() {
		// Steve, holding ezcmds.kill, and then the console each kill Alex by the lowercase name;
		// Alex is told each time and the killer gets no reply.
		assertEquals(List.of("Alex health 0.0", "[Alex] §cYou was killed!", "Alex health 0.0", "[Alex] §cYou was killed!"),
				type("join Steve ezcmds.kill", "join Alex", "Steve /kill alex", "/kill alex"));
		assertEquals(0, server.getPlayerExact("Alex").getHealth());
	}

	@Test
	void lvlSetsTargetLevel() {
		assertEquals(List.of("[Steve] §aYou have successfully set Level for an Player!", "Alex level 5",
				"[Alex] §aYou get some Level!"), type("join Steve ezcmds.lvl", "join Alex", "Steve /lvl alex 5"));
		assertEquals(5, server.getPlayerExact("Alex").getLevel());
		// A non-numeric amount gets the usage text.
		assertEquals(List.of("[Steve] /lvl <player> <amount>"), type("Steve /lvl alex five"));
	}

	@Test
	void kickTakesTargetOfflineWithReason() {
		// The confirmation to the sender prints before the kick. The kick text spans two lines,
		// and the second holds each reason word followed by a space.
		assertEquals(List.of("[Steve] §1[EzCmds] §aYou has successfully kicked the player",
				"Alex kicked: §cYou was kicked for: ", "spam bots "),
				type("join Steve ezcmds.kick", "join Alex", "Steve /kick alex spam bots"));
		assertNull(server.getPlayerExact("Alex"));
		// With no reason, the second line of the kick text is empty.
		assertEquals(List.of("[console] §1[EzCmds] §aYou has successfully kicked the player",
				"Bob kicked: §cYou was kicked for: ", ""), type("join Bob", "/kick bob"));
	}

	@Test
	void gamemodeCommandsSetTargetGameMode() {
		// Each game mode command prints the change and tells the target. The typed order gma, gmc,
		// gmsp, gms leaves Alex in SURVIVAL.
		List<String> set = List.of("Alex game mode ADVENTURE", "[Alex] §7Your Gamemode was set to Adventure",
				"Alex game mode CREATIVE", "[Alex] §7Your Gamemode was set to Creative",
				"Alex game mode SPECTATOR", "[Alex] §7Your Gamemode was set to Spectator",
				"Alex game mode SURVIVAL", "[Alex] §7Your Gamemode was set to Survival");
		assertEquals(set, type("join Alex ezcmds.gma ezcmds.gmc ezcmds.gms ezcmds.gmsp", "Alex /gma alex",
				"Alex /gmc alex", "Alex /gmsp alex", "Alex /gms alex"));
		// The console, typing the same commands for the already joined Alex, gets identical
		// output.
		assertEquals(set, type("/gma alex", "/gmc alex", "/gmsp alex", "/gms alex"));
		assertEquals(GameMode.SURVIVAL, server.getPlayerExact("Alex").getGameMode());
		// Steve has no permissions. A missing or extra argument gets the usage first, and only an
		// online target with one argument gets NOTPERM. The console passes the permission and gets
		// NOTONLINE for Bob.
		assertEquals(List.of("[Steve] /gma <player>", "[Steve] /gmc <player>", "[Steve] /gms <player>",
				"[Steve] /gmsp <player>", "[Steve] " + NOTPERM, "[Steve] " + NOTPERM, "[Steve] " + NOTPERM,
				"[Steve] " + NOTPERM, "[console] " + NOTONLINE, "[console] " + NOTONLINE,
				"[console] " + NOTONLINE, "[console] " + NOTONLINE),
				type("join Steve", "Steve /gma", "Steve /gmc a b", "Steve /gms", "Steve /gmsp", "Steve /gma alex",
						"Steve /gmc alex", "Steve /gms alex", "Steve /gmsp alex", "/gma Bob", "/gmc Bob",
						"/gms Bob", "/gmsp Bob"));
	}

	@Test
	void sunAndRainSetOwnWeather() {
		// /sun and /rain take no target and change only the sender's weather, to CLEAR and then
		// DOWNFALL.
		assertEquals(List.of("Steve weather CLEAR", "[Steve] §7Its now a Sunny Day", "Steve weather DOWNFALL",
				"[Steve] §7Its now a Raining Day"), type("join Steve ezcmds.sun ezcmds.rain", "Steve /sun", "Steve /rain"));
		assertEquals(WeatherType.DOWNFALL, server.getPlayerExact("Steve").getPlayerWeather());
	}

	@Test
	void wrongArgumentCountShowsUsage() {
		// Too few arguments give each command's usage text.
		assertEquals(List.of("[console] /kill <player>", "[console] /lvl <player> <amount>",
				"[console] /kick <player> [reason]"), type("/kill", "/lvl Steve", "/kick"));
	}

	@Test
	void consoleGetsNotplayer() {
		// No player has joined; the console still gets NOTPLAYER for /lvl before any target
		// lookup.
		assertEquals(Collections.nCopies(3, "[console] " + NOTPLAYER), type("/heal", "/feed", "/lvl Steve 5"));
	}

	@Test
	void missingPermissionGetsNotperm() {
		// Each of the eight commands answers NOTPERM. "/kill steve" names Steve himself, who is
		// online, so the permission check is what answers.
		assertEquals(Collections.nCopies(8, "[Steve] " + NOTPERM), type("join Steve", "Steve /ezcmds", "Steve /heal",
				"Steve /feed", "Steve /kill steve", "Steve /lvl steve 5", "Steve /kick steve", "Steve /sun",
				"Steve /rain"));
	}

	@Test
	void unknownTargetGetsNotonline() {
		// Steve lacks every permission, yet the offline target Bob answers first with NOTONLINE.
		assertEquals(Collections.nCopies(3, "[Steve] " + NOTONLINE),
				type("join Steve", "Steve /kill Bob", "Steve /lvl Bob 5", "Steve /kick Bob"));
	}

	@Test
	void disabledFeaturesGetNotenabledAfterTheOtherChecks() throws Exception {
		Path config = plugins.toPath().resolve("EzCmds/config.yml");
		// Every "enabled: true" becomes false, and start() makes a new server read the file.
		Files.writeString(config, Files.readString(config).replace("enabled: true", "enabled: false"));
		start();
		// Steve lacks all permissions, yet gets NOTENABLED for each command. Console /heal still
		// gets NOTPLAYER and an offline Bob still NOTONLINE, so the sender and target checks
		// answer before the enabled check, and that one answers before any permission reply.
		assertEquals(List.of("[Steve] " + NOTENABLED, "[Steve] " + NOTENABLED, "[Steve] " + NOTENABLED,
				"[Steve] " + NOTENABLED, "[Steve] " + NOTENABLED, "[console] " + NOTPLAYER, "[Steve] " + NOTONLINE),
				type("join Steve", "Steve /heal", "Steve /feed", "Steve /kill Steve", "Steve /lvl Steve 5",
						"Steve /kick Steve", "/heal", "Steve /kill Bob"));
	}
}
