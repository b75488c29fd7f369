/*
 * Paints a repeating two-color checkerboard: a 50x50 tile is drawn once and the whole canvas is
 * filled through a repeating bitmap shader. Alpha and color filter are applied to that same paint.
 */
package ui.checker;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class CheckerboardDrawable extends Drawable {

    public final Paint paint;

    public CheckerboardDrawable() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Bitmap bitmap = Bitmap.createBitmap(
                50, 50,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Trace: the 25x25 rect stays at (0,0), then moves to (25,25), and both get the first
        // color; it then moves to (0,25) and (25,0) for the second, giving a 2x2 tile.
        Rect rect = new Rect(0, 0, 25, 25);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);

        // Draw checkerboard background
        p.setColor(-1);
        rect.offset(0, 0);
        canvas.drawRect(rect, p);
        rect.offset(25, 25);
        canvas.drawRect(rect, p);
        p.setColor(-3421237);
        rect.offset(-25, 0);
        canvas.drawRect(rect, p);
        rect.offset(25, -25);
        canvas.drawRect(rect, p);

        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    @Override
    public final void draw(Canvas canvas) {
        // drawPaint fills the whole clip with the tiled shader, regardless of bounds.
        canvas.drawPaint(paint);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public final void setAlpha(int i) {
        paint.setAlpha(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
