/*
 * Runs one lookup for the tracker's last fix. The geocoder gives the place and the weather
 * service's XML gives the Celsius value. Only when both succeed are the static readings, the
 * address and a status of 0 written together. After that the notification is rebuilt as a reading
 * unless iconStyle is -1, and event 0 is broadcast. Any exception returns before either of those
 * steps, so a failed run changes nothing.
 */
package com.alnovan.android.Thermometer;

import android.location.Address;
import android.location.Location;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.alnovan.android.util.NetworkUtils;
import com.alnovan.android.util.XmlParser;

/**
 * Finds the place of the last fix and its temperature from the weather service, shows it in the
 * notification and tells the bound activities. A failure leaves the last reading as it was.
 */
class WeatherUpdateTask implements Runnable
{

    final TemperatureListener listener;

    WeatherUpdateTask(TemperatureListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        IntelligentThermometerService service = listener.service;
        Location location = service.locationTracker.location;

        try
        {
            // An empty geocoder result makes get(0) throw; the throw is caught below, so a fix
            // with no place leaves the readings untouched.
            Address address = service.geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1).get(0);

            // The service answers <weather><temperature unit="celsius" value="..."/></weather>.
            String url = service.getString(R.string.weather_service_url, location.getLatitude(), location.getLongitude());
            TemperatureHandler handler = new TemperatureHandler();
            XmlParser.parseBytes(NetworkUtils.downloadBytes(url), handler);

            // Fahrenheit comes from the unrounded Celsius: 11.4 °C rounds to 11, and 11.4 * 9 / 5
            // + 32 = 52.52 rounds to 53. If no matching element was parsed, celsius is still null
            // and unboxing it throws here, so nothing below is written.
            IntelligentThermometerService.celsiusTemperature    = (int) Math.round(handler.celsius);
            IntelligentThermometerService.fahrenheitTemperature = (int) Math.round(handler.celsius * 9.0 / 5.0 + 32.0);
            service.address = address;
            IntelligentThermometerService.locationStatus        = 0;
        }
        catch (Exception ex)
        {
            return;
        }

        if (IntelligentThermometerService.iconStyle != -1)
        {
            service.updateNotification(service.buildTemperatureNotification(true));
        }

        service.broadcast(0, null);
    }

    static class TemperatureHandler extends DefaultHandler
    {
        /**
         * Stays null until a temperature element with unit celsius is met; a later matching
         * element overwrites an earlier one.
         */
        Double celsius = null;

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes)
        {
            if ("temperature".equals(qName) && "celsius".equals(attributes.getValue("unit")))
            {
                celsius = Double.parseDouble(attributes.getValue("value"));
            }
        }
    }

}
