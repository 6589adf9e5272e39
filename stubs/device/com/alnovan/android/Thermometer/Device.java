/*
 * The device stand-in: what the phone does for the app, and no more, with Robolectric as the host.
 * It starts the weather service stand-in, turns network location on (its network is on), answers the
 * geocoder from places.csv (the nearest place), launches the app through its launcher intent,
 * creates and binds the real IntelligentThermometerService for the activity, delivers a network
 * location fix and lets the loopers run. Then it prints the notification and the main screen's
 * readings and saves the main screen's Panel as target/thermometer.png, drawn through ScreenCanvas,
 * a plain stand-in for the screen's renderer (Robolectric's native graphics have no Linux Arm build).
 *
 * Run: mvn -q test -Dtest=Device -Dlat=51.5074 -Dlon=-0.1278
 * Its helpers also serve the tests as the phone.
 */
package com.alnovan.android.Thermometer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Device
{
    /** The service that the device created last: the loopers to run are the main one and its worker's. */
    private static IntelligentThermometerService service = null;

    @Test
    public void run() throws Exception
    {
        double latitude = Double.parseDouble(System.getProperty("lat", "51.5074"));
        double longitude = Double.parseDouble(System.getProperty("lon", "-0.1278"));
        Application app = RuntimeEnvironment.getApplication();
        WeatherServer weather = startWeather(app);

        try
        {
            setNetworkLocation(app, true);
            IntelligentThermometerService service = createService(app);
            IntelligentThermometerActivity activity = launch(app);
            deliverFix(service, latitude, longitude);

            Notification notification = lastNotification(app);
            System.out.println("notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " | " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
            System.out.println("main screen: " + IntelligentThermometerActivity.fahrenheitTemperature + "°F "
                    + IntelligentThermometerActivity.celsiusTemperature + "°C");

            File png = new File("target/thermometer.png");
            ImageIO.write(drawPanel(activity), "png", png);
            System.out.println("main screen saved: " + png.getAbsolutePath());
        }
        finally
        {
            weather.stop();
        }
    }

    /** Starts the weather service stand-in on the port of the app's weather_service_url. */
    static WeatherServer startWeather(Context context) throws Exception
    {
        return WeatherServer.start(Uri.parse(context.getString(R.string.weather_service_url)).getPort());
    }

    static void setNetworkLocation(Context context, boolean enabled)
    {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, enabled);
        idle();
    }

    /** Creates the service and hands its binder to whoever binds it, as the system does. */
    static IntelligentThermometerService createService(Application app)
    {
        service = Robolectric.buildService(IntelligentThermometerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, IntelligentThermometerService.class), service.onBind(null));
        idle();
        return service;
    }

    /** Starts the activity that the launcher intent names, and lets its binding settle. */
    static IntelligentThermometerActivity launch(Application app) throws Exception
    {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        IntelligentThermometerActivity activity = (IntelligentThermometerActivity) Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Answers the service's geocoder with the nearest place, then delivers a network fix there. */
    static void deliverFix(IntelligentThermometerService service, double latitude, double longitude) throws Exception
    {
        String[] place = WeatherServer.nearest("places.csv", latitude, longitude);
        Address address = new Address(Locale.getDefault());
        address.setLatitude(Double.parseDouble(place[0]));
        address.setLongitude(Double.parseDouble(place[1]));
        address.setLocality(place[2]);
        address.setAdminArea(place[3]);
        shadowOf(service.geocoder).setFromLocation(Collections.singletonList(address));

        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) service.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
    }

    /** Runs what is due on the main looper and on the service's worker thread. */
    static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
        if (service != null)
        {
            shadowOf(service.getHandler().getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The app's statics as a new process has them. */
    static void freshProcess()
    {
        service = null;
        IntelligentThermometerService.iconStyle = -1;
        IntelligentThermometerService.celsiusTemperature = -999;
        IntelligentThermometerService.fahrenheitTemperature = -999;
        IntelligentThermometerService.locationStatus = -1;
        IntelligentThermometerActivity.celsiusTemperature = -999;
        IntelligentThermometerActivity.fahrenheitTemperature = -999;
        IntelligentThermometerActivity.locationStatus = -1;
    }

    static Notification lastNotification(Context context)
    {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /** The main screen's Panel drawn at its own size. */
    static BufferedImage drawPanel(Activity activity) throws Exception
    {
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        Panel panel = (Panel) ((ViewGroup) root).getChildAt(0);
        ScreenCanvas canvas = new ScreenCanvas(panel.getWidth(), panel.getHeight());
        panel.onDraw(canvas);
        return canvas.image;
    }

    /**
     * A plain stand-in for the screen's renderer: it draws the calls that Panel makes into an image
     * with Java 2D. Robolectric's legacy graphics hand a BitmapDrawable's draw on as one bitmap at
     * the origin, so the tiled backgrounds show as a single tile there.
     */
    static final class ScreenCanvas extends Canvas
    {
        final BufferedImage image;
        private final Graphics2D graphics;

        ScreenCanvas(int width, int height)
        {
            image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            graphics = image.createGraphics();
            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        }

        @Override
        public int getWidth()
        {
            return image.getWidth();
        }

        @Override
        public int getHeight()
        {
            return image.getHeight();
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint)
        {
            // This draws the bitmap at its own size and ignores the paint, unlike Android's
            // Canvas, which applies the paint's alpha and filtering.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            BufferedImage tile = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            tile.setRGB(0, 0, width, height, pixels, 0, width);
            graphics.drawImage(tile, Math.round(left), Math.round(top), null);
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint)
        {
            use(paint);
            graphics.draw(new Line2D.Float(startX, startY, stopX, stopY));
        }

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint)
        {
            use(paint);
            // This always fills, whatever the paint's style, unlike Android's Canvas, which draws
            // only the outline for Paint.Style.STROKE.
            graphics.fill(new Rectangle2D.Float(Math.min(left, right), Math.min(top, bottom), Math.abs(right - left), Math.abs(bottom - top)));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint)
        {
            use(paint);
            // The paint's typeface is ignored here. Every text is drawn in a plain sans-serif
            // face.
            graphics.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.round(paint.getTextSize())));
            // Only right alignment is handled. Centred text starts at x here, where Android's
            // Canvas centres it on x.
            if (paint.getTextAlign() == Paint.Align.RIGHT)
            {
                x -= graphics.getFontMetrics().stringWidth(text);
            }
            graphics.drawString(text, x, y);
        }

        private void use(Paint paint)
        {
            graphics.setStroke(new BasicStroke(Math.max(1.0f, paint.getStrokeWidth())));
            if (!(paint.getShader() instanceof LinearGradient))
            {
                graphics.setColor(new java.awt.Color(paint.getColor(), true));
                return;
            }

            // The gradient's own points and evenly spread colours, read from the framework's fields.
            try
            {
                Shader shader = paint.getShader();
                long[] colors = (long[]) field(shader, "mColorLongs");
                float[] fractions = new float[colors.length];
                java.awt.Color[] awtColors = new java.awt.Color[colors.length];
                for (int i = 0; i < colors.length; i++)
                {
                    // The colours are spread evenly, whatever positions the gradient was given.
                    // Android's LinearGradient places them at those positions.
                    fractions[i] = i / (float) (colors.length - 1);
                    awtColors[i] = new java.awt.Color(Color.toArgb(colors[i]), true);
                }
                graphics.setPaint(new LinearGradientPaint(
                        new Point2D.Float((float) field(shader, "mX0"), (float) field(shader, "mY0")),
                        new Point2D.Float((float) field(shader, "mX1"), (float) field(shader, "mY1")),
                        fractions, awtColors));
            }
            catch (ReflectiveOperationException ex)
            {
                throw new IllegalStateException(ex);
            }
        }

        private static Object field(Object object, String name) throws ReflectiveOperationException
        {
            Field field = LinearGradient.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(object);
        }
    }
}
