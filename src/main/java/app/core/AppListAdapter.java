/*
 * Shows the app list in a RecyclerView. The adapter copies MyApplication.pendingItems once when it
 * is built. onCreateViewHolder inflates item_app_row into an AppViewHolder, which caches its child
 * views, and onBindViewHolder fills a row from the AppEntry at the holder's position. Each row
 * shows title and summary text, loads the entry's kind through Glide into the thumbnail, hides the
 * badge and the two extra views, and gives the row root a RateClickListener for that entry. Items
 * added to pendingItems later do not appear until a new adapter is built.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.media.AppNavigator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import geeks.appz.noisereducer.MyApplication;
import geeks.appz.noisereducer.R;

import java.util.ArrayList;

public final class AppListAdapter extends RecyclerView.Adapter {

    public ArrayList<AppEntry> items = new ArrayList<AppEntry>();
    /**
     * Used for Glide, for the dp-to-px conversion and, in RateClickListener, as the Activity that
     * shows the dialog and launches the store link, so it must be an Activity.
     */
    public final Context context;

    /**
     * Constructs a new adapter.
     *
     * @param context the context used for strings and image loading.
     */
    public AppListAdapter(final Context context) {
        super();
        this.context = context;
        // Copies pendingItems rather than sharing it, so later changes to the shared list don't
        // reach this adapter; pendingItems must not be null here, as ArrayList.addAll throws on a
        // null collection.
        this.items.clear();
        this.items.addAll(MyApplication.pendingItems);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows.
        if (this.items == null || this.items.isEmpty()) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_param, int position) {
        final AppViewHolder holder = (AppViewHolder) holder_param;
        // Indexes items by the holder's current adapter position rather than by the position
        // argument.
        final int adapterPosition = holder.getAdapterPosition();
        final AppEntry entry = items.get(adapterPosition);

        final String appName = entry.title;

        holder.titleView.setText(appName);
        holder.summaryView.setText(entry.summary);
        // These views, and the badge below, are hidden on every bind because no entry data fills
        // them.
        holder.extraView.setVisibility(View.GONE);
        holder.iconView.setVisibility(View.GONE);

        // Rounded, center-cropped image with a 300 ms cross-fade
        // kind is loaded as the row image rather than shown as text.
        String mModel = entry.kind;
        // Corner radius of 30 dp, converted to pixels for the current screen through
        // AppNavigator.dpToPx.
        int radius = AppNavigator.dpToPx(context, 30);
        AppCompatImageView thumbnail = holder.thumbnail;
        // DiskCacheStrategy.DATA caches the fetched source data rather than the cropped and
        // rounded result, so the transforms run again on each load from disk.
        Glide.with(this.context).load(mModel).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius)))
                .transition(DrawableTransitionOptions.withCrossFade(300)).diskCacheStrategy(DiskCacheStrategy.DATA).into(thumbnail);

        ((ConstraintLayout.LayoutParams) thumbnail.getLayoutParams()).dimensionRatio = "h,1:1";

        holder.badge.setVisibility(View.GONE);
        // The listener captures this entry, so a tap opens the rate dialog for the row as it was
        // bound.
        holder.root.setOnClickListener(new RateClickListener(this,entry));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_row, parent, false);
        AppViewHolder vh = new AppViewHolder(view);
        return vh;
    }

    /**
     * Looks up the row's child views once per inflated view, so binding does not repeat
     * findViewById; each cast requires the matching id in item_app_row to be that view type.
     */
    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout root;
        public final AppCompatImageView thumbnail;
        public final AppCompatImageView badge;
        public final AppCompatTextView titleView;
        public final AppCompatTextView summaryView;
        public final AppCompatTextView extraView;
        public final AppCompatImageView iconView;

        public AppViewHolder(View itemView) {
            super(itemView);
            this.root = (ConstraintLayout) itemView.findViewById(R.id.cons_main);
            CardView card = (CardView) itemView.findViewById(R.id.card_view);
            this.thumbnail = (AppCompatImageView) itemView.findViewById(R.id.img_uz_sure);
            this.badge = (AppCompatImageView) itemView.findViewById(R.id.img_server_error);
            this.titleView = (AppCompatTextView) itemView.findViewById(R.id.txt_the_error_message_should);
            this.summaryView = (AppCompatTextView) itemView.findViewById(R.id.txt_error_message);
            this.extraView = (AppCompatTextView) itemView.findViewById(R.id.txt_choose_the_price_you_feel);
            this.iconView = (AppCompatImageView) itemView.findViewById(R.id.img_line_through);
        }
    }
}
