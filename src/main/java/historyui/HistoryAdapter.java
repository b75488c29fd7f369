/*
 * Binds history items to RecyclerView rows: each row is inflated from item_history, and only its
 * title text is set from the item at that position.
 */
package historyui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.item.Item;

import geeks.appz.noisereducer.R;

import java.util.ArrayList;

/**
 * The history rows, one per stored item; a null list shows none.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {
    public final Context context;
    public final ArrayList<Item> items;

    public HistoryAdapter(Context context, ArrayList<Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder, which indexes the list directly,
        // is not called for it.
        return items == null ? 0 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.title.setText(items.get(position).title);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;

        public Holder(View view) {
            super(view);
            // The title view is looked up once per holder, so binding does not search the row
            // again.
            title = view.findViewById(R.id.text_view_history);
        }
    }
}
