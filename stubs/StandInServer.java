/*
 * Stand-in for the servers that can't be reached here: the CMS (http://cms.example/services) and
 * the photo hosts (http://site.example/, http://news-site.example/). It serves the files of a data
 * folder: a request's path is the file it answers with (/services/marcas, /services/noticias,
 * photo paths), whatever the host; 404 when there is no such file. The app's URLs stay as written:
 * the JVM reaches this server through http.proxyHost / http.proxyPort, so it takes proxy-form
 * request lines (GET http://cms.example/services/marcas HTTP/1.1).
 *
 * Run: java stubs/StandInServer.java DATA_FOLDER PORT   (tests start it in-process)
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class StandInServer {

	private final HttpServer server;

	/** Starts serving the folder on the loopback address; port 0 takes a free port. */
	public StandInServer(final File folder, int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			File file = new File(folder, exchange.getRequestURI().getPath());
			if (file.isFile()) {
				byte[] body = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		StandInServer server = new StandInServer(new File(args[0]), Integer.parseInt(args[1]));
		System.out.println("Serving " + args[0] + " on 127.0.0.1:" + server.getPort());
	}
}
