/*
 * Draws a horizontally scrollable time ruler with titled range markers, and lets the user focus a
 * range by tapping it and then drag its edges. A time in seconds maps to content x as seconds *
 * mScale * 2, and mScale comes from the view width in onLayout, so setTotalTimeInSeconds must run
 * before layout for the tick span mMaxTicks to include it. onDraw writes each marker's drawn
 * rectangle into its bounds, and onTouchEvent hit-tests against those bounds after adding the
 * scroll offset, so taps and grabs use the rectangles from the latest draw. A touch either drags
 * an edge of the focused range, clamped at the ruler ends, at its neighbours and at a 0.5 s
 * minimum length, or scrolls the view. Releasing the touch can start a fling, which OverScroller
 * runs through computeScroll.
 */
package geeks.appz.noisereducer.timerangeseekbar;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import geeks.appz.noisereducer.R;

import marker.RangeMarker;
import common.ConfigStore;

import java.util.ArrayList;

public class TimePartRuler extends View {
    private static final int DEFAULT_DIVISION_COUNT = 21;
    /**
     * Static, so one value is shared by every instance: -1 means no edge is grabbed, 0 the left
     * edge and 1 the right edge; it is set on ACTION_DOWN and cleared on up or cancel.
     */
    public static int dragEdge = -1;
    /**
     * Last view x used for scrolling; each scroll move scrolls by the difference from it.
     */
    public float mLastTouchX = 0;
    public float mInitDownX = 0;
    /**
     * View-space point of the last touch that actually moved an edge, or of the down that grabbed
     * it; move direction is measured from here, and -1 means no edge is held.
     */
    public int mLastX = -1;
    public int mLastY = -1;
    /**
     * Set on the first ACTION_MOVE, not on down, so ACTION_UP times a tap from the first move; -1
     * means no move has happened.
     */
    public long mTouchDownTime = -1;
    public int width, height;
    public int mRulerTop;
    /**
     * True once a move in the current gesture changed an edge; ACTION_UP then skips tap handling.
     */
    public boolean dragging = false;
    /**
     * mScale is width / 21, so the view width spans 21 half-second steps, about 10.5 s.
     */
    public final int divisionCount = DEFAULT_DIVISION_COUNT;
    public int mTotalSeconds = 0;
    public int mCurrentPosition = -1;
    // Tick text padding from the ruler
    public final int tickPadding = dpToPx(2);
    public final Paint centerLinePaint = new Paint();
    public final Paint tickTextPaint = new Paint();
    public final Paint mRangePaint = new Paint();
    public final Paint mRangeTitleValuePaint = new Paint();
    public final Paint rangeEdgePaint = new Paint();
    public final Paint pointerFocusPaint = new Paint();
    /**
     * Pixels per half second, so one second spans mScale * 2 content pixels; set in onLayout.
     */
    public int mScale = 1;
    /**
     * Rightmost content x the tick loop reaches, recomputed in onLayout from mTotalSeconds.
     */
    public int mMaxTicks = 1;
    /**
     * Raw pixels, not dp: a down this close to a range edge grabs that edge.
     */
    public final int TOUCH_SLOP = 30;
    public int rulerHeight;
    public final OverScroller mScroller;
    public VelocityTracker mVelocityTracker;
    public final int minFlingVelocity;
    public final int maxFlingVelocity;
    /**
     * Drag limits treat index - 1 and index + 1 as the neighbouring ranges on the left and right,
     * and onDraw rewrites each marker's bounds.
     */
    public final ArrayList<RangeMarker> mRangeMarkers = new ArrayList<>();
    /**
     * Index of the range whose edge was grabbed on down, or -1; edges move only while this equals
     * focusedIndex.
     */
    public int activeIndex = -1;
    /**
     * Range toggled by taps and outlined in onDraw; -1 when none.
     */
    public int focusedIndex = -1;
    public int lastDirection = -1;
    /**
     * Move directions; left has no constant and is the literal 0, and -1 means no direction yet.
     */
    public final int dirRight = 1;
    public final int dirUp = 2;
    public final int dirDown = 3;
    /**
     * Reused for every range in each draw; its values are copied into each marker's bounds.
     */
    public final RectF tempRect = new RectF();

    public TimePartRuler(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Tick text
        tickTextPaint.setAntiAlias(true);
        tickTextPaint.setColor(Color.WHITE);
        tickTextPaint.setTextAlign(Paint.Align.CENTER);
        tickTextPaint.setTextSize(spToPx(9));

        // Current position line
        centerLinePaint.setAntiAlias(true);
        centerLinePaint.setColor(Color.WHITE);
        centerLinePaint.setTextAlign(Paint.Align.CENTER);
        centerLinePaint.setStrokeWidth(3);

        // Indicator
        Paint mIndicatorPaint = new Paint();
        mIndicatorPaint.setAntiAlias(true);
        mIndicatorPaint.setColor(Color.WHITE);

        // Active pointer
        Paint mActivePointerPaint = new Paint();
        mActivePointerPaint.setAntiAlias(true);
        mActivePointerPaint.setStrokeWidth(3);
        mActivePointerPaint.setColor(Color.RED);

        // Range edges
        rangeEdgePaint.setAntiAlias(true);
        rangeEdgePaint.setStrokeWidth(1);
        rangeEdgePaint.setColor(Color.BLACK);

        // PointerFocusPaint
        float mDensity = context.getResources().getDisplayMetrics().density;
        pointerFocusPaint.setStyle(Paint.Style.STROKE);
        pointerFocusPaint.setColor(Color.WHITE);
        // Rounds the 3 dp stroke to whole pixels the same way dpToPx does.
        int mStroke = (int) (mDensity * 3 + 0.5f);
        pointerFocusPaint.setStrokeWidth(mStroke);

        // Range title
        mRangeTitleValuePaint.setAntiAlias(true);
        mRangeTitleValuePaint.setColor(Color.WHITE);
        mRangeTitleValuePaint.setTextAlign(Paint.Align.CENTER);
        mRangeTitleValuePaint.setTextSize(spToPx(11));

        // Range title
        Paint mRangeTitlePaint = new Paint();
        mRangeTitlePaint.setAntiAlias(true);
        mRangeTitlePaint.setColor(Color.WHITE);
        mRangeTitlePaint.setTextAlign(Paint.Align.CENTER);
        mRangeTitlePaint.setTextSize(spToPx(7));

        // RangePaint
        mRangePaint.setAntiAlias(true);
        mRangePaint.setColor(Color.parseColor("#9b4ef1"));

        new RectF();
        mScroller = new OverScroller(context);
        mVelocityTracker = VelocityTracker.obtain();

        // Fling limits in px/s: ACTION_UP caps the measured velocity at the maximum and flings
        // only above the minimum.
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();

        BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_background);
    }

    public final int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; 3 dp at
        // density 2.625 gives (int) 8.375 = 8.
        return (int) ((dp * density) + 0.5f);
    }

    public final int spToPx(float sp) {
        // Uses scaledDensity, so text sizes follow the user's font scale.
        float scaledDensity = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) ((sp * scaledDensity) + 0.5f);
    }

    /**
     * Read by onLayout for mMaxTicks and by the last range's right-edge drag; set after layout,
     * the tick span stays unchanged until the next layout.
     */
    public void setTotalTimeInSeconds(int length) {
        mTotalSeconds = length;
    }

    /**
     * Turned into an x position at the end of onDraw; nothing here invalidates, so the line moves
     * on the next draw.
     */
    public void setCurrentSample(int pos) {
        mCurrentPosition = pos;
    }

    @Override
    public final void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        mScroller.isFinished();
    }

    /**
     * Called by the framework while drawing; while the fling started in ACTION_UP runs, this
     * scrolls to the scroller's current x and invalidates to request the next frame.
     */
    @Override
    public final void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Range markers
        int index = 0;
        RangeMarker activeRange = null;
        for (RangeMarker segment : mRangeMarkers) {

            // Seconds to content x is seconds * mScale * 2; with mScale 20, a range from 0:05 to
            // 0:08 spans x 200 to 320.
            float left = ConfigStore.toSeconds(segment.startHour, segment.startMinute, segment.startSecond) * mScale * 2;
            float right = ConfigStore.toSeconds(segment.endHour, segment.endMinute, segment.endSecond) * mScale * 2;

            // The fill stops 1 dp short of the right edge line; bounds keeps content coordinates,
            // which onTouchEvent hit-tests after adding the scroll offset.
            tempRect.set(left, mRulerTop, right - dpToPx(1), mRulerTop + rulerHeight);
            segment.bounds.set(tempRect);
            canvas.drawRect(tempRect, mRangePaint);
            mRangeTitleValuePaint.setStyle(Paint.Style.FILL);
            canvas.drawLine(left, tempRect.top, left, tempRect.bottom, rangeEdgePaint);
            canvas.drawLine(right, tempRect.top, right, tempRect.bottom, rangeEdgePaint);

            float maxWidth = Math.abs(right - left) - 20;
            // TextUtils.ellipsize takes a TextPaint, so the title paint is copied into one.
            TextPaint textPaint = new TextPaint(mRangeTitleValuePaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // The title gets room equal to the range width minus 20 px and is cut with an ellipsis
            // at the end when longer.
            CharSequence ellipsizedText = TextUtils.ellipsize(segment.text, textPaint, maxWidth, TextUtils.TruncateAt.END);
            String displayText = ellipsizedText.toString();

            float centerX = (left + right) / 2;
            int centerY = mRulerTop + rulerHeight / 2;
            // The baseline sits half of 7 dp below the ruler's vertical middle.
            int ty = centerY + (dpToPx(7) / 2);
            canvas.drawText(displayText, centerX, ty, mRangeTitleValuePaint);

            // Only remembered here; its outline is drawn after the loop so no later fill covers
            // it.
            if (index == focusedIndex) {
                activeRange = segment;
            }
            index++;
        }

        if (activeRange != null) {
            float left = ConfigStore.toSeconds(activeRange.startHour, activeRange.startMinute, activeRange.startSecond) * mScale * 2;
            float right = ConfigStore.toSeconds(activeRange.endHour, activeRange.endMinute, activeRange.endSecond) * mScale * 2;
            tempRect.set(left, mRulerTop, right - dpToPx(1), mRulerTop + rulerHeight);
            canvas.drawLine(left, tempRect.top, left, tempRect.bottom, pointerFocusPaint);      // Left pointer
            canvas.drawLine(right, tempRect.top, right, tempRect.bottom, pointerFocusPaint);    // Right pointer
            // The top and bottom lines reach 1 dp past both side lines.
            canvas.drawLine(left - dpToPx(1), tempRect.top, right + dpToPx(1), tempRect.top, pointerFocusPaint); // Top edge
            canvas.drawLine(left - dpToPx(1), tempRect.bottom, right + dpToPx(1), tempRect.bottom, pointerFocusPaint); // Bottom edge
        }

        int count = 0;
        // i is a content x pixel: there is a tick every mScale px and a label every 2 * mScale px,
        // one second, with count as the label's seconds; with mScale 20, x 80 gets a long tick
        // labelled 0:02 and x 100 a short tick.
        for (int i = 0; i <= mMaxTicks; i++) {
            if (i % (mScale) == 0) {
                // Big ruler
                if (i % (mScale * 2) == 0) {
                    // Long ticks run from 2 dp below the ruler, which ends at 70 % of the height,
                    // down to 90 %; their labels have a baseline at 97 %.
                    canvas.drawLine(i, mRulerTop + rulerHeight + tickPadding, i, (float) (height * 0.9), tickTextPaint);
                    int min = count / 60;
                    int sec = count % 60;
                    // Minutes are not wrapped into hours: 75 s shows as 1:15 and 3725 s as 62:05.
                    String hms = String.format("%d:%02d", min, sec);
                    canvas.drawText(hms, i, (float) (height * 0.97), tickTextPaint);
                    count++;
                } else {
                    // Short ticks start a further 10 % of the height lower, so they come out
                    // shorter.
                    float top = (float) ((rulerHeight + tickPadding + mRulerTop) + height * 0.10);
                    canvas.drawLine(i, top, i, (float) (height * 0.9), tickTextPaint);
                }

            }
        }

        // Integer math in this order truncates at each step; with mScale 20, mCurrentPosition
        // 480000 gives 10000, then 20000, then x 400.
        int positionX = mCurrentPosition / 48;
        positionX = positionX * 2;
        positionX = positionX * mScale / 1000;
        canvas.drawLine(positionX, mRulerTop, positionX, height * 2, centerLinePaint);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
        // Integer division; width 420 gives mScale 20, so one second is 40 px.
        mScale = width / divisionCount;
        // Ruler length in px; with mScale 20 and 30 s this is 20 * 30 * 2 + 1 = 1201.
        mMaxTicks = (mScale * mTotalSeconds * 2) + 1;
        // Ranges fill 20 % to 70 % of the height, and ticks and labels use the space below.
        rulerHeight = (int) (height * 0.5);
        mRulerTop = (int) (height * 0.2);
    }

    public void setScrollListener(ScrollListener scrollListener) {
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // ACTION_UP and ACTION_CANCEL recycle and null the tracker, so each new gesture obtains a
        // fresh one here.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }

        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Hit tests add the scroll offset because bounds were stored in unscrolled content
                // coordinates.
                float downX = x + getScrollX();
                float downY = y + getScrollY();
                int index = 0;
                for (RangeMarker segment : mRangeMarkers) {
                    if (segment.bounds.contains((int) downX, (int) downY)) {
                        // Edges can be grabbed only while some range is focused; the hit range
                        // need not be the focused one, but a later move requires activeIndex ==
                        // focusedIndex.
                        if (focusedIndex != -1) { // Active range
                            float edgeX = (int) downX;
                            // The right edge is tested first, so in a range narrower than 60 px a
                            // touch near both edges grabs the right one.
                            if (Math.abs(edgeX - segment.bounds.right) < TOUCH_SLOP) { // Right
                                activeIndex = index;
                                dragEdge = 1;
                                mLastX = (int) event.getX();
                                mLastY = (int) event.getY();
                                break;
                            } else if (Math.abs((edgeX - segment.bounds.left)) < TOUCH_SLOP) { // Left
                                activeIndex = index;
                                dragEdge = 0;
                                mLastX = (int) event.getX();
                                mLastY = (int) event.getY();
                                break;
                            }
                            // Once a hit is found with focus set, the loop stops even when neither
                            // edge is near, leaving activeIndex -1 so the gesture scrolls.
                            break;
                        }
                    }
                    index++;
                }
                // A new touch stops any running fling.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mLastTouchX = x;
                mInitDownX = x;
                // Returning true keeps this gesture's MOVE and UP events coming to this view.
                return true;

            case MotionEvent.ACTION_MOVE:
                if (mTouchDownTime == -1) {
                    mTouchDownTime = System.currentTimeMillis();
                }
                // Edges are dragged only when the grabbed range is the focused one; otherwise the
                // finger scrolls the view.
                if (activeIndex != -1 && activeIndex == focusedIndex) {
                    float touchX = x + getScrollX();

                    int direction = -1;
                    // Direction follows the larger of dx and dy since the reference point; mostly
                    // vertical motion gives dirUp or dirDown, which no branch below acts on.
                    if (mLastX != -1 && mLastY != -1) {
                        float currentx = event.getX();
                        float currenty = event.getY();
                        float dx = currentx - mLastX;
                        float dy = currenty - mLastY;
                        if (Math.abs(dx) > Math.abs(dy)) {
                            if (dx > 0) {
                                direction = dirRight;
                            } else {
                                direction = 0;
                            }
                        } else {
                            if (dy > 0) {
                                direction = dirDown;
                            } else {
                                direction = dirUp;
                            }
                        }
                    }
                    lastDirection = direction;

                    float finalTouchX;
                    boolean moveDone = false;
                    // The first two branches catch the outer edges of the first and last ranges,
                    // so the later branches read index - 1 and index + 1 only where those ranges
                    // exist.
                    if (activeIndex == 0 && dragEdge == 0 && direction == 0) {
                        float segStart;
                        if (activeIndex != -1) {
                            segStart = ConfigStore.toSeconds(
                                    mRangeMarkers.get(activeIndex).startHour,
                                    mRangeMarkers.get(activeIndex).startMinute,
                                    mRangeMarkers.get(activeIndex).startSecond);
                        } else {
                            segStart = -1;
                        }
                        // A start already at 0 stays put; otherwise the new start is the touch in
                        // seconds, floored at 0.
                        if (segStart > 0) {
                            // Content x to seconds is touchX / (mScale * 2); with mScale 20, x 410
                            // is 10.25 s.
                            finalTouchX = Math.max(0, touchX / (mScale * 2));
                            moveDone = true;
                            float prevSeconds = mRangeMarkers.get(activeIndex).startSecond;
                            // Seconds are split into fields, with the fraction kept in
                            // startSecond; 3725.5 s becomes hour 1, minute 2, second 5.5.
                            mRangeMarkers.get(activeIndex).startHour = (int) (finalTouchX / 3600);
                            mRangeMarkers.get(activeIndex).startMinute = (int) ((finalTouchX % 3600) / 60);
                            mRangeMarkers.get(activeIndex).startSecond = (finalTouchX % 60);
                        }

                        if (moveDone) {
                            String startLabel = ConfigStore.formatMillis((long) (segStart * 1000));

                            // startText is replaced inside text by the label built from segStart
                            // and then stored, so the next replace can find it.
                            mRangeMarkers.get(activeIndex).text = mRangeMarkers.get(activeIndex).text
                                    .replace(mRangeMarkers.get(activeIndex).startText, startLabel);

                            mRangeMarkers.get(activeIndex).startText = startLabel;
                            postInvalidate();
                        }

                    } else if (activeIndex == mRangeMarkers.size() - 1 && dragEdge == 1 && direction == dirRight) {
                        // Last range, right edge, moving right: allowed while the end before this
                        // move is below mTotalSeconds, and the new end is clamped at mTotalSeconds.
                        float segEnd;
                        if (activeIndex != -1) {
                            segEnd = ConfigStore.toSeconds(mRangeMarkers.get(activeIndex).endHour,
                                    mRangeMarkers.get(activeIndex).endMinute,
                                    mRangeMarkers.get(activeIndex).endSecond);
                        } else {
                            segEnd = -1;
                        }
                        if (segEnd < mTotalSeconds) {
                            // With 30 s in total, a touch at 31.2 s gives an end of 30.
                            finalTouchX = Math.min(mTotalSeconds, touchX / (mScale * 2));
                            moveDone = true;
                            mRangeMarkers.get(activeIndex).endHour =
                                    (int) (finalTouchX / 3600);
                            mRangeMarkers.get(activeIndex).endMinute =
                                    (int) ((finalTouchX % 3600) / 60);
                            mRangeMarkers.get(activeIndex).endSecond =
                                    (finalTouchX % 60);

                            String endLabel = ConfigStore.formatMillis((long) (segEnd * 1000));
                            mRangeMarkers.get(activeIndex).text = mRangeMarkers.get(activeIndex).text.replace(mRangeMarkers.get(activeIndex).endText, endLabel);
                            mRangeMarkers.get(activeIndex).endText = endLabel;
                            postInvalidate();
                        }
                    } else {
                        // Reached by every other edge and direction; a direction of -1, dirUp or
                        // dirDown leaves moveDone false.
                        if (dragEdge == 1) {
                            float segEnd;
                            if (activeIndex != -1) {
                                segEnd = ConfigStore.toSeconds(mRangeMarkers.get(activeIndex).endHour,
                                        mRangeMarkers.get(activeIndex).endMinute,
                                        mRangeMarkers.get(activeIndex).endSecond);

                            } else {
                                segEnd = -1;
                            }
                            float nextStart;
                            if (direction == dirRight) {
                                if (activeIndex != -1) {
                                    nextStart = ConfigStore.toSeconds(
                                            mRangeMarkers.get(activeIndex + 1).startHour,
                                            mRangeMarkers.get(activeIndex + 1).startMinute,
                                            mRangeMarkers.get(activeIndex + 1).startSecond);
                                } else {
                                    nextStart = -1;
                                }
                                // The right edge moves right only while it is still before the
                                // next range's start, and stops there.
                                if (activeIndex != -1 && segEnd < nextStart) {
                                    finalTouchX = Math.min(nextStart, touchX / (mScale * 2));
                                    moveDone = true;
                                    mRangeMarkers.get(activeIndex).endHour = (int) (finalTouchX / 3600);
                                    mRangeMarkers.get(activeIndex).endMinute = (int) ((finalTouchX % 3600) / 60);
                                    mRangeMarkers.get(activeIndex).endSecond = (finalTouchX % 60);
                                }

                            } else if (direction == 0) {
                                if (activeIndex != -1) {
                                    nextStart = ConfigStore.toSeconds(mRangeMarkers.get(activeIndex).startHour,
                                            mRangeMarkers.get(activeIndex).startMinute,
                                            mRangeMarkers.get(activeIndex).startSecond);
                                } else {
                                    nextStart = -1;
                                }
                                if (activeIndex != -1 && segEnd - 0.5f >= nextStart) {
                                    finalTouchX = Math.max(nextStart + 0.5f, touchX / (mScale * 2));
                                    moveDone = true;
                                    mRangeMarkers.get(activeIndex).endHour = (int) (finalTouchX / 3600);
                                    mRangeMarkers.get(activeIndex).endMinute = (int) ((finalTouchX % 3600) / 60);
                                    mRangeMarkers.get(activeIndex).endSecond = (finalTouchX % 60);
                                }
                            }

                            if (moveDone) {
                                long endMillisNew = (long) (segEnd * 1000);
                                String endLabel = ConfigStore.formatMillis(endMillisNew);

                                mRangeMarkers.get(activeIndex).text = mRangeMarkers.get(activeIndex).text.replace(mRangeMarkers.get(activeIndex).endText, endLabel);
                                mRangeMarkers.get(activeIndex).endText = endLabel;
                                postInvalidate();
                            }
                        } else if (dragEdge == 0) {
                            float segStart;
                            if (activeIndex != -1) {
                                segStart = ConfigStore.toSeconds(mRangeMarkers.get(activeIndex).startHour,
                                        mRangeMarkers.get(activeIndex).startMinute,
                                        mRangeMarkers.get(activeIndex).startSecond);
                            } else {
                                segStart = -1;
                            }
                            float limit;
                            if (direction == dirRight) {
                                // Own end
                                if (activeIndex != -1) {
                                    limit = ConfigStore.toSeconds(mRangeMarkers.get(activeIndex).endHour,
                                            mRangeMarkers.get(activeIndex).endMinute,
                                            mRangeMarkers.get(activeIndex).endSecond);
                                } else {
                                    limit = -1;
                                }
                                // When the left edge moves right, the start stays at least 0.5 s
                                // before the end; start 10, end 12 and a touch at 13 s give a
                                // start of 11.5.
                                if (activeIndex != -1 && segStart + 0.5f <= limit) {
                                    finalTouchX = Math.min(limit - 0.5f, touchX / (mScale * 2));
                                    moveDone = true;
                                    mRangeMarkers.get(activeIndex).startHour = (int) (finalTouchX / 3600);
                                    mRangeMarkers.get(activeIndex).startMinute = (int) ((finalTouchX % 3600) / 60);
                                    mRangeMarkers.get(activeIndex).startSecond = (finalTouchX % 60);
                                }
                            } else if (direction == 0) {
                                // Previous range's end
                                if (activeIndex != -1) {
                                    limit = ConfigStore.toSeconds(mRangeMarkers.get(activeIndex - 1).endHour,
                                            mRangeMarkers.get(activeIndex - 1).endMinute,
                                            mRangeMarkers.get(activeIndex - 1).endSecond);
                                } else {
                                    limit = -1;
                                }
                                // The left edge moves left only while it is still after the
                                // previous range's end, and stops there.
                                if (activeIndex != -1 && segStart > limit) {
                                    finalTouchX = Math.max(limit, touchX / (mScale * 2));
                                    moveDone = true;
                                    mRangeMarkers.get(activeIndex).startHour = (int) (finalTouchX / 3600);
                                    mRangeMarkers.get(activeIndex).startMinute = (int) ((finalTouchX % 3600) / 60);
                                    mRangeMarkers.get(activeIndex).startSecond = (finalTouchX % 60);
                                }
                            }

                            if (moveDone) {
                                String startLabel = ConfigStore.formatMillis((long) (segStart * 1000));
                                mRangeMarkers.get(activeIndex).text = mRangeMarkers.get(activeIndex).text.replace(mRangeMarkers.get(activeIndex).startText, startLabel);
                                mRangeMarkers.get(activeIndex).startText = startLabel;
                                postInvalidate();
                            }
                        }
                    }


                    // Only a real change marks the gesture as a drag and moves the reference
                    // point; at a limit the old point is kept.
                    if (moveDone) {
                        dragging = true;
                        mLastX = (int) x;
                        mLastY = (int) y;
                    }

                } else {
                    // A finger moving left gives a positive dx and scrolls the content toward
                    // later times.
                    float dx = mLastTouchX - x;
                    mLastTouchX = x;
                    scrollBy((int) dx, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A drag ends without any tap handling.
                if (dragging) {
                    dragging = false;
                    if (focusedIndex != -1 && focusedIndex < mRangeMarkers.size()) {
                        RangeMarker focused = mRangeMarkers.get(focusedIndex);
                    }
                    mTouchDownTime = -1;
                } else {
                    float upX = x + getScrollX();
                    float upY = y + getScrollY();
                    long currTime = System.currentTimeMillis();
                    long diff = currTime - mTouchDownTime;
                    // A tap is an UP less than 200 ms after the first MOVE, or an UP with no MOVE
                    // at all.
                    boolean isTap = (diff < 200);
                    if (isTap || mTouchDownTime == -1) {
                        for (int i = 0; i < mRangeMarkers.size(); i++) {
                            RangeMarker segment = mRangeMarkers.get(i);
                            if (segment.bounds.contains((int) upX, (int) upY)) {
                                // Tapping the focused range unfocuses it; tapping another range
                                // focuses it when no edge was grabbed or the grabbed edge is its
                                // own.
                                if (focusedIndex == i) {
                                    focusedIndex = -1;
                                    break;
                                } else if (i == activeIndex || activeIndex == -1) {
                                    focusedIndex = i;
                                    break;
                                }
                            }
                        }
                    }
                    mTouchDownTime = -1;
                }

                activeIndex = -1;
                dragEdge = -1;
                mLastX = -1;
                mLastY = -1;
                lastDirection = -1;
                if ((int) x / 10 == (int) mInitDownX / 10) {
                    int scale = mScale;
                    float touchX = x + getScrollX();
                    int seconds = (int) ((touchX) / scale);
                    int count = seconds * 5 / 60;
                }

                // Velocity in px per second, capped at maxFlingVelocity.
                mVelocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocityX = (int) mVelocityTracker.getXVelocity();
                if (Math.abs(velocityX) > minFlingVelocity) {
                    int scrollX = getScrollX();
                    int offset = 6 * 3;
                    // Scroll x runs from -18 * mScale to mMaxTicks - 18 * mScale, so with mScale
                    // 20 the content can scroll 360 px before x 0; the velocity is negated because
                    // scroll x grows as the finger moves left.
                    mScroller.fling(scrollX, 0, -velocityX, 0,
                            -mScale * offset, mMaxTicks - mScale * offset, 0, 30);
                    invalidate();
                }
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                postInvalidate();
                break;

            case MotionEvent.ACTION_CANCEL:
                // Cancel clears the drag state and stops any fling, but leaves dragging,
                // focusedIndex and mTouchDownTime unchanged.
                activeIndex = -1;
                dragEdge = -1;
                mLastX = -1;
                mLastY = -1;
                lastDirection = -1;
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                break;
        }
        // UP and CANCEL also reach the base View handler.
        return super.onTouchEvent(event);
    }

    public ScrollListener getScrollListener() {
        return null;
    }

    public void setShowMidLine(boolean showMidLine) {

    }

    public interface ScrollListener {
    }

}
