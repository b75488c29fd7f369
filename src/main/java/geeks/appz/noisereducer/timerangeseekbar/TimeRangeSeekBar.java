/*
 * Draws its own marks on the support-library seek bar: a tick and an m:ss label for each whole
 * value from 0 to maxValue, and a circle thumb at position, all over the base drawing. The width
 * is split into maxValue + 1 equal slots, and onDraw and onTouchEvent use the same slot width, so
 * a touch selects the value drawn under it. Down and move change only this class's position field
 * and redraw; other events go to the base seek bar.
 */
package geeks.appz.noisereducer.timerangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import geeks.appz.noisereducer.R;

import java.util.Locale;

public class TimeRangeSeekBar extends AppCompatSeekBar {
    public Paint tickPaint;
    public Paint labelPaint;
    public int maxValue;
    public int position;
    public float thumbRadius;
    public float tickHeight;
    public float labelOffset;
    public int tickInterval;

    public TimeRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        tickPaint = new Paint();
        tickPaint.setColor(Color.WHITE);

        labelPaint = new Paint();
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_default));

        thumbRadius = 20;
        tickHeight = 10;
        labelOffset = 5;

        tickInterval = 1; // Interval between major ticks
        maxValue = 100; // Maximum position value
        position = 0; // Initial position value

        setClickable(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // Draw ticks
        float tickWidth = (float) width / (maxValue - 0 + 1);
        for (int i = 0; i <= maxValue; i++) {
            float x = i * tickWidth;
            canvas.drawLine(x, height - tickHeight, x, height, tickPaint);
        }

        // Draw labels
        for (int i = 0; i <= maxValue; i++) {
            if (i % tickInterval == 0) {
                int sec = i % 60;
                int min = i / 60;
                String label = String.format(Locale.US, "%d:%02d", min, sec);
                float labelWidth = labelPaint.measureText(label);
                // labelPaint keeps the default left alignment, so subtracting half the measured
                // width centers the label on its tick.
                float tx = i * tickWidth - labelWidth / 2;
                float ty = height - tickHeight - labelOffset;
                canvas.drawText(label, tx, ty, labelPaint);
            }
        }

        // Draw seek handle thumb
        float thumbX = position * tickWidth;
        // With the defaults the thumb's center is 30 px above the bottom, just above the ticks.
        float thumbY = height - tickHeight - thumbRadius;
        canvas.drawCircle(thumbX, thumbY, thumbRadius, tickPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure the view height based on tick height, thumb radius, and label offset
        int desiredHeight = (int) (tickHeight + thumbRadius * 2 + labelOffset);
        // Height is forced exact, 55 px with the defaults, whatever the parent asks; width follows
        // the parent's spec.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(desiredHeight, View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float touchX = event.getX();
                int width = getWidth();
                float tickWidth = (float) width / (maxValue - 0 + 1);
                // Truncates to the slot under the finger, then clamps to 0..maxValue; x 252 with 5
                // px slots gives 50.
                int value = (int) (touchX / tickWidth);
                if (value < 0) {
                    value = 0;
                } else if (value > maxValue) {
                    value = maxValue;
                }
                position = value;
                invalidate();
                // Consumed without calling the base class, so only position changes here.
                return true;
        }
        return super.onTouchEvent(event);
    }
}
