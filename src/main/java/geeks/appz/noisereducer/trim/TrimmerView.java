/*
 * Draws a horizontally scrollable media timeline: either one thumbnail per second of video or an
 * audio amplitude waveform, with trim marks, shaded ranges, a selected-range outline, a playhead
 * and time ticks. onLayout derives the pixel scale, adopts the project's mark lists, adds start
 * and end marks and starts a background task that fills frameCache or amplitudes and posts
 * redraws. onDraw reads those concurrent maps and the TrimmerModel marks. onTouchEvent drags marks
 * pressed near, turns quick taps into range selection and seeking, and otherwise pans or flings
 * through the OverScroller that computeScroll advances. totalSeconds, videoSource and retriever
 * are read during layout and by the loaders, so their setters are expected to run first.
 */
package geeks.appz.noisereducer.trim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import geeks.appz.noisereducer.R;

import marker.RangeMarker;

import app.project.VideoProject;

import ui.split.SeekController;
import ui.split.TrimChangeListener;

import trimmer.TrimPoint;
import trimmer.TrimmerModel;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Random;

/**
 * One second of media spans 2 * pixelsPerSecond pixels everywhere in this class (see toPixels), so
 * a 1080 px wide view gives pixelsPerSecond 51 and 102 px per second.
 */
public class TrimmerView extends View {
    // seconds that fit into the full view width
    public final int visibleSeconds = 21;
    public ScrollListener scrollListener;
    public VideoProject videoSource;
    public TrimChangeListener splitsListener;
    public MediaMetadataRetriever retriever;
    public int totalSeconds = 0;
    public long totalTimeMs = 0;
    public boolean stopped = false;
    public int midY, padTop;
    public int viewWidth;
    public int viewHeight;

    /**
     * Gap of 2 dp, rounded to whole pixels, added below the vertical middle where the tick marks
     * start.
     */
    public final int tickOffset;
    public final Paint splitPaint = new Paint();
    // set with playback - draw line at current position
    public long currentMs = -1;
    public final Paint playheadPaint = new Paint();
    public final Paint textPaint = new Paint();
    public final Paint amplitudePaint = new Paint();

    /**
     * Both start at 1 so that the divisions in onDraw and onTouchEvent have a nonzero divisor
     * before the first layout sets real values.
     */
    public int pixelsPerSecond = 1, timelineWidth = 1;
    public float lastTouchX = 0, downX = 0;

    /**
     * Marks kept sorted by position in ms; the first is the start and the last is the end.
     * secondFlag on mark i shades the range from mark i to mark i+1, and firstFlag on mark i marks
     * that range as the tapped selection.
     */
    public final TrimmerModel splits = new TrimmerModel();
    /**
     * Pixel x extents of the tapped range, used for the outline; all four sides are zeroed when
     * nothing is selected.
     */
    public final RectF selectionRect = new RectF();
    public boolean isDragging = false;
    /**
     * selectedIndex indexes into markers; activeSplit is the index of the mark grabbed by the
     * current gesture, or -1 when none is held.
     */
    public int selectedIndex = -1, activeSplit = -1;
    /**
     * View coordinates of a press that grabbed a mark, without the scroll offset; -1 when no mark
     * is held.
     */
    public int pressX = -1, pressY = -1;
    /**
     * -1 until the first move of a mark drag; then DIR_RIGHT, DIR_UP, DIR_DOWN, or 0 for a mostly
     * leftward move.
     */
    public int dragDirection = -1;
    public final int DIR_RIGHT = 1, DIR_UP = 2, DIR_DOWN = 3;
    public boolean playing = false;

    /**
     * Keyed by second index. Both maps are concurrent because the background loaders write them
     * while onDraw reads them on the UI thread.
     */
    public final ConcurrentHashMap<Integer, Bitmap> frameCache = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Integer, Float> amplitudes = new ConcurrentHashMap<>();
    /**
     * Left at -1 until onDraw first draws the waveform, which sets it to half the view height.
     */
    public float maxAmplitude = -1;
    public int firstSampleIndex = 0;
    public float centerY;
    public float lineX;
    public float amplitude;
    public Paint borderPaint = new Paint();
    public long tapStartTime = -1, dragStartTime = -1;
    /**
     * Written by the worker thread once the amplitude map is filled; volatile so onDraw sees the
     * change.
     */
    public volatile boolean waveformReady = false;
    public final Random random = new Random(System.currentTimeMillis());
    /**
     * Divisor for amplitudes; onDraw uses a fixed bar height of 0.1 while it is 0.
     */
    public float amplitudeNorm = 0;
    public final Rect visibleRect = new Rect();
    public int firstVisibleFrame = 0;
    public int lastVisibleFrame = 0;
    public int lastIndex = -1;

    /**
     * Drives flings; computeScroll reads its position each frame.
     */
    public final OverScroller scroller;
    /**
     * Recycled and set to null at the end of each gesture; onTouchEvent obtains a new one on the
     * next event.
     */
    public VelocityTracker velocityTracker;
    public final int maxFlingVelocity;
    public final int minFlingVelocity;

    /**
     * Hit areas checked on ACTION_UP to toggle selectedIndex.
     */
    public final ArrayList<RangeMarker> markers = new ArrayList<>();

    /**
     * Configures paints and fling limits; scale-dependent values wait for onLayout, which needs
     * the view size.
     */
    public TrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 2 dp rounded to pixels, e.g. density 2.75 gives 2 * 2.75 + 0.5 = 6.0, so 6 px.
        tickOffset = (int) (2 * getContext().getResources().getDisplayMetrics().density + 0.5f);

        //text settings : for the second tickmarks :
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(spToPx(9));

        amplitudePaint.setAntiAlias(true);
        amplitudePaint.setColor(context.getColor(R.color.purple_200));
        amplitudePaint.setTextAlign(Paint.Align.CENTER);

        playheadPaint.setAntiAlias(true);
        playheadPaint.setColor(Color.WHITE);
        playheadPaint.setTextAlign(Paint.Align.CENTER);
        playheadPaint.setStrokeWidth(9);

        splitPaint.setAntiAlias(true);
        splitPaint.setColor(context.getColor(R.color.purple_200));
        splitPaint.setTextAlign(Paint.Align.CENTER);

        splitPaint.setStyle(Paint.Style.STROKE);

        Paint blackPaint = new Paint();
        Paint outlinedBorderPaint = new Paint();

        Paint redPaint = new Paint();
        Paint whitePaint = new Paint();

        whitePaint.setAntiAlias(true);
        whitePaint.setColor(Color.WHITE);

        redPaint.setAntiAlias(true);
        redPaint.setStrokeWidth(3);
        redPaint.setColor(Color.RED);

        blackPaint.setAntiAlias(true);
        blackPaint.setStrokeWidth(1);
        blackPaint.setColor(Color.BLACK);

        final float scale = context.getResources().getDisplayMetrics().density;
        int strokeWidthInDp = 3;
        // Rounds the 3 dp stroke to pixels, e.g. density 3 gives 9 px.
        int strokeWidthInPixels = (int) (strokeWidthInDp * scale + 0.5f);

        outlinedBorderPaint.setStyle(Paint.Style.STROKE);
        outlinedBorderPaint.setColor(Color.WHITE); // Set the border color
        outlinedBorderPaint.setStrokeWidth(strokeWidthInPixels);

        Paint centeredTextPaint = new Paint();
        centeredTextPaint.setAntiAlias(true);
        centeredTextPaint.setColor(Color.WHITE);
        centeredTextPaint.setTextAlign(Paint.Align.CENTER);
        centeredTextPaint.setTextSize(spToPx(11));

        Paint sampleTextPaint = new Paint();
        sampleTextPaint.setAntiAlias(true);
        sampleTextPaint.setColor(Color.WHITE);
        sampleTextPaint.setTextAlign(Paint.Align.CENTER);
        sampleTextPaint.setTextSize(spToPx(7));

        Paint purpleRectFillPaint = new Paint();
        purpleRectFillPaint.setAntiAlias(true);
        purpleRectFillPaint.setColor(Color.parseColor("#9b4ef1"));

        RectF rectFg = new RectF();
        RectF rectBg = new RectF();

        // Fling speeds come from the device's ViewConfiguration, so thresholds scale with screen
        // density.
        scroller = new OverScroller(context);
        velocityTracker = VelocityTracker.obtain();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();

        BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_background);
    }

    // Convert an SP (Scale-independent Pixels) value to an integer pixel dimension
    public final int spToPx(float sp) {
        // scaledDensity includes the user's font scale, so 9 sp at scale 3.0 gives 27 px.
        final float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    // Reads the raw 16-bit PCM file and stores the mean absolute amplitude of every block
    public static void extractWaveform(TrimmerView view) {
        // Released in the finally block whatever happens in the reading.
        MediaExtractor extractor = new MediaExtractor();
        try {
            // Bar width follows the zoom, e.g. pixelsPerSecond 51 gives 17.85 px.
            view.amplitudePaint.setStrokeWidth(view.pixelsPerSecond * 0.35f);
            // The file read is the internal audio path with "audio" replaced by "full"; both
            // streams are closed by try-with-resources.
            try (FileInputStream fis = new FileInputStream(view.videoSource.getPathAudioInputInternal().replace("audio", "full"));
                 BufferedInputStream bufferedIn = new BufferedInputStream(fis)) {
                // 192000 bytes hold 96000 16-bit samples; onDraw treats each block as one second
                // of timeline.
                int blockSize = 192000;
                byte[] buffer = new byte[blockSize];
                int bytesRead;
                int blockIndex = 0;
                // The loop ends at end of stream or at the first read shorter than a full block,
                // so a trailing partial block gets no amplitude entry.
                while ((bytesRead = bufferedIn.read(buffer)) != -1 && bytesRead >= blockSize) {
                    short[] shortBuffer = new short[bytesRead / 2];
                    // Decodes the bytes as little-endian signed 16-bit samples.
                    ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shortBuffer);
                    int sumAbs = 0;
                    for (short s : shortBuffer) sumAbs += Math.abs(s);
                    // Mean absolute sample value, e.g. samples alternating between 1000 and -1000
                    // give 1000.
                    float averageAmp = (float) sumAbs / shortBuffer.length;
                    view.amplitudes.put(blockIndex, averageAmp);
                    blockIndex++;
                }
            } catch (Exception io) {
                io.getMessage();
                io.printStackTrace();
            }

            // Fixed normaliser: onDraw divides by twice this, so a mean of 8000 draws bars half
            // the view height and 16000 or more fills it.
            view.amplitudeNorm = 8000; //Хардкод макс коэфф

            // Set even when reading failed, so onDraw draws whatever blocks were stored;
            // postInvalidate is used because this runs off the UI thread.
            view.waveformReady = true;
            view.postInvalidate();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            extractor.release();
        }
    }

    /**
     * Runs on the background task: for each second not yet cached it fetches the nearest sync
     * frame, scales it to one second's pixel width and caches it, stopping early once stopped is
     * set.
     */
    public static void loadFrames(TrimmerView view) {
        for (int i = 0; i < view.totalSeconds; i++) {
            if (view.stopped) {
                break;
            }
            long timeUs = i * 1000000L;
            int width = 2 * view.pixelsPerSecond;

            if (view.frameCache.containsKey(i)) {
                continue;
            }
            Bitmap bitmap = null;
            try {
                // A null frame makes getWidth throw; the catch then leaves bitmap null so that
                // second is not cached.
                bitmap = view.retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                float scale = (float) bitmap.getWidth() / bitmap.getHeight();
                // Keeps the frame's aspect ratio with a 115 px floor, e.g. width 102 and a 16:9
                // frame give 57, so height 115.
                int height = Math.max(115, (int) (width / scale));
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
            } catch (Exception ex) {
            }
            if (bitmap != null) {
                view.frameCache.put(i, bitmap);
            }

            // Re-draw the view every 10 frames
            if (i % 10 == 0 && i < view.totalSeconds - 10) {
                view.postInvalidate();
            }
        }
        view.postInvalidate();
    }

    // Convert ms to px
    public final float toPixels(float ms) {
        // For example, pixelsPerSecond 51 turns 1500 ms into 1500 * 102 / 1000 = 153 px.
        return ms * (pixelsPerSecond * 2) / 1000f;
    }

    /**
     * The retriever set here is used by loadFrames on the background task.
     */
    public void setVideoUri(Uri uri) {
        // A retriever from an earlier call is released before it is replaced.
        if (this.retriever != null) {
            try {
                this.retriever.release();
            } catch (Exception e) {
                e.getMessage();
            }
        }
        this.retriever = new MediaMetadataRetriever();
        this.retriever.setDataSource(getContext(), uri);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public ScrollListener getScrollListener() {
        return scrollListener;
    }

    public TrimmerModel getSplitsHandler() {
        return splits;
    }

    /**
     * Has no members; every use casts the listener to SeekController, so the object passed to
     * setScrollListener has to implement that type or the cast throws.
     */
    public interface ScrollListener {
    }

    public void setPlaying(boolean play) {
        playing = play;
    }

    public void setCurrentSample(int currentSample) {
    }

    /**
     * Keeps both duration fields in step.
     */
    public void setTotalTimeInSeconds(int seconds) {
        this.totalSeconds = seconds;
        totalTimeMs = seconds * 1000L;
    }

    /**
     * Seconds are truncated, e.g. 61500 ms gives 61; the playhead resets to the start.
     */
    public void setTotalTimeInMs(long ms) {
        this.totalTimeMs = ms;
        totalSeconds = (int) (ms / 1000);
        currentMs = 0;
    }

    /**
     * The split owner is copied from splitsListener here and not updated later, so
     * setOnUpdateSplitsMsListener must come before this call for the listener to get split
     * changes.
     */
    public void setVideoConfig(VideoProject videoSource) {
        this.videoSource = videoSource;
        if (splits == null) return;
        splits.owner = splitsListener; // will be listener to updates to splits
    }

    public void setOnUpdateSplitsMsListener(TrimChangeListener splitsListener) {
        this.splitsListener = splitsListener;
    }

    /**
     * When the playhead lands inside a shaded range (its start mark has secondFlag), it jumps to
     * that range's end and playback seeks there at 48 samples per ms, e.g. 2000 ms gives sample
     * 96000.
     */
    public void setCurrentMs(long ms) {
        this.currentMs = ms;
        for (int i = 0; i < splits.markList.size() - 1; i++) {
            if ((ms >= splits.markList.get(i).position) && (ms < splits.markList.get(i + 1).position)) {
                if (splits.markList.get(i).secondFlag) { //если второй, чтоб перепрыгнул на след
                    currentMs = (long) splits.markList.get(i + 1).position;
                    ((SeekController) scrollListener).seekToSample((int) (currentMs * 48));
                }
            }
        }
        invalidate();
    }

    public void setShowMidLine(boolean showMidLine) {
    }

    /**
     * Called by the framework during drawing; each step moves the content to the scroller's
     * position and requests another frame until the fling ends.
     */
    @Override
    public final void computeScroll() {
        try {
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrX(), scroller.getCurrY());
                invalidate();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Layers are drawn in this order, later ones on top: thumbnails or waveform, shaded ranges and
     * mark lines, selection outline, playhead, then ticks and labels.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only the visible part of the timeline is drawn
        getLocalVisibleRect(visibleRect);
        // Converts the left edge to a second index, e.g. left 1020 and pixelsPerSecond 51 give 20
        // / 2 = 10.
        firstVisibleFrame = Math.max(0, ((visibleRect.left) / pixelsPerSecond)) / 2;

        // Right edge plus two units of margin, capped at the timeline length, e.g. right 2100
        // gives 41 + 2 = 43 and second 21.
        int nextChunk = Math.min(timelineWidth / pixelsPerSecond, 2 + (visibleRect.right / pixelsPerSecond));
        lastVisibleFrame = nextChunk / 2;

        // File type 1 draws cached thumbnails and type 0 the waveform, matching which loader
        // onLayout starts.
        if (videoSource != null && videoSource.getFileType() == 1) {
            if (totalSeconds != 0) {
                long timeUs = 1000000L * totalSeconds;
                long step = timeUs / totalSeconds;
                for (int i = firstVisibleFrame; i < (lastVisibleFrame); i++) {
                    if (frameCache.containsKey(i)) {
                        Bitmap bitmap = frameCache.get(i);
                        // Each bitmap is 2 * pixelsPerSecond wide, so width * i is exactly the
                        // start of second i.
                        canvas.drawBitmap(bitmap, bitmap.getWidth() * i, 0, null);
                    }
                }
            }
        } else if (videoSource != null && videoSource.getFileType() == 0) {
            try {
                // Nothing is drawn until the loader has set waveformReady and at least one block
                // exists.
                if (waveformReady && this.totalSeconds != 0 && amplitudes != null && !amplitudes.isEmpty()) {
                    if (maxAmplitude == -1) {
                        maxAmplitude = (float) (0.5 * viewHeight);
                    }
                    // three bars per one-second amplitude block
                    int barsPerSecond = 3;
                    firstSampleIndex = firstVisibleFrame;
                    centerY = viewHeight / 2f;

                    for (int i = firstVisibleFrame; i < lastVisibleFrame; i++) {
                        for (int s = 0; s < barsPerSecond; s++) {
                            // All three bars of a second use that second's single block value.
                            if (!(amplitudes.get(firstSampleIndex) == null)) {
                                // Bar s of second i sits at (i * 3 + s) * 333.3 ms, e.g. i 10, s 1
                                // gives 10333 ms, about 1054 px at pixelsPerSecond 51.
                                lineX = toPixels((i * barsPerSecond + s) * (1000f / barsPerSecond));

                                float totalAmplitude = amplitudeNorm == 0 ? 0.1f : Math.min(1, (amplitudes.get(firstSampleIndex)) / (amplitudeNorm * 2));
                                amplitude = totalAmplitude;

                                // During playback each bar jitters by up to 24 percent of its
                                // height per frame, clamped to the range 0 to 1.
                                if (playing) { //шум на таймлайне при нажатии на плей
                                    int randomSign = this.random.nextInt(2) == 0 ? 1 : -1;
                                    int randomFactor = this.random.nextInt(25);
                                    float variation = (amplitude / 100) * randomFactor * randomSign;

                                    totalAmplitude = Math.min(1, Math.max(0, variation + totalAmplitude));
                                }

                                amplitude = totalAmplitude;

                                float halfHeight = viewHeight / 2f * totalAmplitude;
                                canvas.drawLine(lineX, centerY - halfHeight, lineX, centerY + halfHeight, amplitudePaint);
                            }
                        }
                        // Advances to the next one-second block after its three bars.
                        firstSampleIndex++;
                    }
                }
            } catch (Exception ex) {
                ex.getMessage();
            }
        }

        // Becomes 1 when some range carries firstFlag, which turns on the selection outline below.
        int anySplitted = 0;
        for (int i = 0; i < splits.markList.size(); i++) {
            TrimPoint m = splits.markList.get(i);

            if (m.firstFlag) anySplitted = 1;

            float relX = toPixels(m.position);

            // the last mark cannot start a range
            if (m.secondFlag && i == splits.markList.size() - 1) {
                m.secondFlag = false;
            }

            //Drawing range rect and start/endpoints :
            if (m.secondFlag) {
                // A shaded range cannot also be the selected range, so its firstFlag is cleared.
                m.firstFlag = false;

                splitPaint.setColor(getContext().getColor(R.color.purple_100));
                splitPaint.setStyle(Paint.Style.FILL_AND_STROKE);

                if (i + 1 < splits.markList.size()) {
                    if (borderPaint == null) {
                        borderPaint = new Paint();
                    }
                    borderPaint.setColor(Color.RED);
                    borderPaint.setStyle(Paint.Style.STROKE);
                    borderPaint.setStrokeWidth(2);

                    float relXNext = toPixels(splits.markList.get(i + 1).position);
                    splitPaint.setStrokeWidth(15);

                    // Fills from this mark to the next one across the full height.
                    canvas.drawRect(relX, 0, relXNext, getHeight(), splitPaint);
                    int rectHeight = getHeight();
                }
            }

            // The divider is left out only for a mark at index 2 or later that starts a shaded
            // range right after another shaded range.
            if (!m.secondFlag || i - 1 <= 0 || splits.markList.get(i - 1).secondFlag == false) {
                splitPaint.setColor(getContext().getColor(R.color.notetab_unselected_text));
                splitPaint.setStrokeWidth(40);

                // The start and end marks never get a divider line.
                if (i != 0 && i != splits.markList.size() - 1)
                    canvas.drawLine(relX, 0, relX, getHeight(), splitPaint);
            }
        }
        // The outline uses selectionRect as set by the last tap on ACTION_UP.
        if (anySplitted != 0) {
            splitPaint.setColor(getContext().getColor(R.color.purple_200));
            splitPaint.setStrokeWidth(15);
            splitPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(selectionRect.left, 0, selectionRect.right, getHeight(), splitPaint);
        }

        //Draw moving line
        float lineX = toPixels(currentMs);

        playheadPaint.setColor(Color.WHITE);
        // With currentMs still -1 the line falls about 0.1 px left of the start.
        canvas.drawLine(lineX, 0, lineX, viewHeight * 2, playheadPaint);

        // A 45 px wide, 30 px tall triangle pointing down from the top marks the playhead.
        Path triangle = new Path();

        int triangleSize = 45;

        triangle.moveTo(lineX - triangleSize / 2f, 0); // Вершина 1
        triangle.lineTo(lineX + triangleSize / 2f, 0); // Вершина 2
        triangle.lineTo(lineX, 30);                     // Вершина 3

        triangle.close(); // Замыкаем путь

        playheadPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        playheadPaint.setColor(getContext().getColor(R.color.purple_200));
        canvas.drawPath(triangle, playheadPaint);

        // Tick marks: a long tick with a time label every second tick, short ones in between
        for (int x = 0, secondCounter = 0; x <= timelineWidth; x++) {
            if (x % pixelsPerSecond == 0) {
                if (x % (pixelsPerSecond * 2) == 0) {
                    // Long ticks start tickOffset below 0.7 of the height; short ticks start a
                    // further tenth of the height lower.
                    float topY = (midY + padTop + tickOffset);
                    float textY = (float) (viewHeight * 0.97);
                    canvas.drawLine(x, topY, x, (float) (viewHeight * 0.9), textPaint);

                    int seconds = secondCounter % 60;
                    int minutes = secondCounter / 60;
                    // The label at x = 2 * pixelsPerSecond * k reads k seconds, matching toPixels,
                    // e.g. k 75 shows "1:15".
                    String timeText = String.format("%d:%02d", minutes, seconds);
                    canvas.drawText(timeText, x, textY, textPaint);
                    secondCounter++;
                } else {
                    float topY = (float) (midY + padTop + tickOffset + (viewHeight * 0.1));
                    canvas.drawLine(x, topY, x, (float) (viewHeight * 0.9), textPaint);
                }
            }
        }
    }

    /**
     * Recomputes the scale and restarts background loading on every layout pass.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        viewWidth = getWidth();
        viewHeight = getHeight();
        // E.g. width 1080 gives 51; a 60 s clip then gets timelineWidth 60 * 51 * 2 + 1 = 6121.
        this.pixelsPerSecond = viewWidth / visibleSeconds;
        timelineWidth = totalSeconds * pixelsPerSecond * 2 + 1;
        this.midY = (int) (viewHeight * 0.5);
        this.padTop = (int) (viewHeight * 0.2);

        //set split position in seconds
        if (videoSource != null && videoSource.getSplitsHandler() != null) {
            // Takes the project's list and map references themselves, so mark edits made here act
            // on the project's data.
            splits.markList = videoSource.getSplitsHandler().markList;
            splits.markMap = videoSource.getSplitsHandler().markMap;
        }
        // Start and end marks are added after the project lists are adopted, so they go into those
        // lists.
        splits.addMark(0f);
        splits.addMark((float) totalTimeMs);

        // Runs off the UI thread; loadFrames skips seconds already cached, while extractWaveform
        // reads the file again.
        TaskRunner.execute(new TaskRunner.ScheduledTask() {

            @Override
            public void doTask() {
                try {
                    // Type -1 loads nothing, type 1 loads thumbnails and any other type reads the
                    // waveform.
                    if (videoSource != null && videoSource.getFileType() != -1) {
                        if (videoSource.getFileType() == 1) {
                            loadFrames(TrimmerView.this);
                        } else
                            extractWaveform(TrimmerView.this);
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                }
            }
        });
    }

    /**
     * A press near a mark starts a mark drag; otherwise a quick tap selects a range and seeks, and
     * a longer gesture pans and may fling.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        // Content coordinates, so they line up with toPixels positions whatever the scroll offset.
        float localX = touchX + getScrollX();
        float localY = touchY + getScrollY();

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Pixel to seconds, e.g. localX 510 with pixelsPerSecond 51 gives 5 s.
                float downSeconds = localX / (pixelsPerSecond * 2);
                boolean laterallyInVideoBounds = downSeconds <= totalTimeMs / 1000f && downSeconds >= 0;
                float timelineMs = 1000 * Math.min(totalTimeMs / 1000f, Math.max(0, downSeconds));
                // a press close to a split mark grabs it
                for (int i = 0; i < splits.markList.size(); i++) {
                    // Grabs the first mark within 260 ms of the press, and only for presses inside
                    // the clip's duration.
                    if ((laterallyInVideoBounds && Math.abs(timelineMs - splits.markList.get(i).position) < 130 * 2)) {
                        activeSplit = i;
                        pressX = (int) event.getX();
                        pressY = (int) event.getY();
                        break;
                    }
                }
                // Tap timing is kept only when no mark was grabbed.
                tapStartTime = activeSplit == -1 ? System.currentTimeMillis() : -1;

                if (!scroller.isFinished()) { //cancel the fling
                    scroller.abortAnimation();
                }

                // downX is used by the release check and lastTouchX by panning.
                lastTouchX = touchX;
                downX = touchX;
                return true;

            case MotionEvent.ACTION_MOVE:
                isDragging = true;
                if (dragStartTime == -1)
                    dragStartTime = System.currentTimeMillis();
                if (activeSplit != -1) {
                    boolean firstMove = (dragDirection == -1);

                    // Compares the finger's move from the press: a mostly horizontal move gives
                    // DIR_RIGHT or 0 for leftward, otherwise DIR_DOWN or DIR_UP.
                    dragDirection = (pressX != -1 && pressY != -1) ? (
                            Math.abs(event.getX() - pressX) > Math.abs(event.getY() - pressY) ? ((event.getX() - pressX) > 0 ? DIR_RIGHT : 0) :
                                    ((event.getY() - pressY) > 0 ? DIR_DOWN : DIR_UP)
                    ) : -1;

                    // On the first move from an unshaded start mark, a mark is inserted at 500 ms,
                    // grabbed instead and shaded from the start; later moves drag it through the
                    // middle-mark branch.
                    if (activeSplit == 0) {
                        if (firstMove && !splits.markList.get(0).secondFlag) {
                            activeSplit = 1;
                            splits.insertMark(1, 500f);
                            splits.markList.get(0).secondFlag = true;
                        }

                        Log.d("trimmer_log", "dragging FIRST to the R. " + dragDirection);
                    } else if (activeSplit == splits.markList.size() - 1) {
                        // Same at the end: a mark at totalTimeMs - 500 is inserted before the end
                        // mark, grabbed and shaded through to the end.
                        if (firstMove && splits.markList.size() - 2 >= 0 && !splits.markList.get(splits.markList.size() - 2).secondFlag) {
                            splits.insertMark(splits.markList.size() - 1, totalTimeMs - 500f);
                            activeSplit = splits.markList.size() - 2;
                            splits.markList.get(activeSplit).secondFlag = true;
                        }

                        Log.d("trimmer_log", "dragging LAST to the L");
                    } else {
                        // Finger position in ms, clamped to 0 through the duration.
                        float movedMs = 1000 * Math.min(totalTimeMs / 1000f, Math.max(0, (localX / (pixelsPerSecond * 2))));

                        Float fromMovedOffset = movedMs;

                        // a middle mark keeps at least 500 ms away from its neighbours
                        if (fromMovedOffset != null && (activeSplit < 0 || activeSplit >= splits.markList.size() || splits.markList.get(activeSplit).position != fromMovedOffset))
                            if (activeSplit + 1 < splits.markList.size() && splits.markList.get(activeSplit + 1).position - fromMovedOffset > 500)
                                if (activeSplit - 1 >= 0 && fromMovedOffset - splits.markList.get(activeSplit - 1).position > 500) {
                                    splits.markList.get(activeSplit).position = fromMovedOffset;
                                    // The list is re-sorted after each move.
                                    Collections.sort(splits.markList);
                                    // The owner, set by setVideoConfig, is told after each
                                    // accepted move.
                                    TrimChangeListener owner = splits.owner;
                                    if (owner != null) {
                                        owner.onSplitsChanged(splits);
                                    }
                                }
                        // Any move of a middle mark clears the range selection and its outline.
                        for (int i = 0; i < splits.markList.size(); i++) {
                            splits.markList.get(i).firstFlag = false;
                        }
                        ((SeekController) scrollListener).setRangeSelected(false);

                        selectionRect.left = 0;
                        selectionRect.right = 0;
                        selectionRect.top = 0;
                        selectionRect.bottom = 0;

                        invalidate();
                    }
                } else {
                    // Pans by the finger's movement since the last event, e.g. from x 300 to 280
                    // scrolls content 20 px to the right.
                    final float pointXTo = lastTouchX - touchX;
                    lastTouchX = touchX;
                    scrollBy((int) pointXTo, 0);
                }
                return true;

            case MotionEvent.ACTION_UP:
                isDragging = false;
                // Saved before activeSplit is reset below, so a gesture that held a mark does not
                // fling.
                boolean markHeld = activeSplit != -1;

                long timeDragged = System.currentTimeMillis() - dragStartTime;
                // Markers are hit-tested only for drags shorter than 200 ms or gestures with no
                // move, and a hit toggles selectedIndex.
                if ((timeDragged < 200) || (dragStartTime == -1))
                    for (int i = 0; i < markers.size(); i++) {
                        if (markers.get(i).bounds.contains((int) localX, (int) localY)) {
                            if (selectedIndex == i || (i == activeSplit || activeSplit == -1)) {
                                if (!(selectedIndex == i)) selectedIndex = i;
                                else selectedIndex = -1; //if same ID clicked (unselect)
                            }
                        }
                    }

                // A tap is a release within 150 ms of a press that grabbed no mark.
                if (tapStartTime != -1 && (System.currentTimeMillis() - tapStartTime) < 150) {
                    float timeMs;
                    if (selectedIndex != -1) {
                    } else selectedIndex = -1;
                    timeMs = 1000 * Math.min(totalTimeMs / 1000f, Math.max(0, (localX / (pixelsPerSecond * 2))));
                    // With only the start and end marks there are no ranges to pick, so the
                    // selection is cleared.
                    if (splits.markList.size() > 2) {
                        for (int i = 0; i < splits.markList.size(); i++) {
                            float f = splits.markList.get(i).position;
                        }

                        // Finds the range holding the tap: an unselected unshaded range becomes
                        // the selection, a shaded one clears it, and tapping the selected range
                        // again deselects it.
                        for (int i = 0; i < splits.markList.size() - 1; i++) {
                            if (timeMs >= splits.markList.get(i).position && timeMs < splits.markList.get(i + 1).position) {
                                if (!splits.markList.get(i).firstFlag) {
                                    for (int j = 0; j < splits.markList.size(); j++) {
                                        splits.markList.get(j).firstFlag = false;
                                    }
                                    if (!splits.markList.get(i).secondFlag) {
                                        splits.markList.get(i).firstFlag = true;
                                        ((SeekController) scrollListener).setRangeSelected(true);
                                        selectionRect.left = (toPixels(splits.markList.get(i).position));
                                        selectionRect.right = (toPixels(splits.markList.get(i + 1).position));
                                    } else {
                                        selectionRect.left = 0;
                                        selectionRect.right = 0;
                                        selectionRect.top = 0;
                                        selectionRect.bottom = 0;
                                        ((SeekController) scrollListener).setRangeSelected(false);
                                    }
                                    break;
                                } else { //If tapped on the same range, toggle it off
                                    splits.markList.get(i).firstFlag = false;
                                    ((SeekController) scrollListener).setRangeSelected(false);

                                    selectionRect.left = 0;
                                    selectionRect.right = 0;
                                    selectionRect.top = 0;
                                    selectionRect.bottom = 0;
                                }
                            }
                        }
                    } else {
                        selectionRect.left = 0;
                        selectionRect.right = 0;
                        selectionRect.top = 0;
                        selectionRect.bottom = 0;
                    }
                    // Seeks to the tap at 48 samples per ms, e.g. 1500 ms gives sample 72000.
                    if (scrollListener != null) {
                        currentMs = (long) timeMs;

                        ((SeekController) scrollListener).seekToSample((int) (48 * timeMs));
                    }
                    long time = System.currentTimeMillis();
                }
                // Resets all per-gesture state so the next press starts fresh.
                tapStartTime = -1;
                dragStartTime = -1;
                activeSplit = -1;
                pressX = -1;
                pressY = -1;
                dragDirection = -1;

                if ((int) touchX / 10 == (int) downX / 10) {
                    int startPhase = (int) (localX / pixelsPerSecond) * 5 / 60;
                }

                // Velocity is in px per second, capped at the system maximum. Only a gesture that
                // held no mark flings the timeline.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int initialVelocity = (int) velocityTracker.getXVelocity();
                if (!markHeld && (Math.abs(initialVelocity) > minFlingVelocity)) {
                    final int startX = getScrollX();
                    // The fling may run 18 * pixelsPerSecond past either end, e.g. pixelsPerSecond
                    // 51 gives minX -918.
                    final int maxX = timelineWidth - (pixelsPerSecond * 6) * 3;
                    final int minX = -(pixelsPerSecond * 6) * 3;
                    final int maxY = 30;
                    // Velocity is negated because content scrolls opposite to the finger.
                    scroller.fling(startX, 0, -initialVelocity, 0,
                            minX, maxX, 0, maxY);
                    invalidate();
                }

                // The next event obtains a new tracker.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                postInvalidate();
                break;

            default:
                break;
            // A cancelled gesture drops mark and press state and stops any fling, without
            // selecting or seeking.
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                activeSplit = -1;
                pressX = -1;
                pressY = -1;
                dragDirection = -1;

                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
        }
        // ACTION_DOWN and ACTION_MOVE have already returned true; other actions return the base
        // class result.
        return super.onTouchEvent(event);
    }

    /**
     * Reached both from panning via scrollBy and from fling steps in computeScroll; the super call
     * moves the content.
     */
    @Override
    public final void scrollTo(int x, int y) {
        super.scrollTo(x, y);

        if (!scroller.isFinished() || isDragging) {
            if (scrollListener != null) {
                int seconds = (x / (pixelsPerSecond / 5));

                int minute = (seconds / 60);
                int secs = seconds % 60;
            }
        }
    }
}
