package app.melvetra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import app.media.AppNavigator;
import app.media.FileCopier;
import app.project.VideoProject;

import java.util.ArrayList;

import geeks.appz.noisereducer.R;

/**
 * Grid adapter over the saved projects. The list is read from disk once on construction.
 */
public final class CharacterAdapter extends RecyclerView.Adapter {

    @NonNull
    public ArrayList<VideoProject> items = new ArrayList<>();
    @NonNull
    public final Context context;

    public CharacterAdapter(@NonNull Context context) {
        this.context = context;
        loadItems();
    }

    @Override
    public final int getItemCount() {
        // A null list and an empty list both report zero rows.
        return this.items != null && !this.items.isEmpty() ? this.items.size() : 0;
    }

    /**
     * Manipulate media on view at specific position
     *
     * @param viewHolder view holder manipulate media
     * @param index      position of view
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int index) {

        CharacterViewHolder holder = (CharacterViewHolder) viewHolder;
        // position of the holder in the adapter
        final int position = holder.getAdapterPosition();

        // load the media item
        final VideoProject item = items.get(position);
        Context context = this.context;

        // set title on card
        holder.titleText.setText(context.getString(R.string.project_card_title));

        // set body on card
        holder.bodyText.setText(item.getCreated());

        // hide un-used control
        holder.badgeText.setVisibility(View.GONE);

        // handle on click delete media listener
        DeleteClickListener deleteClickListener = new DeleteClickListener(this, item, position);
        // The listener keeps this position, which stays valid only until the list changes.
        holder.moreButton.setOnClickListener(deleteClickListener);

        // handle thumbnail
        View placeholderImage = holder.placeholderImage;
        AppCompatImageView image = holder.image;

        // show audio thumbnail resource
        if (item.getFileType() == 0) {
            // Holders are recycled, so each branch sets the ratio, image and placeholder
            // visibility the other branch changes. Audio rows use a fixed icon at 1:0.8, and
            // others use a 1:1 thumbnail; a thumbnail still loading into the holder is cancelled.
            Glide.with(context).clear(image);
            image.setImageResource(R.drawable.ic_music_note);
            ((ConstraintLayout.LayoutParams) image.getLayoutParams()).dimensionRatio = "h,1:0.8";
            placeholderImage.setVisibility(View.VISIBLE);
        } else {
            // set thumbnail on image control
            // The transformations apply in order. The 30 dp value is converted to pixels for
            // the device's density.
            Glide.with(context).load(item.getPathThumbnailInternal())
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(AppNavigator.dpToPx(context, 30.0F))))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(image);

            ((ConstraintLayout.LayoutParams) image.getLayoutParams()).dimensionRatio = "h,1:1";
            placeholderImage.setVisibility(View.GONE);
        }

        // handle on click play media listener
        PlayClickListener openClickListener = new PlayClickListener(this, item);
        holder.root.setOnClickListener(openClickListener);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        // attachToRoot is false because RecyclerView attaches row views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ai_character, viewGroup, false);
        return new CharacterViewHolder(view);
    }

    /**
     * Refills the same list in place and does not notify observers, so callers must refresh the
     * view themselves.
     */
    public final void loadItems() {
        // Recreates the list if it was cleared to null, so the calls below never see null.
        if (this.items == null) this.items = new ArrayList<>();
        this.items.clear();
        ArrayList<VideoProject> _items = FileCopier.listProjects(context);
        // An empty listing leaves the adapter with no rows.
        if (!_items.isEmpty())
            this.items.addAll(_items);
    }

    /**
     * View holder custom layout
     */
    public final class CharacterViewHolder extends RecyclerView.ViewHolder {

        // views on the card
        public final AppCompatTextView titleText;
        public final AppCompatTextView bodyText;
        public final AppCompatTextView badgeText;
        public final AppCompatImageView image;
        public final AppCompatImageView placeholderImage;
        public final AppCompatImageView moreButton;
        public final ConstraintLayout root;

        public CharacterViewHolder(@NonNull View view) {
            super(view);
            this.root = view.findViewById(R.id.parent_ai_character);
            this.titleText = view.findViewById(R.id.text_view_enter);
            this.bodyText = view.findViewById(R.id.text_view_celeb_name);
            this.badgeText = view.findViewById(R.id.text_view_celeb_tag);
            CardView imageContainerCard = view.findViewById(R.id.card_view_ai_character);
            this.image = view.findViewById(R.id.image_character);
            this.placeholderImage = view.findViewById(R.id.image_view_audio_note);
            this.moreButton = view.findViewById(R.id.text_view_delete_project);
        }
    }
}
