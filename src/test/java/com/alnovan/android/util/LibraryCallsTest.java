/*
 * Robolectric tests of helpers in this package. ViewScaler.scaleToFit is checked on a hand-built
 * tree against a fixed screen size. Logger's output is read back through ShadowLog.
 * NetworkUtils.downloadBytes is checked against a throwaway HTTP server on the loopback address.
 */
package com.alnovan.android.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest
{
    @Test
    @Config(qualifiers = "w320dp-h470dp-mdpi")
    public void scaleToFitUsesTheSmallerRatioAndLeavesIgnoredViewsAlone()
    {
        Application app = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(app);
        root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        TextView scaled = new TextView(app);
        scaled.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, 20);
        root.addView(scaled, new LinearLayout.LayoutParams(100, 50));
        FrameLayout ignored = new FrameLayout(app);
        ignored.setId(7);
        TextView inIgnored = new TextView(app);
        ignored.addView(inIgnored, new FrameLayout.LayoutParams(40, 40));
        root.addView(ignored, new LinearLayout.LayoutParams(80, 80));

        // width (320 - 80) / (480 - 80) = 0.6, height (470 - 80) / (600 - 80) = 0.75: 0.6 wins
        ViewScaler.scaleToFit(root, Arrays.asList(7), 480, 600);

        // Every size uses the 0.6 ratio: 100 to 60, 50 to 30, and the 20 px text to 12 px.
        assertEquals(60, scaled.getLayoutParams().width);
        assertEquals(30, scaled.getLayoutParams().height);
        assertEquals(12.0f, scaled.getTextSize(), 0.01f);
        // The view with id 7 is in the ignored list, so it keeps 80 and its child keeps 40; the
        // whole subtree is left alone.
        assertEquals(80, ignored.getLayoutParams().width);
        assertEquals(40, inIgnored.getLayoutParams().width);
    }

    @Test
    public void loggerPrefixesTheThreadName()
    {
        Logger.info("tag", "x");
        Logger.error("tag", "y", new IllegalStateException());
        // Both entries carry the calling thread's name; the error entry also gets an "[Exception]"
        // marker.
        assertEquals("[Thread:" + Thread.currentThread().getName() + "] x", ShadowLog.getLogsForTag("tag").get(0).msg);
        assertEquals("[Thread:" + Thread.currentThread().getName() + "] [Exception] y", ShadowLog.getLogsForTag("tag").get(1).msg);
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("tag").get(1).type);
    }

    @Test
    public void downloadBytesGivesTheBodyOnlyForStatus200() throws Exception
    {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "body".getBytes("UTF-8");
            // getPath returns the decoded path, so only a request for "/ok file" gets 200; every
            // other path gets 404 with the same body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok file") ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try
        {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            assertEquals("body", new String(NetworkUtils.downloadBytes(base + "/ok file"), "UTF-8"));
            // A non-200 answer gives an empty array, not null, even though a body was sent.
            assertEquals(0, NetworkUtils.downloadBytes(base + "/missing").length);
        }
        finally
        {
            // In finally so the server stops even when an assertion fails; 0 means no wait for
            // open exchanges.
            server.stop(0);
        }
    }
}
