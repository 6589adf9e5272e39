/*
 * Stand-in for the weather service, which can't be had here: a small HTTP server on this machine
 * that answers GET /weather?lat=..&lon=.. with the temperature of the station of stations.csv
 * nearest to that place, as <weather><temperature unit="celsius" value=".."/></weather>.
 */
package com.alnovan.android.Thermometer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class WeatherServer
{
    private final HttpServer server;

    private WeatherServer(int port) throws IOException
    {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/weather", this::answer);
        server.start();
    }

    public static WeatherServer start(int port) throws IOException
    {
        return new WeatherServer(port);
    }

    public void stop()
    {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException
    {
        int status = 200;
        String body;

        try
        {
            double latitude = Double.NaN;
            double longitude = Double.NaN;

            for (String pair : exchange.getRequestURI().getQuery().split("&"))
            {
                String[] field = pair.split("=", 2);
                if (field[0].equals("lat"))
                {
                    latitude = Double.parseDouble(field[1]);
                }
                else if (field[0].equals("lon"))
                {
                    longitude = Double.parseDouble(field[1]);
                }
            }

            String[] station = nearest("stations.csv", latitude, longitude);
            body = "<?xml version=\"1.0\"?><weather station=\"" + station[2] + "\">"
                    + "<temperature unit=\"celsius\" value=\"" + station[3] + "\"/></weather>";
        }
        catch (Exception ex)
        {
            status = 400;
            body = "lat and lon are wanted";
        }

        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "text/xml" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /**
     * The row of a data file whose place, its first two fields, is nearest to the given one by
     * great-circle distance.
     */
    static String[] nearest(String resource, double latitude, double longitude) throws IOException
    {
        if (Double.isNaN(latitude) || Double.isNaN(longitude))
        {
            throw new IllegalArgumentException("no place");
        }

        String[] best = null;
        double bestAngle = Double.MAX_VALUE;
        double p1 = Math.toRadians(latitude);

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                WeatherServer.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)))
        {
            for (String line = reader.readLine(); line != null; line = reader.readLine())
            {
                if (line.isEmpty() || line.startsWith("#"))
                {
                    continue;
                }

                String[] row = line.split(",");
                double p2 = Math.toRadians(Double.parseDouble(row[0]));
                double dl = Math.toRadians(Double.parseDouble(row[1]) - longitude);
                double cos = Math.sin(p1) * Math.sin(p2) + Math.cos(p1) * Math.cos(p2) * Math.cos(dl);
                double angle = Math.acos(Math.max(-1.0, Math.min(1.0, cos)));

                if (angle < bestAngle)
                {
                    bestAngle = angle;
                    best = row;
                }
            }
        }

        return best;
    }
}
