/*
 * Tests the download helpers against a loopback HTTP server on a system-chosen port, whose handler
 * echoes each request's raw query as the body. When there is no query, it echoes the whole request
 * URI instead. The proxy test relies on this: a proxied request carries the absolute URI, so its
 * echo names the target host.
 */
package dortevel;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Scanner;
import org.junit.BeforeClass;
import org.junit.Test;

public class OSETest
{
	static int port;
	static String base;

	/**
	 * Serve on 127.0.0.1 the query of each request, or its whole URI when it has none
	 */
	@BeforeClass
	public static void serve() throws Exception
	{
		// Port 0 lets the system pick a free port, which is read back after start.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", e ->
		{
			String q = e.getRequestURI().getRawQuery();
			// Length 0 sends a chunked body of any size, ended by close.
			e.sendResponseHeaders(200, 0);
			e.getResponseBody().write((q == null ? e.getRequestURI().toString() : q).getBytes());
			e.close();
		});
		server.start();
		port = server.getAddress().getPort();
		// Text appended to base becomes the query, so the server echoes it unchanged.
		base = "http://127.0.0.1:" + port + "/?";
	}

	@Test
	public void streamItem() throws Exception
	{
		assertEquals("abc", new Scanner(new DownloadOSE().getStreamItem(base + "abc")).next());
	}

	@Test
	public void stringItem() throws Exception
	{
		assertEquals("abc", new DownloadOSE().getStringItem(base + "abc"));
		// A bare "?" gives an empty, non-null query, so the body is empty rather than the URI.
		assertEquals("", new DownloadOSE().getStringItem(base));
	}

	@Test
	public void storeItemReplacesFile() throws Exception
	{
		File file = File.createTempFile("ose", null);
		Files.write(file.toPath(), "old content".getBytes());
		new DownloadOSE().storeItem(base + "new", file.getPath());
		assertEquals("new", new String(Files.readAllBytes(file.toPath())));
	}

	@Test
	public void proxy() throws Exception
	{
		new ProxyOSE().setProxy("127.0.0.1", "" + port);
		assertEquals("http://ose.invalid/x", new DownloadOSE().getStringItem("http://ose.invalid/x"));
	}
}
