/*
 * Surface view that draws the thermometer screen from the static readings in
 * IntelligentThermometerActivity. Each onDraw tiles a background and draws two result boxes
 * holding the Fahrenheit and Celsius values, with a question mark when a value is unknown. It then
 * draws a white box with a hand-drawn shadow. Inside the box, a Fahrenheit scale on the left and a
 * Celsius scale on the right share one vertical span, from -40 to 140 °F and from -40 to 60 °C,
 * and a gradient mercury column rises to the Fahrenheit reading. Bitmaps are decoded from
 * resources on every draw.
 */
package com.alnovan.android.Thermometer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.alnovan.android.surface.RenderSurfaceView;

class Panel extends RenderSurfaceView
{

    public Panel(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        if (canvas != null)
        {
            Paint     paint  = new Paint();
            Bitmap    bmp    = null;
            Resources      r = getResources();
            BitmapDrawable d = null;

            paint.setColor(Color.BLACK);

            // The background tile repeats over the whole view.
            bmp = BitmapFactory.decodeResource(r, R.drawable.bg_canvas_0xf08080);
            d = new BitmapDrawable(bmp);
            d.setBounds(0, 0, getWidth(), getHeight());
            d.setTileModeXY(TileMode.REPEAT, TileMode.REPEAT);
            d.draw(canvas);

            float width = canvas.getWidth();
            float height = canvas.getHeight();

            // The margin is 1% of the canvas height, for example 8 pixels on an 800-pixel canvas.
            // It spaces the boxes and sets the shadow offset.
            float margin = 1.0f * height / 100.0f;
            float resultTop = margin;

            bmp = BitmapFactory.decodeResource(getResources(), R.drawable.canvas_result);
            float resultBottom = resultTop + bmp.getHeight();
            float boxTop = resultBottom + margin;

            float x = 0;
            float y = 0;

            // The two result bitmaps split the leftover width into three equal gaps. For example,
            // width 480 and a 120-pixel bitmap give spare 240 and gaps of 80, so the boxes start
            // at x 80 and 280.
            float spareWidth = width - (bmp.getWidth() * 2);
            x += (spareWidth / 3);
            y = margin;

            canvas.drawBitmap(bmp, x, y, paint);

            x += bmp.getWidth() + (spareWidth / 3);

            canvas.drawBitmap(bmp, x, y, paint);

            // 24 density-independent units in pixels, for example 36 at density 1.5.
            int titleFontSize = (int) ((getResources().getDisplayMetrics().density * 24.0f));
            paint.setTextSize(titleFontSize);

            String fTxt = "";

            if (IntelligentThermometerActivity.fahrenheitTemperature != -999)
            {
                fTxt = String.valueOf(IntelligentThermometerActivity.fahrenheitTemperature) + getContext().getString(R.string.degreeF);
            }
            else
            {
                fTxt = "?" + getContext().getString(R.string.degreeF);
            }

            Rect textBounds = new Rect();
            paint.getTextBounds(fTxt, 0, fTxt.length(), textBounds);
            // Centres the text in the first box. x uses the integer half of the width slack, and
            // the baseline sits half the height slack above the box bottom. For example, a
            // 60-pixel box and 20-pixel-tall text give a baseline 20 above resultBottom.
            x = spareWidth / 3;
            x += (bmp.getWidth() - textBounds.width()) / 2;
            y = resultBottom - ((bmp.getHeight() - textBounds.height()) / 2);
            canvas.drawText(fTxt, x, y, paint);

            String cTxt = "";

            if (IntelligentThermometerActivity.celsiusTemperature != -999)
            {
                cTxt = String.valueOf(IntelligentThermometerActivity.celsiusTemperature) + getContext().getString(R.string.degreeC);
            }
            else
            {
                cTxt = "?" + getContext().getString(R.string.degreeC);
            }

            paint.getTextBounds(cTxt, 0, cTxt.length(), textBounds);
            // The second box's left edge is gap + bitmap width + gap, and the same centring
            // follows.
            x = bmp.getWidth() + (spareWidth / 3) * 2;
            x += (bmp.getWidth() - textBounds.width()) / 2;
            y = resultBottom - ((bmp.getHeight() - textBounds.height()) / 2);
            canvas.drawText(cTxt, x, y, paint);

            // The box is 80% of the width and centred. It runs from one margin below the result
            // boxes to two margins above the bottom.
            float rectWidth  = 80.0f * width / 100.0f;
            float rectHeight = height - boxTop - margin;

            float boxLeft = (width - rectWidth) / 2;
            float boxRight = boxLeft + rectWidth;
            float boxBottom = height - margin - margin;

            // The shadow is the box shifted one margin left and one margin down.
            float shadowLeft = boxLeft - margin;
            float shadowRight = boxRight - margin;
            float shadowTop = boxTop + margin;
            float shadowBottom = boxBottom + margin;

            bmp = BitmapFactory.decodeResource(r, R.drawable.bg_canvas_0xffffff);
            d = new BitmapDrawable(bmp);
            d.setBounds( (int) boxLeft, (int) boxTop, (int) boxRight, (int) boxBottom);
            d.setTileModeXY(TileMode.REPEAT, TileMode.REPEAT);
            d.draw(canvas);

            int c1 = Color.BLACK;
            int c2 = 0xFFDDDDDD;

            // One diagonal gradient line per pixel row shades the left side, from black at the box
            // edge to light grey at the shadow. The stroke width is still the default 0 here, so
            // the loop bounds are not trimmed.
            for (int i = (int) boxTop + (int) paint.getStrokeWidth(); i <= (int) boxBottom - (int) paint.getStrokeWidth(); i++)
            {
                Shader shader = new LinearGradient(boxLeft, i, shadowLeft, i + margin, new int[] { c1, c2 }, null, TileMode.CLAMP);
                paint.setShader(shader);
                canvas.drawLine(boxLeft - (int) paint.getStrokeWidth(), i, shadowLeft, i + margin, paint);
                paint.setShader(null);
            }

            // The same shading runs along the bottom edge, one line per pixel column, going down
            // and to the left.
            for (int i = (int) boxLeft + (int) paint.getStrokeWidth(); i <= (int) boxRight - (int) paint.getStrokeWidth(); i++)
            {
                Shader shader = new LinearGradient(i, boxBottom, i - margin, shadowBottom, new int[] { c1, c2 }, null, TileMode.CLAMP);
                paint.setShader(shader);
                canvas.drawLine(i, boxBottom - (int) paint.getStrokeWidth(), i - margin, shadowBottom, paint);
                paint.setShader(null);
            }

            paint.setStrokeWidth(2.0f);
            // front face outline
            canvas.drawLine(boxLeft, boxTop, boxRight, boxTop, paint);
            canvas.drawLine(boxLeft, boxBottom, boxRight, boxBottom, paint);
            canvas.drawLine(boxLeft, boxTop, boxLeft, boxBottom, paint);
            canvas.drawLine(boxRight, boxTop, boxRight, boxBottom, paint);

            // shadow edges and the lines joining them to the front face
            canvas.drawLine(shadowLeft, shadowBottom, shadowRight, shadowBottom, paint);
            canvas.drawLine(shadowLeft, shadowTop, shadowLeft, shadowBottom, paint);
            canvas.drawLine(boxLeft, boxTop, shadowLeft, shadowTop, paint);

            canvas.drawLine(boxLeft, boxBottom, shadowLeft, shadowBottom, paint);
            canvas.drawLine(boxRight, boxBottom, shadowRight, shadowBottom, paint);

            paint.setStrokeWidth(0.0f);

            // The scale is inset one margin plus 7 pixels from the box's top and bottom.
            float scaleTop = boxTop + margin + 7;
            float scaleBottom = boxBottom - margin - 7;

            int   hHeight  = (int) (scaleBottom - scaleTop);
            int   per15    = hHeight * 15 / 100;
            int   ratio    = 0;

            // largest multiple of 180 pixels that fits into the scale height
            while (true)
            {
                ratio++;
                int   rValue = (ratio * 180);
                if (rValue > hHeight)
                {
                    break;
                }
            }
            ratio--;

            // The scale snaps to exactly ratio * 180 pixels, centred, only when that falls short
            // of the full height by no more than 15%; an exact fit or a bigger shortfall keeps the
            // full height. For example, hHeight 400 gives 360 against a limit of 340, so the scale
            // shrinks to 360 and moves down 20. hHeight 500 gives 360 < 425, so all 500 pixels
            // stay.
            if (ratio * 180 == hHeight || ratio * 180 < hHeight - per15)
            {
            }
            else
            {
                scaleTop += (hHeight - (ratio * 180)) / 2;
                scaleBottom  = scaleTop + (ratio * 180);
            }

            // The same span holds 100 Celsius degrees and 180 Fahrenheit degrees. For example, 360
            // pixels give 3.6 per °C and 2 per °F.
            float celsiusStep = (scaleBottom - scaleTop) / 100.0f;
            float fahrenheitStep = (scaleBottom - scaleTop) / 180.0f;

            // The two scale lines sit 3% of the width on either side of centre, with Celsius on
            // the right.
            float celsiusLineX = width / 2.0f + 3.0f * width / 100.0f;
            float fahrenheitLineX = width / 2.0f - 3.0f * width / 100.0f;

            paint.setStrokeWidth(2.0f);
            canvas.drawLine(celsiusLineX, scaleTop, celsiusLineX, scaleBottom, paint);
            canvas.drawLine(fahrenheitLineX, scaleTop, fahrenheitLineX, scaleBottom, paint);

            paint.setStrokeWidth(1.0f);
            paint.setTypeface(Typeface.create("Droid Sans", Typeface.NORMAL));
            paint.setTextSize(16);
            float textX;
            int   longTickStep = 5;
            paint.setTextAlign(Paint.Align.LEFT);

            // Every 10th tick is 24 pixels long and labelled, every 5th is 15, and the rest are
            // 10.
            for (int i = 0; i <= 100; i++)
            {
                textX = celsiusLineX;

                if (i % longTickStep == 0)
                {
                    if (i % 10 == 0)
                    {
                        textX += 24.0f;
                    }
                    else
                    {
                        textX += 15.0f;
                    }
                }
                else
                {
                    textX += 10.0f;
                }

                float tickY = scaleBottom - (i * celsiusStep);

                // Minor ticks are drawn only when steps are at least 2 pixels apart; multiples of
                // 5 are always drawn.
                if (celsiusStep >= 2 || i % longTickStep == 0)
                {
                    canvas.drawLine(celsiusLineX, tickY, textX, tickY, paint);
                    if (i % 10 == 0)
                    {
                        // Tick i stands for i - 40 °C, so the labels run from -40 at the bottom to
                        // 60 at the top.
                        bmp = BitmapFactory.decodeResource(r, TemperatureDrawables.getCelsiusScaleLabel( (i - 40) ) );
                        canvas.drawBitmap(bmp, textX + 5.0f, tickY - ((bmp.getHeight()) / 2), paint);
                    }
                }
            }

            paint.setTextAlign(Paint.Align.RIGHT);

            for (int i = 0; i <= 180; i++)
            {
                textX = fahrenheitLineX;

                if (i % longTickStep == 0)
                {
                    if (i % 10 == 0)
                    {
                        textX -= 24.0f;
                    }
                    else
                    {
                        textX -= 15.0f;
                    }
                }
                else
                {
                    textX -= 10.0f;
                }

                float tickY = scaleBottom - (i * fahrenheitStep);

                if (fahrenheitStep >= 2 || i % longTickStep == 0)
                {
                    canvas.drawLine(fahrenheitLineX, tickY, textX, tickY, paint);
                    if (i % 10 == 0)
                    {
                        // Tick i stands for i - 40 °F, -40 to 140, so both scales start at -40 and
                        // 140 °F lines up with 60 °C at the top.
                        bmp = BitmapFactory.decodeResource(getResources(), TemperatureDrawables.getFahrenheitScaleLabel(i - 40));
                        // The label's right edge sits 5 pixels left of the tick's end.
                        canvas.drawBitmap(bmp, textX - 5 - bmp.getWidth(), tickY - ((bmp.getHeight()) / 2), paint);
                    }
                }
            }

            paint.setStrokeWidth(2.0f);
            // A base line spans both scales, reaching the long-tick length on each side.
            canvas.drawLine(fahrenheitLineX - 24, scaleBottom, celsiusLineX + 24, scaleBottom, paint);
            paint.setStrokeWidth(1.0f);

            // Mercury height is Fahrenheit plus 40, matching the scale origin at -40 °F; an
            // unknown -999 reading, or one below the scale, leaves the column empty.
            int mercuryHeight = Math.max(IntelligentThermometerActivity.fahrenheitTemperature + 40, 0);

            c1 = 0xFF800000;
            c2 = 0xFF8B0000;
            int c3 = 0xFFB22222;
            int c4 = 0xFFFFFAF0;

            // The horizontal gradient is dark red at both scale lines and near white in the
            // middle, symmetric across the column.
            Shader linear1 = new LinearGradient(fahrenheitLineX, scaleBottom, celsiusLineX, scaleBottom,
                       new int[] { c1, c2, c3, c4, c3, c2, c1 },
                       null, TileMode.CLAMP);
            paint.setShader(linear1);
            // The column fills the space between the two scale lines, from one pixel above the
            // base up mercuryHeight Fahrenheit steps. For example, 72 °F gives 112 steps, which is
            // 224 pixels at 2 per step.
            canvas.drawRect(fahrenheitLineX + 1, scaleBottom - (mercuryHeight * fahrenheitStep), celsiusLineX - 1, scaleBottom - 1, paint);
            paint.setShader(null);
        }
    }

}
