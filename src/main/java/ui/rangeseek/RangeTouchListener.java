/*
 * A touch handler that lets the user drag one edge of a range on a MultiRangeSeekBar. On DOWN it
 * picks the range under the finger and, if the touch lies in an edge zone maxProgress pixels wide,
 * marks that edge for dragging. On MOVE it shifts the marked edge by the pointer's pixel change,
 * converted to a fraction of the bar width, and redraws. UP or CANCEL clears the drag. The state
 * lives in seekBar fields shared across events: selectedRange, isDraggingStart, isDraggingEnd,
 * touchOffset and lastTouchX.
 */
package ui.rangeseek;

import android.view.MotionEvent;
import android.view.View;

import geeks.appz.noisereducer.timerangeseekbar.MultiRangeSeekBar;

public final class RangeTouchListener implements View.OnTouchListener {
        public final MultiRangeSeekBar seekBar;

        public RangeTouchListener(final MultiRangeSeekBar seekBar) {
                this.seekBar = seekBar;
        }

        @Override
        public boolean onTouch(final View view, final MotionEvent motionEvent) {
                final int action = motionEvent.getAction();
                // Actions are compared unmasked: 0 is DOWN, 1 is UP, 2 is MOVE, 3 is CANCEL, which
                // ends the drag as UP does. Other actions leave the drag state as it is.
                if (action != MotionEvent.ACTION_DOWN) {
                        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                                if (action == MotionEvent.ACTION_MOVE && this.seekBar.selectedRange != null) {
                                        final float x = motionEvent.getX();
                                        // touchOffset holds the previous event's x, so dx is the
                                        // movement since the last event, not since DOWN.
                                        final float dx = x - this.seekBar.touchOffset;
                                        if (this.seekBar.isDraggingStart) {
                                                final MultiRangeSeekBar seekBar = this.seekBar;
                                                final RangeThumb selectedRange2 = seekBar.selectedRange;
                                                final float start = selectedRange2.start;
                                                // With width 500 and start 0.2, a move from x 110 to
                                                // 135 gives dx 25 and a new start of 0.2 + 25/500 =
                                                // 0.25.
                                                final float newStart = dx / seekBar.getWidth() + start;
                                                // Start stays within [0, end). A step that would
                                                // leave that range is dropped whole, not clamped, so
                                                // a fast drag can stop short of 0.
                                                if (newStart >= 0.0f) {
                                                        final RangeThumb selectedRange3 = this.seekBar.selectedRange;
                                                        if (newStart < selectedRange3.end) {
                                                                selectedRange3.start = newStart;
                                                        }
                                                }
                                        }
                                        else if (this.seekBar.isDraggingEnd) {
                                                final MultiRangeSeekBar seekBar2 = this.seekBar;
                                                final RangeThumb selectedRange4 = seekBar2.selectedRange;
                                                final float end = selectedRange4.end;
                                                final float newEnd = dx / seekBar2.getWidth() + end;
                                                // End stays within (start, 1]. A step past either
                                                // limit is dropped whole, as for the start edge.
                                                if (newEnd <= 1.0f) {
                                                        final RangeThumb selectedRange5 = this.seekBar.selectedRange;
                                                        if (newEnd > selectedRange5.start) {
                                                                selectedRange5.end = newEnd;
                                                        }
                                                }
                                        }
                                        // Updated even when the step was rejected, so rejected
                                        // motion does not build up across later moves. A range
                                        // selected with no edge marked also passes here, changing
                                        // only the offset.
                                        this.seekBar.touchOffset = x;
                                        this.seekBar.invalidate();
                                }
                        }
                        else {
                                // Clearing selectedRange makes later MOVE events ignored until the
                                // next DOWN selects a range again.
                                this.seekBar.isDraggingStart = false;
                                this.seekBar.isDraggingEnd = false;
                                this.seekBar.selectedRange = null;
                        }
                }
                else {
                        // Both lastTouchX and touchOffset start at the DOWN position, so the first
                        // MOVE measures from there.
                        this.seekBar.lastTouchX = motionEvent.getX();
                        final float lastTouchX = this.seekBar.lastTouchX;
                        this.seekBar.touchOffset = lastTouchX;
                        // Pick the first range that contains the touch point
                        RangeThumb selectedRange = null;
                        for (final RangeThumb rangeThumb : this.seekBar.ranges) {
                                // Range bounds are truncated to whole pixels and both ends are
                                // inclusive. Where ranges overlap, the earlier one in the list
                                // wins.
                                if (lastTouchX >= (int)(this.seekBar.getWidth() * rangeThumb.start) && lastTouchX <= (int)(this.seekBar.getWidth() * rangeThumb.end)) {
                                        selectedRange = rangeThumb;
                                        break;
                                }
                        }
                        this.seekBar.selectedRange = selectedRange;
                        final RangeThumb selectedRange6 = this.seekBar.selectedRange;
                        if (selectedRange6 != null) {
                                // Touching near the start edge drags the start, near the end edge drags the end
                                final float touchX = this.seekBar.lastTouchX;
                                final int startZoneLeft = (int)(this.seekBar.getWidth() * selectedRange6.start);
                                // With width 500, start 0.2 and maxProgress 30, the start zone is
                                // 100 to 130. It is tested first, so in a range too narrow for
                                // separate zones the start edge wins.
                                final int startZoneRight = (int)(this.seekBar.getWidth() * selectedRange6.start) + this.seekBar.maxProgress;
                                if (touchX >= startZoneLeft && touchX <= startZoneRight) {
                                        this.seekBar.isDraggingStart = true;
                                        return true;
                                }
                                final float touchX2 = this.seekBar.lastTouchX;
                                final RangeThumb selectedRange7 = this.seekBar.selectedRange;
                                // With end 0.6 and maxProgress 30, the end zone is 270 to 300 on a
                                // 500-wide bar.
                                final int endZoneLeft = (int)(this.seekBar.getWidth() * selectedRange7.end) - this.seekBar.maxProgress;
                                final int endZoneRight = (int)(this.seekBar.getWidth() * selectedRange7.end);
                                if (touchX2 >= endZoneLeft && touchX2 <= endZoneRight) {
                                        this.seekBar.isDraggingEnd = true;
                                        return true;
                                }
                        }
                        // A touch inside a range but outside both zones keeps the range selected
                        // with no edge marked.
                        return true;
                }
                // Every event is consumed, so this view keeps receiving the rest of the gesture.
                return true;
        }
}
