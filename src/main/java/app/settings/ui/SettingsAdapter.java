/*
 * Shows a list of SettingItem rows in a RecyclerView, inflating setting_item for each row and
 * binding its title and icon. Each bind attaches a new SettingClickListener for that position. The
 * listener later reads items and listener back from this adapter to act on the tap.
 */
package app.settings.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import geeks.appz.noisereducer.R;
import geeks.appz.noisereducer.settings.SettingsActivityListener;

import java.util.ArrayList;

public final class SettingsAdapter extends RecyclerView.Adapter {

    /**
     * Handed to each SettingClickListener, which skips a tap when this is null.
     */
    public final ItemClickListener listener;
    public final ArrayList<SettingItem> items;

    public SettingsAdapter(ArrayList<SettingItem> items, SettingsActivityListener itemClickListener) {

        this.listener = itemClickListener; this.items = items;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_item, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * A null or empty list gives 0 rows, so onBindViewHolder is never called for it.
     */
    @Override public int getItemCount() { return items == null || items.isEmpty() ? 0 : items.size(); }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {

        ItemViewHolder holder = (ItemViewHolder) holder_;
        // Replaces the passed position with the holder's adapter position before it indexes items
        // and builds the click listener.
        position = holder.getAdapterPosition();

        String name = items.get(position).title;
        holder.titleView.setText(name);

        int resId = items.get(position).iconRes;
        holder.iconView.setImageResource(resId);

        // A fresh listener on every bind keeps each tap tied to the position this holder was last
        // bound to.
        SettingClickListener listener = new SettingClickListener(this, position);
        holder.rootLayout.setOnClickListener(listener);

    }

    /**
     * Finds the title, icon and root views once for each inflated row, so binds can reuse them.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatTextView titleView;
        public final AppCompatImageView iconView;
        public final ConstraintLayout rootLayout;

        public ItemViewHolder(View view) {

            super(view);

            titleView = view.findViewById(R.id.title);
            iconView = view.findViewById(R.id.icon);

            // The click listener goes on this root layout, so a tap anywhere on the row triggers
            // the action.
            rootLayout = view.findViewById(R.id.rootLayout);

        }
    }
}
