/*
 * Stand-in for android.net.http.AndroidHttpClient, which Android SDK 35 no longer holds and no
 * registry serves. It has only the members that NetworkUtils calls and hands each on to
 * httpclient's DefaultHttpClient.
 */
package android.net.http;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpProtocolParams;

@SuppressWarnings("deprecation")
public final class AndroidHttpClient
{
	private final DefaultHttpClient client = new DefaultHttpClient();

	public static AndroidHttpClient newInstance(String userAgent)
	{
		AndroidHttpClient instance = new AndroidHttpClient();
		// Unlike Android's class, this sets no connection or socket timeouts and leaves redirects
		// followed.
		HttpProtocolParams.setUserAgent(instance.client.getParams(), userAgent);
		return instance;
	}

	public HttpResponse execute(HttpUriRequest request) throws IOException
	{
		return client.execute(request);
	}

	public void close()
	{
		client.getConnectionManager().shutdown();
	}
}
