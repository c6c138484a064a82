/*
 * Restarts the REST stub with a copy of the seed whose categories are an empty JSON array, runs
 * StartActivity.main and expects a message naming the categories and an exit with Constants.ABORT.
 */
package de.calriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.calriren.config.Constants;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

import stubs.RestServerStub;

/** The database check at start: a server without categories gives its message and ends the program. */
public class StartWithEmptyTablesTest {

	@Test
	public void emptyCategoriesEndTheStart() throws Exception {
		Till.startStubs();
		// The default stub is stopped so the edited seed can be served on the same
		// REST_SERVER_PORT.
		Till.server.stop();
		JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
		seed.add("categories", new JsonArray());
		File emptySeed = new File(Till.home, "seed.json");
		Files.write(emptySeed.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
		RestServerStub.start(Constants.REST_SERVER_PORT, emptySeed.getPath());

		new Thread(() -> StartActivity.main(new String[0])).start();
		Till.waitFor(() -> StartActivity.frame.isVisible());
		// Set before the message is closed so the exit that follows is recorded in exitStatus
		// instead of ending the test JVM.
		Till.catchExit();
		assertTrue(Till.message().contains("Warengruppen"));
		Till.waitFor(() -> Till.exitStatus != null);
		assertEquals(Constants.ABORT, (int) Till.exitStatus);
	}
}
