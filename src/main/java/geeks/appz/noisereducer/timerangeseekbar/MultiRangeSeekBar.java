/*
 * Draws a SeekBar with coloured bands laid over it, one per RangeThumb. Each band fills its start
 * to end fraction of the view's width, with the range's text drawn in the middle. Touches go to a
 * RangeTouchListener built with this view, and setRanges swaps the list and redraws.
 */
package geeks.appz.noisereducer.timerangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import geeks.appz.noisereducer.R;

import ui.rangeseek.RangeTouchListener;
import ui.rangeseek.RangeThumb;

import java.util.ArrayList;
import java.util.List;

public class MultiRangeSeekBar extends AppCompatSeekBar {

    public float lastTouchX = 0f;
    public float touchOffset = 0f;

    // Drawing resources
    public Paint rangePaint;
    public Paint textPaint;

    public boolean isDraggingStart = false;
    public boolean isDraggingEnd = false;

    // Ranges list
    public List<RangeThumb> ranges;
    public RangeThumb selectedRange;

    public final int maxProgress = 100;

    public MultiRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        ranges = new ArrayList<>();

        // Initialize paints
        rangePaint = new Paint();
        rangePaint.setColor(getResources().getColor(R.color.color_selected_slider));
        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.white));
        textPaint.setTextSize(getResources().getDimension(R.dimen.default_text_size));

        setOnTouchListener(new RangeTouchListener(this));
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (RangeThumb range : ranges) {
            // start and end are fractions of the width. For example, start 0.25 on a 400 px view
            // gives x = 100, and the cast truncates any remainder.
            int startX = (int) (getWidth() * range.start);
            int endX = (int) (getWidth() * range.end);

            canvas.drawRect(startX, 0, endX, getHeight(), rangePaint);
            // The text's x is the band's midpoint, and its y of half the height is the text
            // baseline in Canvas.drawText, not its centre.
            canvas.drawText(range.text, startX + (endX - startX) / 2, getHeight() / 2, textPaint);
        }
    }

    public void setRanges(List<RangeThumb> newRanges) {
        // The given list object itself is kept, so later changes to it appear only on the next
        // redraw.
        this.ranges = newRanges;
        invalidate();
    }
}
