/*
 * Drives the EzCmds plugin through the shared server session. Each test types join and command
 * lines and compares the exact lines printed: a reply shows as "[name] text" and a player change
 * as "name what value". Every test starts a fresh server on a new temporary plugins folder, so
 * config.yml is written again each time. A test that edits the file must call start() again for
 * the plugin to read it. The expectations fix the reply texts, the config's '&' codes showing as
 * '§' codes, and which check answers first when several fail.
 */
package me.garsario.ezcmds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.bukkit.ServerSession;
import org.junit.jupiter.api.Test;

class EzCmdsTest extends ServerSession {
	/**
	 * Expected replies as they follow the sender's bracketed name; config.yml holds the same texts
	 * with '&' where these show '§'.
	 */
	private static final String NOTPERM = "§cYou dont have the Permission to use this command!";
	private static final String NOTENABLED = "§cThis Feature isnt enabled! Contact an admin if that is an failure";
	private static final String NOTONLINE = "§7The player you choose seems to be Offline";
	private static final String NOTPLAYER = "§cYoure not a player";
	/**
	 * HEADER opens and closes each help list and has no colour code; PLACEMAKER frames the single
	 * line of /website, /ts and /ip.
	 */
	private static final String HEADER = "]---------------[]---------------[";
	private static final String PLACEMAKER = "§7[]---------------------------[]";

	@Test
	void startWritesConfigThatKeepsEditedValuesAndStopSaysDisabled() throws Exception {
		// printed() drains the startup output; entry 0 is left unchecked, and entries 1 to 5 are
		// the name, version, developer, a blank line and the enabled note.
		List<String> banner = printed();
		assertEquals(List.of("   Plugin: EzCmds", "   Version: 1.0", "   Developer: EzCmds developers", " ",
				"   EzCmds is now enabled"), banner.subList(1, 6));
		Path config = plugins.toPath().resolve("EzCmds/config.yml");
		String text = Files.readString(config);
		assertTrue(text.startsWith("# -----------------------------------------------------------------\n"
				+ "# Welcome in the EzCmds Config."));
		assertTrue(text.contains("    enabled: true\n"));
		assertTrue(text.contains("    notenabled: '&cThis Feature isnt enabled!"));
		// Only the prefix is edited. stop runs onDisable, and start loads the plugin again over
		// the same folder, so the edited value must be read back rather than replaced by its
		// default.
		Files.writeString(config, text.replace("prefix: '&1[EzCmds]'", "prefix: '&2[Edited]'"));
		server.stop();
		assertTrue(printed().contains("  EzCmds is now disabled"));

		start();
		// The edited prefix now heads the heal reply, and it is still in the file after the second
		// start.
		assertEquals(List.of("Steve health 20.0", "[Steve] §2[Edited] §7You will be healed"),
				type("join Steve ezcmds.heal", "Steve /heal"));
		assertTrue(Files.readString(config).contains("prefix: '&2[Edited]'"));
	}

	@Test
	void ezcmdsListsHelp() {
		// The console holds every permission, so it gets the full help list, one line per command
		// between two HEADER lines.
		assertEquals(List.of("[console] " + HEADER,
				"[console] §1[EzCmds] §7/heal -> Heal yourself",
				"[console] §1[EzCmds] §7/feed -> Feed yourself",
				"[console] §1[EzCmds] §7/kill <player> -> Kill a player",
				"[console] §1[EzCmds] §7/lvl <player> <amount> -> Give Player Level",
				"[console] §1[EzCmds] §7/kick <player> <reason> -> Kick a player",
				"[console] §1[EzCmds] §7/sinfo -> Displays Serverinformations",
				"[console] " + HEADER), type("/ezcmds"));
	}

	@Test
	void healFillsHealth() {
		assertEquals(List.of("Steve health 20.0", "[Steve] §1[EzCmds] §7You will be healed"),
				type("join Steve ezcmds.heal", "Steve /heal"));
	}

	@Test
	void feedFillsFood() {
		assertEquals(List.of("Steve food level 20", "[Steve] §1[EzCmds] §7Your Food was filled"),
				type("join Steve ezcmds.feed", "Steve /feed"));
	}

	@Test
	void killSetsTargetHealthToZero() {
		// The console names the target in lowercase and Steve is still found; only the target is
		// told, and the console gets no reply.
		assertEquals(List.of("Steve health 0.0", "[Steve] §1[EzCmds] §cYou was killed!"),
				type("join Steve", "/kill steve"));
		assertEquals(0, server.getPlayerExact("Steve").getHealth());
	}

	@Test
	void lvlSetsTargetLevel() {
		// The sender's confirmation prints before the target's level change, and then the target
		// is told.
		assertEquals(List.of("[Steve] §aYou have successfully set Level for an Player!", "Alex level 5",
				"[Alex] §aYou get some Level!"), type("join Steve ezcmds.lvl", "join Alex", "Steve /lvl alex 5"));
		assertEquals(5, server.getPlayerExact("Alex").getLevel());
		// A non-numeric amount gets the same usage text as a wrong argument count.
		assertEquals(List.of("[Steve] /lvl <player> <amount>"), type("Steve /lvl alex five"));
	}

	@Test
	void kickTakesTargetOfflineWithReason() {
		// The console's confirmation comes first. The kick text then prints as two lines: the
		// fixed text, then each reason word followed by a space, with '&c' turned into '§c'.
		assertEquals(List.of("[console] §1[EzCmds] §aYou has successfully kicked the player",
				"Steve kicked: §cYou was kicked for: ", "spam §cbots "), type("join Steve", "/kick steve spam &cbots"));
		// Kicking removes Steve from the online players.
		assertNull(server.getPlayerExact("Steve"));
	}

	@Test
	void sinfoListsServerInfoHelp() {
		assertEquals(List.of("[console] " + HEADER,
				"[console] §1[EzCmds] §7/website -> Display a link of the Website",
				"[console] §1[EzCmds] §7/ts -> Displays the TeamspeakIP",
				"[console] §1[EzCmds] §7/ip -> Displays the ServersIP",
				"[console] " + HEADER), type("/sinfo"));
	}

	@Test
	void websiteTsAndIpShowAddresses() {
		assertEquals(List.of("[Steve] " + PLACEMAKER, "[Steve] §7YOUR_WEBSITE_ADDRESS", "[Steve] " + PLACEMAKER,
				"[Steve] " + PLACEMAKER, "[Steve] §7YOUR_TEAMSPEAK_IP", "[Steve] " + PLACEMAKER,
				"[Steve] " + PLACEMAKER, "[Steve] §7YOUR_SERVER_IP", "[Steve] " + PLACEMAKER),
				type("join Steve ezcmds.sinfo", "Steve /website", "Steve /ts", "Steve /ip"));
	}

	@Test
	void wrongArgumentCountShowsUsage() {
		// Too few arguments give each command's usage text; the /kick usage marks its reason as
		// optional.
		assertEquals(List.of("[console] /kill <player>", "[console] /lvl <player> <amount>",
				"[console] /kick <player> [reason]"), type("/kill", "/lvl Steve", "/kick"));
	}

	@Test
	void consoleGetsNotplayer() {
		// Console /lvl gets NOTPLAYER although no Steve has joined, so the sender check answers
		// before any target lookup; /kill and /kick do work from the console.
		assertEquals(Collections.nCopies(3, "[console] " + NOTPLAYER), type("/heal", "/feed", "/lvl Steve 5"));
	}

	@Test
	void missingPermissionGetsNotperm() {
		// Steve joined with no permissions, so all nine commands answer NOTPERM; /website, /ts and
		// /ip work once ezcmds.sinfo is granted.
		assertEquals(Collections.nCopies(9, "[Steve] " + NOTPERM), type("join Steve", "Steve /ezcmds", "Steve /heal",
				"Steve /feed", "Steve /kill steve", "Steve /lvl steve 5", "Steve /kick steve", "Steve /website",
				"Steve /ts", "Steve /ip"));
	}

	@Test
	void unknownTargetGetsNotonline() {
		// Steve lacks ezcmds.lvl, yet the offline target answers first with NOTONLINE.
		assertEquals(List.of("[console] " + NOTONLINE, "[Steve] " + NOTONLINE, "[console] " + NOTONLINE),
				type("join Steve", "/kill Bob", "Steve /lvl Bob 5", "/kick Bob"));
	}

	@Test
	void disabledFeaturesGetNotenabledAfterTheOtherChecks() throws Exception {
		Path config = plugins.toPath().resolve("EzCmds/config.yml");
		// Every "enabled: true" is replaced, turning all features off, and start() makes a new
		// server read the edited file.
		Files.writeString(config, Files.readString(config).replace("enabled: true", "enabled: false"));
		start();
		// Steve has no permissions, yet gets NOTENABLED rather than NOTPERM. Console /heal still
		// gets NOTPLAYER and an offline Bob still NOTONLINE, so those two checks answer before the
		// enabled check.
		assertEquals(List.of("[Steve] " + NOTENABLED, "[Steve] " + NOTENABLED, "[console] " + NOTENABLED,
				"[Steve] " + NOTENABLED, "[console] " + NOTENABLED, "[console] " + NOTENABLED,
				"[console] " + NOTENABLED, "[console] " + NOTENABLED, "[console] " + NOTENABLED,
				"[console] " + NOTPLAYER, "[console] " + NOTONLINE),
				type("join Steve", "Steve /heal", "Steve /feed", "/kill Steve", "Steve /lvl Steve 5", "/kick Steve",
						"/sinfo", "/website", "/ts", "/ip", "/heal", "/kill Bob"));
	}
}
