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
        // The single-argument constructor always lays items out horizontally.
        super(RecyclerView.HORIZONTAL);
        this.context = context;
    }

    public SmoothLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    /**
     * A new scroller is built on every call, with the target position stored in its a field before
     * D0 receives it.
     */
    @Override
    public final void C0(RecyclerView recyclerView, int position) {
        SmoothScroller smoothScroller = new SmoothScroller(this, context);
        smoothScroller.a = position;
        D0(smoothScroller);
    }
}
