package app.billing;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import geeks.appz.noisereducer.R;

import java.util.ArrayList;

/**
 * The plan list of the billing screen: one row per plan with its price label; a tap selects it
 * (SelectionClickListener) and the selected row is drawn selected.
 */
public final class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.PlanHolder> {

    public final Activity activity;
    /** Filled by BillingActivity.updateView once the plans have arrived. */
    public ArrayList<SkuRequest> items;
    public int selectedIndex = 0;

    public ProductAdapter(Activity activity, ArrayList<SkuRequest> products) {
        this.activity = activity;
    }

    public void update() {
        notifyDataSetChanged();
    }

    @Override
    public PlanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlanHolder(LayoutInflater.from(activity).inflate(R.layout.item_subscription_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(PlanHolder holder, int position) {
        holder.label.setText(items.get(position).productId);
        holder.itemView.setSelected(position == selectedIndex);
        holder.itemView.setOnClickListener(new SelectionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static final class PlanHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public PlanHolder(View view) {
            super(view);
            label = view.findViewById(R.id.layout_plan_button_text);
        }
    }
}
