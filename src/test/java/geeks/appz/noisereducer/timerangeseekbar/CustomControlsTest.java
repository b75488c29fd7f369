/*
 * Renders three custom controls into real bitmaps under Robolectric's native graphics and drives
 * them with synthetic touches. layOut measures a view at an exact size, lays it out and draws it
 * once, and touch dispatches a single event at view coordinates. Pixel checks read the drawn
 * bitmap, while drag checks read the control's own fields afterwards: a thumb position, a range's
 * fractions or a band's seconds. In the ruler tests, drag redraws after each gesture so the next
 * touch finds the bands where they now are.
 */
package geeks.appz.noisereducer.timerangeseekbar;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import marker.RangeMarker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import ui.rangeseek.RangeThumb;

/** The app's custom controls, each laid out as a screen would use it, drawn and dragged. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomControlsTest {

    @Test
    public void timeRangeSeekBarDrawsItsTicksAndItsThumbFollowsTheFinger() {
        TimeRangeSeekBar bar = new TimeRangeSeekBar(RuntimeEnvironment.getApplication(), null);
        Bitmap drawn = layOut(bar, 1010, 100);
        // The bar sets its own height: the exact 100 px spec still yields 55.
        assertEquals(55, bar.getHeight());
        // A tick every 10 px (a hairline at x 500 covers half of pixels 499 and 500), none between.
        assertEquals(0x80FFFFFF, drawn.getPixel(500, 53));
        assertEquals(0, drawn.getPixel(505, 53));
        // The thumb, radius 20 around (0, 25), is drawn whole: its top is inside the view.
        assertEquals(Color.WHITE, drawn.getPixel(0, 6));
        assertEquals(Color.WHITE, drawn.getPixel(5, 25));
        touch(bar, MotionEvent.ACTION_DOWN, 437, 20);
        touch(bar, MotionEvent.ACTION_MOVE, 655, 20);
        assertEquals(65, bar.position);
    }

    @Test
    public void multiRangeSeekBarDrawsItsRangesAndDragsAnEdge() {
        MultiRangeSeekBar bar = new MultiRangeSeekBar(RuntimeEnvironment.getApplication(), null);
        RangeThumb range = new RangeThumb();
        // At 400 px wide, 0.25–0.5 spans x 100 to 200.
        range.start = 0.25f;
        range.end = 0.5f;
        range.text = "Verse";
        bar.setRanges(List.of(range));
        Bitmap drawn = layOut(bar, 400, 60);
        // x 110 lies inside the range and is painted in its fill colour.
        assertEquals(Color.parseColor("#9B4EF1"), drawn.getPixel(110, 5));
        // The press lands 5 px inside the start edge.
        touch(bar, MotionEvent.ACTION_DOWN, 105, 30);
        touch(bar, MotionEvent.ACTION_MOVE, 125, 30);
        touch(bar, MotionEvent.ACTION_UP, 125, 30);
        // The edge moves by the finger's 20 px, 20/400 = 0.05, from 0.25 to 0.30, not to the
        // finger's 125 px (0.3125).
        assertEquals(0.30f, range.start, 0.001f);
        // Only the grabbed edge moves.
        assertEquals(0.5f, range.end, 0.001f);
    }

    @Test
    public void timePartRulerDrawsItsBandsAndATappedBandsEdgeDrags() {
        TimePartRuler ruler = new TimePartRuler(RuntimeEnvironment.getApplication(), null);
        ruler.setTotalTimeInSeconds(30);
        RangeMarker verse = new RangeMarker();
        verse.startSecond = 2;
        verse.endSecond = 5;
        verse.startText = "0:02.0";
        verse.endText = "0:05.0";
        verse.text = "Verse 0:02.0 - 0:05.0";
        ruler.mRangeMarkers.add(verse);
        Bitmap drawn = layOut(ruler, 1050, 200);
        // One second is 100 px: the band spans x 200 to 500, y 40 to 140.
        assertEquals(Color.parseColor("#9b4ef1"), drawn.getPixel(220, 50));
        // The band is focused by a tap before its edge is dragged.
        touch(ruler, MotionEvent.ACTION_DOWN, 300, 90);
        touch(ruler, MotionEvent.ACTION_UP, 300, 90);
        assertEquals(0, ruler.focusedIndex);
        // 2 px left of the band's end edge at x 500.
        touch(ruler, MotionEvent.ACTION_DOWN, 498, 90);
        touch(ruler, MotionEvent.ACTION_MOVE, 550, 90);
        touch(ruler, MotionEvent.ACTION_UP, 550, 90);
        // The end goes to the finger at 550 px, 5.5 s; moving it by the 52 px displacement would
        // give 5.52, outside the tolerance.
        assertEquals(5.5f, verse.endSecond, 0.01f);
        assertEquals(2f, verse.startSecond, 0.01f);
        // Release clears the static drag edge.
        assertEquals(-1, TimePartRuler.dragEdge);
    }

    @Test
    public void timePartRulerEdgesStopAtTheirNeighboursAndTheEnd() {
        TimePartRuler ruler = new TimePartRuler(RuntimeEnvironment.getApplication(), null);
        ruler.setTotalTimeInSeconds(9);
        RangeMarker[] bands = new RangeMarker[3];
        for (int i = 0; i < 3; i++) {
            bands[i] = new RangeMarker();
            bands[i].startSecond = 1 + 3 * i;
            bands[i].endSecond = 2 + 3 * i;
            ruler.mRangeMarkers.add(bands[i]);
        }
        Bitmap drawn = layOut(ruler, 1050, 200);
        // Bands at 1-2 s, 4-5 s and 7-8 s; one second is 100 px. Each edge jumps past its limit in
        // one move.
        tap(ruler, 450);
        // Its start, dragged from 4 s toward 1.5 s, stops at 2 s, the previous band's end.
        drag(ruler, 402, 150, drawn);
        assertEquals(2f, bands[1].startSecond, 0.01f);
        // Its end, dragged toward 7.5 s, stops at 7 s, the next band's start.
        drag(ruler, 497, 750, drawn);
        assertEquals(7f, bands[1].endSecond, 0.01f);
        tap(ruler, 760);
        // The last band's end stops at the 9 s total, though the finger goes to 10 s.
        drag(ruler, 797, 1000, drawn);
        assertEquals(9f, bands[2].endSecond, 0.01f);
        // An edge stays 0.5 s from its own opposite edge.
        tap(ruler, 150);
        // The start, dragged from 1 s toward 4 s, stops at 1.5 s, half a second before the end at
        // 2 s.
        drag(ruler, 102, 400, drawn);
        assertEquals(1.5f, bands[0].startSecond, 0.01f);
        // With the start now at 1.5 s, the end dragged toward 0 s stops at 2 s.
        drag(ruler, 197, 0, drawn);
        assertEquals(2f, bands[0].endSecond, 0.01f);
    }

    private static void tap(View view, float x) {
        touch(view, MotionEvent.ACTION_DOWN, x, 90);
        touch(view, MotionEvent.ACTION_UP, x, 90);
    }

    /** One move from x to x, then a draw, which puts the bands where touches find them. */
    private static void drag(View view, float from, float to, Bitmap drawn) {
        touch(view, MotionEvent.ACTION_DOWN, from, 90);
        touch(view, MotionEvent.ACTION_MOVE, to, 90);
        touch(view, MotionEvent.ACTION_UP, to, 90);
        view.draw(new Canvas(drawn));
    }

    private static Bitmap layOut(View view, int width, int height) {
        // EXACTLY passes these sizes as given, but the view may still set its own measured size.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Sized to the laid-out view and transparent before drawing, so pixels the view leaves
        // undrawn read 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Each event has the same down and event time, so the control sees no time pass within a
        // gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
