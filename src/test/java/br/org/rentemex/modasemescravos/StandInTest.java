package br.org.rentemex.modasemescravos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import stubs.StandInServer;

/** Runs each test against the stand-in in stubs/, reached through the JVM's proxy settings. */
public abstract class StandInTest {

	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private StandInServer server;

	@Before
	public void startStandIn() throws Exception {
		server = new StandInServer(data.getRoot(), 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	@After
	public void stopStandIn() {
		server.stop();
	}

	protected void serve(String path, String body) throws Exception {
		serve(path, body.getBytes(StandardCharsets.UTF_8));
	}

	protected void serve(String path, byte[] body) throws Exception {
		File file = new File(data.getRoot(), path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), body);
	}

	/** A small PNG, as the photo hosts would send. */
	protected byte[] photo() throws Exception {
		return Files.readAllBytes(new File("src/main/res/drawable/modalivre_iconapp.png").toPath());
	}

	/** Runs the main looper until the condition holds: the app's downloads answer on it. */
	protected void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Advances the clock too: Picasso batches its results with a delay.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (condition.call()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
