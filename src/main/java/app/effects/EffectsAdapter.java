/*
 * Shows one tappable label per EFFECTS entry and dims every row except the selected one. A tap
 * stores that entry's name in the activity's selectedEffect and rebinds all rows, so the highlight
 * moves to the tapped one.
 */
package app.effects;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import geeks.appz.noisereducer.split.SplitActivity;

import ui.split.TrimChangeListener;

/** The effects list of the split screen: a tap selects the effect the preview applies. */
public final class EffectsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A row's position is its index here. Row 0 shows "-" and the others show their position, so
     * EFFECT_THREE is labelled "3".
     */
    public static final String[] EFFECTS = {"EFFECT_NONE", "EFFECT_ONE", "EFFECT_TWO", "EFFECT_THREE", "EFFECT_FOUR", "EFFECT_FIVE", "EFFECT_SIX"};
    public final SplitActivity activity;
    public int selectedIndex = 0;

    public EffectsAdapter(SplitActivity activity, TrimChangeListener listener) {
        this.activity = activity;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        label.setPadding(40, 30, 40, 30);
        return new RecyclerView.ViewHolder(label) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView label = (TextView) holder.itemView;
        label.setText(position == 0 ? "-" : String.valueOf(position));
        // The selected row is drawn at full opacity and the others at half.
        label.setAlpha(position == selectedIndex ? 1.0F : 0.5F);
        label.setOnClickListener(v -> {
            // The position is read when the tap happens, not when the row was bound, because a
            // holder can be rebound to another row.
            selectedIndex = holder.getAdapterPosition();
            activity.selectedEffect = EFFECTS[selectedIndex];
            notifyDataChanged();
        });
    }

    @Override
    public int getItemCount() {
        return EFFECTS.length;
    }
}
