/*
 * A horizontal linear layout manager whose smoothScrollToPosition hands each scroll to a
 * SmoothScroller built from this manager and the saved context.
 */
package geeks.appz.noisereducer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.SmoothScroller;

public class SmoothLinearLayoutManager extends LinearLayoutManager {

    public final Context context;
    public final float millisecondsPerInch = 500f;

    public SmoothLinearLayoutManager(Context context) {
        // This constructor fixes horizontal orientation with items not reversed; the four-argument
        // one lets layout attributes set orientation instead.
        super(context, RecyclerView.HORIZONTAL, false);
        this.context = context;
    }

    public SmoothLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The context is kept because every scroller is built with it.
        this.context = context;
    }

    /**
     * A new scroller is built on every call, with the target position set before it starts.
     */
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        SmoothScroller smoothScroller = new SmoothScroller(this, context);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
