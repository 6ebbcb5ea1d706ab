package dortevel;

public class ProxyOSE
{
	/**
	 * Setup the proxy configuration
	 * @param server name of the proxy server
	 * @param port   port of the proxy server
	 */
	public void setProxy(String server, String port)
	{
		// These are JVM-wide, so every later http and https connection uses this proxy.
		System.setProperty("http.proxyHost", server);
		System.setProperty("http.proxyPort",port);
		System.setProperty("https.proxyHost",server);
		System.setProperty("https.proxyPort",port);
	}
}
