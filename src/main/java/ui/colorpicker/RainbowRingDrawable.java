/*
 * Draws a filled color-wheel disc in place of the wrapped bitmap. A sweep gradient runs through
 * hues around the center, overlaid by a radial gradient that fades toward the rim. Both shaders
 * are rebuilt from the current bounds on every draw, so the disc follows bounds changes. Alpha and
 * color filter settings reach only the hue paint, never the overlay paint.
 */
package ui.colorpicker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;

public final class RainbowRingDrawable extends BitmapDrawable {
    public final Paint sweepPaint;
    public final Paint glossPaint;

    public RainbowRingDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
        this.sweepPaint = new Paint(1);
        this.glossPaint = new Paint(1);
    }

    @Override
    public void draw(Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();
        float cx = width * 0.5f;
        float cy = height * 0.5f;
        // The disc fits the shorter side: bounds of 200 by 100 give center (100, 50) and radius
        // 50.
        float radius = Math.min(width, height) * 0.5f;
        // The first and last stops share one color at nearly 0 and 1, so the sweep closes without
        // a visible seam.
        final var sweepGradient = new SweepGradient(cx, cy, new int[]{-65536, -65281, -16776961, -16711681, -16711936, -256, -65536}, new float[]{0.0f, 0.166f, 0.333f, 0.499f, 0.666f, 0.833f, 0.999f});
        sweepPaint.setShader(sweepGradient);
        // Ends at 0xFFFFFF, whose alpha byte is zero, so the overlay fades out completely at the
        // rim.
        final var radialGradient = new RadialGradient(cx, cy, radius, -1, 0xFFFFFF, Shader.TileMode.CLAMP);
        glossPaint.setShader(radialGradient);
        canvas.drawCircle(cx, cy, radius, sweepPaint);
        canvas.drawCircle(cx, cy, radius, glossPaint);
    }

    @Override
    public void setAlpha(int value) {
        sweepPaint.setAlpha(value);
    }

    @Override
    public void setColorFilter(ColorFilter value) {
        sweepPaint.setColorFilter(value);
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
