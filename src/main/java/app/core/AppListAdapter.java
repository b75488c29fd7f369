package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.media.AppNavigator;

import c5.x_2;

import geeks.appz.noisereducer.MyApplication;
import geeks.appz.noisereducer.R;

import java.util.ArrayList;

/**
 * Adapter over a copy of MyApplication.pendingItems taken at construction, so items added to that
 * list later do not appear.
 */
public final class AppListAdapter extends RecyclerView.e_2 {

    public ArrayList<AppEntry> items = new ArrayList<AppEntry>();
    public final Context context;

    /**
     * Constructs a new adapter.
     *
     * @param context the context used for strings and image loading.
     */
    public AppListAdapter(final Context context) {
        super();
        this.context = context;
        this.items.clear();
        // pendingItems must be non-null here. ConfigLoadCallback creates it only when the config
        // lists at least one app.
        this.items.addAll(MyApplication.pendingItems);
    }

    @Override
    public int a() {
        // A null or empty list reports zero rows.
        if (this.items == null || this.items.isEmpty()) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public void d(RecyclerView.b0_2 holder_param, int position) {
        final AppViewHolder holder = (AppViewHolder) holder_param;
        final int adapterPosition = holder.c();
        final AppEntry entry = (AppEntry) items.get(adapterPosition);

        // Every row shows the same string resource as its title, not the entry's title.
        final String appName = this.context.getString(R.string.ic_launcher_round);

        holder.titleView.setText(appName);
        holder.summaryView.setText(entry.summary);
        holder.extraView.setVisibility(View.GONE);
        holder.iconView.setVisibility(View.GONE);

        // Rounded, center-cropped image with a 300 ms cross-fade
        com.bumptech.glide.m_2 mInstance = com.bumptech.glide.b_2.d(this.context);
        // kind is loaded as the row image rather than shown as text.
        String mModel = entry.kind;
        Context glideContext = mInstance.b;
        com.bumptech.glide.b_2 glide = mInstance.a;
        com.bumptech.glide.l_2 request = new com.bumptech.glide.l_2<>(glide, mInstance, Drawable.class, glideContext).G(mModel).I();
        l5.a_2<l5.f_2> options = new l5.f_2();
        t4.m_2[] transformations = new t4.m_2[2];
        transformations[0] = new c5.h_2();
        Object cornersKey = x_2.c;
        // The corner radius is 30 dp, converted to pixels for the current screen.
        int radius = AppNavigator.dpToPx(context, 30);
        transformations[1] = new x_2(radius);
        com.bumptech.glide.l_2 transformedRequest = request.A(options.x(transformations));
        com.bumptech.glide.a_2 transition = new com.bumptech.glide.a_2();
        transition.a = new n5.a_2(300);
        com.bumptech.glide.l_2 finalRequest = (com.bumptech.glide.l_2) transformedRequest.J(transition).e(v4.l_2.c);
        AppCompatImageView thumbnail = holder.thumbnail;
        finalRequest.E(thumbnail);

        ((ConstraintLayout.b_2) thumbnail.getLayoutParams()).G = "h,1:1";

        holder.badge.setVisibility(View.GONE);
        // A new listener per bind ties the click to this row's entry.
        holder.root.setOnClickListener(new RateClickListener(this,entry));

    }

    @Override
    public RecyclerView.b0_2 e(RecyclerView parent) {
        // Inflated against the parent but left unattached, because RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_row, parent, false);
        AppViewHolder vh = new AppViewHolder(view);
        return vh;
    }

    /**
     * Caches the row's views. The card is looked up but not kept.
     */
    public final class AppViewHolder extends RecyclerView.b0_2 {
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
