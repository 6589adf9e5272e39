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

/**
 * Draws the thermometer: the two readings on top, a box with a shadow, and a dual scale with
 * Celsius on the right and Fahrenheit on the left.
 */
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

            bmp = BitmapFactory.decodeResource(r, R.drawable.bg_canvas_0xf08080);
            d = new BitmapDrawable(bmp);
            d.setBounds(0, 0, getWidth(), getHeight());
            d.setTileModeXY(TileMode.REPEAT, TileMode.REPEAT);
            d.draw(canvas);

            float width = canvas.getWidth();
            float height = canvas.getHeight();

            // Margin is 1% of the canvas height, e.g. 8 px on an 800 px canvas.
            float margin = 1.0f * height / 100.0f;
            float top1 = margin;

            bmp = BitmapFactory.decodeResource(getResources(), R.drawable.canvas_result);
            float left1 = top1 + bmp.getHeight();
            float top2  = left1 + margin;

            float x = 0;
            float y = 0;

            // The space left beside the two result bitmaps is split into thirds: a gap before,
            // between and after them.
            float _width = width - (bmp.getWidth() * 2);
            x += (_width / 3);
            y = margin;

            canvas.drawBitmap(bmp, x, y, paint);

            x += bmp.getWidth() + (_width / 3);

            canvas.drawBitmap(bmp, x, y, paint);

            int titleFontSize = (int) ((getResources().getDisplayMetrics().density * 24.0f));
            paint.setTextSize(titleFontSize);

            float resultRectHeightCenter = (top1 + bmp.getHeight());

            String fTxt = "";

            if (IntelligentThermometerActivity.fahrenheitTemperature != -999)
            {
                fTxt = String.valueOf(IntelligentThermometerActivity.fahrenheitTemperature) + getContext().getString(R.string.degreeF);
            }
            else
            {
                fTxt = "?" + getContext().getString(R.string.degreeF);
            }

            Rect r0 = new Rect();
            paint.getTextBounds(fTxt, 0, fTxt.length(), r0);
            x = 0 + (0 + (_width / 3));
            x += (bmp.getWidth() - r0.width()) / 2;
            // Centres the text vertically inside the result bitmap drawn at top margin.
            y = resultRectHeightCenter - ((bmp.getHeight() - r0.height()) / 2);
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

            paint.getTextBounds(cTxt, 0, cTxt.length(), r0);
            x = bmp.getWidth() + (0 + (_width / 3) * 2);
            x += (bmp.getWidth() - r0.width()) / 2;
            y = resultRectHeightCenter - ((bmp.getHeight() - r0.height()) / 2);
            canvas.drawText(cTxt, x, y, paint);

            float rectWidth  = 80.0f * width / 100.0f;
            float rectHeight = height - top2 - margin;

            float pv0x1 = (width - rectWidth) / 2;
            float pv0x2 = pv0x1 + rectWidth;
            float pv0y1 = top2;
            // Two margins are left at the bottom so the shadow, offset by one margin, stays on the
            // canvas.
            float pv0y2 = height - margin - margin;

            float pv1x1 = pv0x1 - margin;
            float pv1x2 = pv0x2 - margin;
            float pv1y1 = pv0y1 + margin;
            float pv1y2 = pv0y2 + margin;

            bmp = BitmapFactory.decodeResource(r, R.drawable.bg_canvas_0xffffff);
            d = new BitmapDrawable(bmp);
            d.setBounds( (int) pv0x1, (int) pv0y1, (int) pv0x2, (int) pv0y2);
            d.setTileModeXY(TileMode.REPEAT, TileMode.REPEAT);
            d.draw(canvas);

            int c1 = -16777216;
            int c2 = -2236963;

            for (int i = (int) pv0y1 + (int) paint.getStrokeWidth(); i <= (int) pv0y2 - (int) paint.getStrokeWidth(); i++)
            {
                // One gradient line per pixel row draws the left shadow band from dark to light.
                Shader shader = new LinearGradient(pv0x1, i, pv1x1, i + margin, new int[] { c1, c2 }, null, TileMode.CLAMP);
                paint.setShader(shader);
                canvas.drawLine(pv0x1 - (int) paint.getStrokeWidth(), i, pv1x1, i + margin, paint);
                paint.setShader(null);
            }

            for (int i = (int) pv0x1 + (int) paint.getStrokeWidth(); i <= (int) pv0x2 - (int) paint.getStrokeWidth(); i++)
            {
                Shader shader = new LinearGradient(i, pv0y2, i - margin, pv1y2, new int[] { c1, c2 }, null, TileMode.CLAMP);
                paint.setShader(shader);
                canvas.drawLine(i, pv0y2 - (int) paint.getStrokeWidth(), i - margin, pv1y2, paint);
                paint.setShader(null);
            }

            paint.setStrokeWidth(2.0f);
            // front face outline
            canvas.drawLine(pv0x1, pv0y1, pv0x2, pv0y1, paint);
            canvas.drawLine(pv0x1, pv0y2, pv0x2, pv0y2, paint);
            canvas.drawLine(pv0x1, pv0y1, pv0x1, pv0y2, paint);
            canvas.drawLine(pv0x2, pv0y1, pv0x2, pv0y2, paint);

            // shadow edges and the lines joining them to the front face
            canvas.drawLine(pv1x1, pv1y2, pv1x2, pv1y2, paint);
            canvas.drawLine(pv1x1, pv1y1, pv1x1, pv1y2, paint);
            canvas.drawLine(pv0x1, pv0y1, pv1x1, pv1y1, paint);

            canvas.drawLine(pv0x1, pv0y2, pv1x1, pv1y2, paint);
            canvas.drawLine(pv0x2, pv0y2, pv1x2, pv1y2, paint);

            paint.setStrokeWidth(0.0f);

            // The scale is inset 7 px plus one margin from the top and bottom of the box.
            float _pv1y1 = top2 + margin + 7;
            float _pv1y2 = pv0y2 - margin - 7;

            int   hHeight  = (int) (_pv1y2 - _pv1y1);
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

            // When 180-pixel multiples fit the height exactly, or leave more than 15% unused, the
            // full height is kept; otherwise the scale shrinks to ratio*180 and is centred. E.g.
            // hHeight 400: ratio 2, 360 is not below 340, so it is 360 px, offset 20.
            if (ratio * 180 == hHeight || ratio * 180 < hHeight - per15)
            {
            }
            else
            {
                _pv1y1 += (hHeight - (ratio * 180)) / 2;
                _pv1y2  = _pv1y1 + (ratio * 180);
            }

            // The Celsius scale spans 100 steps and the Fahrenheit scale 180 steps over the same
            // height, so -40 lines up on both and each step is one degree.
            float _pv1y1Value = (_pv1y2 - _pv1y1) / 100.0f;
            float _pv1y2Value = (_pv1y2 - _pv1y1) / 180.0f;

            float scaleMarginLine2x1 = (float) width / 2.0f + 3.0f * width / 100.0f;
            float scaleMarginLine1x1 = (float) width / 2.0f - 3.0f * width / 100.0f;

            paint.setStrokeWidth(2.0f);
            canvas.drawLine(scaleMarginLine2x1, _pv1y1, scaleMarginLine2x1, _pv1y2, paint);
            canvas.drawLine(scaleMarginLine1x1, _pv1y1, scaleMarginLine1x1, _pv1y2, paint);

            paint.setStrokeWidth(1.0f);
            paint.setTypeface(Typeface.create("Droid Sans", Typeface.NORMAL));
            paint.setTextSize(16);
            float textX;
            int   step2 = 5;
            paint.setTextAlign(Paint.Align.LEFT);

            for (int i = 0; i <= 100; i++)
            {
                textX = scaleMarginLine2x1;

                if (i % step2 == 0)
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

                float mercurialL2Y1 = _pv1y2 - (i * _pv1y1Value);

                // Minor ticks are drawn only when steps are at least 2 px apart; otherwise only
                // every fifth tick is drawn.
                if (_pv1y1Value >= 2 || i % step2 == 0)
                {
                    canvas.drawLine(scaleMarginLine2x1, mercurialL2Y1, textX, mercurialL2Y1, paint);
                    if (i % 10 == 0)
                    {
                        // The label is offset by -40 because the scale starts at -40 degrees.
                        bmp = BitmapFactory.decodeResource(r, TemperatureDrawables.getCelsiusScaleLabel( (i - 40) ) );
                        canvas.drawBitmap(bmp, textX + 5.0f, mercurialL2Y1 - ((bmp.getHeight()) / 2), paint);
                    }
                }
            }

            paint.setTextAlign(Paint.Align.RIGHT);

            for (int i = 0; i <= 180; i++)
            {
                textX = scaleMarginLine1x1;

                if (i % step2 == 0)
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

                float mercurialL1Y1 = _pv1y2 - (i * _pv1y2Value);

                if (_pv1y2Value >= 2 || i % step2 == 0)
                {
                    canvas.drawLine(scaleMarginLine1x1, mercurialL1Y1, textX, mercurialL1Y1, paint);
                    if (i % 10 == 0)
                    {
                        bmp = BitmapFactory.decodeResource(getResources(), TemperatureDrawables.getFahrenheitScaleLabel(i - 40));
                        canvas.drawBitmap(bmp, textX - 5 - bmp.getWidth(), mercurialL1Y1 - ((bmp.getHeight()) / 2), paint);
                    }
                }
            }

            paint.setStrokeWidth(2.0f);
            canvas.drawLine(scaleMarginLine1x1 - 24, _pv1y2, scaleMarginLine2x1 + 24, _pv1y2, paint);
            paint.setStrokeWidth(1.0f);

            int cat_mercuryHgt = 0;
            cat_mercuryHgt = IntelligentThermometerActivity.fahrenheitTemperature;
            // Mercury height is Fahrenheit plus 40, matching the scale origin at -40 °F; an
            // unknown -999 reading, or one below the scale, leaves the column empty.
            cat_mercuryHgt = Math.max(cat_mercuryHgt + 40, 0);

            c1 = 0xFF800000;
            c2 = 0xFF8B0000;
            int c3 = 0xFFB22222;
            int c4 = 0xFFFFFAF0;

            Shader linear1 = new LinearGradient(scaleMarginLine1x1, _pv1y2, scaleMarginLine2x1, _pv1y2,
                       new int[] { c1, c2, c3, c4, c3, c2, c1 },
                       null, TileMode.CLAMP);
            paint.setShader(linear1);
            canvas.drawRect(scaleMarginLine1x1 + 1, _pv1y2 - (cat_mercuryHgt * _pv1y2Value), scaleMarginLine2x1 - 1, _pv1y2 - 1, paint);
            paint.setShader(null);
        }
    }

}
