/*
 * Network helpers: one reports whether a connected active network exists, and the other downloads
 * a URL's body into memory with an HTTP GET. Both fall back to false or an empty array when an
 * exception is thrown inside their try blocks.
 */
package com.alnovan.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.AndroidHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;

public final class NetworkUtils
{
	private static final String tag = NetworkUtils.class.getSimpleName();
	
	public static boolean isNetworkConnected(Context context)
	{
		boolean isConnected = false;
		
		try
		{
			ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();
			
			// getActiveNetworkInfo returns null when there is no default network, which counts as
			// not connected.
			isConnected = ((info != null) && info.isConnected());
		}
		catch (Exception e) { }
		
		return isConnected;
	}
	
	/*
	 * downloadBytes
	 * 
	 * Download binary content from the given URL. Any failure results in an empty byte array.
	 */
	
	public static byte[] downloadBytes(String url)
    {
		HttpGet request = null;
		AndroidHttpClient client = null;
		byte[] result = new byte[0];
		// Only spaces are percent-encoded. A null url throws NullPointerException here, outside
		// the try, while an otherwise invalid URL makes HttpGet throw inside it and yields the
		// empty result.
		url = url.replace(" ", "%20");
		
		try
		{
			request = new HttpGet(url);
			client = AndroidHttpClient.newInstance("Android");
			
			HttpResponse response = client.execute(request);
	        // Any status other than 200, or a missing entity, leaves result as the empty array.
	        if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
	        {
	        	HttpEntity entity = response.getEntity();
	        	if (entity != null)
				{
	        		InputStream stream = null;
	        		
					try
					{
						stream = entity.getContent();
			            ByteArrayOutputStream output = new ByteArrayOutputStream();
			            
			            byte[] buffer = new byte[1024];
			            // Reads in 1024-byte chunks until read returns -1 at the end of the
			            // stream.
			            for (int length = stream.read(buffer); length != -1; length = stream.read(buffer))
			            {
			                output.write(buffer, 0, length);
			            }
	
			            output.flush();
			            result = output.toByteArray();
					}
					finally
					{
						if (stream != null)
						{
							stream.close();
						}
						
						// consumeContent runs even when reading threw, releasing the connection
						// before the client is closed.
						entity.consumeContent();
					}
	            }
	        }
		}
		catch (Exception e)
		{
			if (request != null)
			{
				// Aborting releases the request's connection. If the failure came from the cleanup
				// in the inner finally, result keeps the bytes already assigned.
				request.abort();
			}
		}
		finally
		{
			if (client != null)
			{
				// The client is closed on every path once newInstance has succeeded.
				client.close();
			}
		}
		
        return result;
    }
}
