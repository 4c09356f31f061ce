// Base of the parts' tests, beside the stand-in server (see README.md): starts the server on the
// part's build output with a temporary plugins folder and types lines as the server reads them.
package org.bukkit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

public abstract class ServerSession {
	@TempDir
	protected File plugins;
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	protected Server server;

	/** Starts, or starts again, the server with this part's plugin.yml and classes. */
	@BeforeEach
	protected void start() throws Exception {
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		server = new Server(new File("target/classes"), plugins);
	}

	@AfterEach
	void restoreOutput() {
		System.setOut(stdout);
	}

	/** The lines printed since the last call. */
	protected List<String> printed() {
		List<String> lines = out.toString(StandardCharsets.UTF_8).lines().toList();
		out.reset();
		return lines;
	}

	/** Types each line and returns the lines the server printed for them. */
	protected List<String> type(String... lines) {
		printed();
		for (String line : lines)
			server.type(line);
		return printed();
	}
}
