/*
 * Generic RecyclerView adapter that turns a list into rows. onCreateViewHolder inflates layoutId
 * into a plain ViewHolder, or calls viewFactory when it is set, and onBindViewHolder passes each
 * row's view, item and position to binder. The sole constructor leaves viewFactory null, so rows
 * always come from layoutId, and a null layoutId makes view creation throw. items holds the
 * caller's list itself, not a copy, so later changes to that list show after the adapter is
 * notified.
 */
package app.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerAdapter<T> extends RecyclerView.Adapter {

    public final List<T> items;
    public final Function0<View> viewFactory;
    public final Integer layoutId;
    public final Function3<View, T, Integer, Unit> binder;

    public RecyclerAdapter(
            ArrayList<T> items,
            Integer layoutId,
            Function3<View, T, Integer, Unit> binder
    ) {
        this.items = items;
        this.layoutId = layoutId;
        this.binder = binder;

        viewFactory = null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerAdapter.ViewHolder viewHolder = (RecyclerAdapter.ViewHolder) holder;

        if (position >= 0 && position <= items.size()) {
            T item = items.get(position);
            // binder receives the row view, the item and its position, in that order.
            binder.invoke(viewHolder.itemView, item, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kotlin runtime check that throws if parent arrives null despite @NonNull.
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view;
        if (viewFactory != null) {
            view = viewFactory.invoke();
        } else {
            if (layoutId == null) {
                throw new IllegalStateException(
                        "Either the layout ID or the view factory need to be non-null"
                );
            }
            // attachToRoot is false: the row takes parent's layout params, and RecyclerView
            // attaches it itself.
            view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        }
        Intrinsics.checkNotNull(view);
        return new RecyclerAdapter.ViewHolder(view);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
