package dortevel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Scanner;

public class DownloadOSE
{
	/**
	 * Get a InputStream to the downloadable content of the website specified in input in the function
	 * @param url specify the url to get the inputstream 
	 */	
	public InputStream getStreamItem(String url) throws IOException
	{
		return new URL(url).openStream();
	}
	
	/**
	 * Get a String container to the downloadable content of the website specified in input in the function
	 * @param url specify the url to get the string 
	 */
	public String getStringItem(String url) throws IOException
	{
		// The "\\A" delimiter matches only at the start of input, so the whole stream arrives as
		// one token; an empty stream yields no token and "" is returned.
		Scanner s = new Scanner(new URL(url).openStream()).useDelimiter("\\A");
		String tmp = "";
		while(s.hasNext())
		{
			tmp += s.next();
		}
		return tmp;
	}
	
	/**
	 * Store the object behind url into the file indicated by outputPath
	 * @param url          name of the url to store
	 * @param outputPath   file to fill with the content
	 */
	public void storeItem(String url, String outputPath) throws IOException
	{
		try (InputStream in = new URL(url).openStream())
		{
			// Without REPLACE_EXISTING the copy throws if outputPath already exists.
			Files.copy(in, new File(outputPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
