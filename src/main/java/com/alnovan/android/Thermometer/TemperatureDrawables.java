package com.alnovan.android.Thermometer;

/**
 * The drawables of each whole temperature: notification icons over the scale's range, -40 to 140
 * for °F and the degree icons, -40 to 60 for °C, the family's unknown icon outside it; and the
 * scale's labels, every 10 degrees. A drawable is named by its family and its temperature, m for
 * minus: f_m40, c_label_20.
 */
final class TemperatureDrawables
{

    static int getFahrenheitIcon(int temperature)
    {
        // Fahrenheit icons run from -40 to 140.
        return getDrawable("f_", temperature, 140, R.drawable.f_unknown);
    }

    static int getCelsiusIcon(int temperature)
    {
        return getDrawable("c_", temperature, 60, R.drawable.c_unknown);
    }

    /**
     * Degree icons share the Fahrenheit range of -40 to 140, whichever unit is passed.
     */
    static int getDegreeIcon(int temperature)
    {
        return getDrawable("d_", temperature, 140, R.drawable.d_unknown);
    }

    static int getCelsiusScaleLabel(int temperature)
    {
        return getDrawable("c_label_", temperature, 60, R.drawable.c_unknown);
    }

    static int getFahrenheitScaleLabel(int temperature)
    {
        return getDrawable("f_label_", temperature, 140, R.drawable.f_unknown);
    }

    private static int getDrawable(String family, int temperature, int max, int unknown)
    {
        // The range check comes before the name lookup, so out-of-range temperatures fall back at
        // once.
        if (temperature < -40 || temperature > max)
        {
            return unknown;
        }

        try
        {
            // Negative temperatures get m instead of a minus sign: -40 gives f_m40, and 20 gives
            // c_label_20.
            String name = family + (temperature < 0 ? "m" + (-temperature) : String.valueOf(temperature));
            return R.drawable.class.getField(name).getInt(null);
        }
        catch (Exception ex)
        {
            // Any in-range temperature with no drawable of that name ends here, such as a label
            // off the tens.
            return unknown;
        }
    }

}
