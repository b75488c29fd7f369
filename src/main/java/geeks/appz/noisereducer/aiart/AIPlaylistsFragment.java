/*
 * Builds the fragment's view by hand: it inflates a layout, checks that ten child views exist,
 * wraps the root and the four views it uses in a PlaylistBinding, then wires the search box and
 * the audio and video pick buttons. An ExoPlayer is kept in a field across the lifecycle:
 * onCreateView builds it if absent, onPause pauses it and resets the list adapter's playing row,
 * and onDestroyView clears binding and releases the player. Each pick button first makes sure the
 * version-appropriate media read permission is held, and opens the picker only then.
 */
package geeks.appz.noisereducer.aiart;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import adapters.PlaylistAdapter;

import com.airbnb.lottie.LottieAnimationView;

import databinding.PlaylistBinding;

import geeks.appz.noisereducer.R;

import java.util.ArrayList;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.media.AppNavigator;
import app.media.ClickThrottle;


import viewmodels.PlaylistViewModel;

public class AIPlaylistsFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Set only after all ten views are found; it is null before that and after onDestroyView.
     */
    public PlaylistBinding binding;
    public ExoPlayer player;

    @Override
    public final View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an attached context there is nothing to inflate against, so no view is returned
        // and no field is set.
        if (getContext() == null) return null;

        PlaylistViewModel mViewModel = new ViewModelProvider(this).get(PlaylistViewModel.class);

        // Inflate the layout; the first required view that is missing aborts with its resource name
        View root = inflater.inflate(R.layout.fragment_ai_art, container, false);
        // missingId is set before each lookup, so a break out of the block leaves it naming the
        // first missing view; for example, with lottie_add absent the checks stop there and the
        // exception at the end reports that ID's resource name.
        int missingId;
        bind:
        {
            // Six of the views are only checked for presence and never kept; removing any of them
            // from the layout still makes the screen fail to build.
            missingId = R.id.audio_picker;
            if ((AppCompatTextView) ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = R.id.coming_soon;
            if ((AppCompatTextView) ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = R.id.lottie_add;
            LottieAnimationView audioButton = ViewBindings.findChildViewById(root, missingId);
            if (audioButton == null) break bind;
            missingId = R.id.lottie_add_video;
            LottieAnimationView videoButton = ViewBindings.findChildViewById(root, missingId);
            if (videoButton == null) break bind;
            missingId = R.id.or_songbook;
            if ((AppCompatTextView) ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = R.id.recycler_view_genre_songs;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, missingId);
            if (recyclerView == null) break bind;
            missingId = R.id.recycler_view_tabs;
            if ((RecyclerView) ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = R.id.searchSongs;
            SearchView searchView = ViewBindings.findChildViewById(root, missingId);
            if (searchView == null) break bind;
            missingId = R.id.text_view_auto_captions_explanation;
            if ((AppCompatTextView) ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = R.id.video_picker;
            if ((AppCompatTextView) ViewBindings.findChildViewById(root, missingId) == null) break bind;

            // The layout's root must be a ConstraintLayout; the cast fails otherwise.
            ConstraintLayout layout = (ConstraintLayout) root;
            binding = new PlaylistBinding(layout, audioButton, videoButton, recyclerView, searchView);

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public final boolean onQueryTextChange(String s) {
                    // The adapter lookup swallows any exception, such as a failed cast or a null
                    // binding, leaving playlistAdapter null; the method then skips the update and
                    // still returns true.
                    PlaylistAdapter playlistAdapter = null;
                    try {
                        playlistAdapter = (PlaylistAdapter) binding.recyclerView.getAdapter();
                    }
                    catch (Exception ignored) {}

                    if (playlistAdapter!=null) {
                        if (!s.isEmpty()) {
                            throw new NullPointerException();
                        }
                        playlistAdapter.items = new ArrayList<>(null);
                        playlistAdapter.notifyDataSetChanged();
                    }

                    return true;
                }

                // Returning false leaves submit handling to the SearchView's default behavior.
                @Override
                public final boolean onQueryTextSubmit(String s) {
                    return false;
                }
            });

            // The player is built only once per fragment instance. onPause pauses it and
            // onDestroyView releases it.
            if (player == null) {
                player = new ExoPlayer.Builder(getContext()).build();
            }

            // The listeners read the buttons through binding at click time, so they rely on
            // binding still being set while the view is shown.
            binding.audioButton.setOnClickListener(view -> {
                ClickThrottle.disableViewBriefly(view, 500);
                // API 33 and later ask for READ_MEDIA_AUDIO, older versions for
                // READ_EXTERNAL_STORAGE. The picker opens at once if the permission is already
                // granted; otherwise the activity's callback opens it on a grant under code 4000.
                if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(binding.audioButton.getContext(), Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) binding.audioButton.getContext(), new String[]{Manifest.permission.READ_MEDIA_AUDIO}, 4000);
                }
                else if (Build.VERSION.SDK_INT < 33 && ContextCompat.checkSelfPermission(binding.audioButton.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) binding.audioButton.getContext(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 4000);
                }
                else {
                    AppNavigator.pickAudioFile((Activity) binding.audioButton.getContext());
                }
            });

            binding.videoButton.setOnClickListener(view -> {
                ClickThrottle.disableViewBriefly(view, 500);
                // Same flow as the audio button, using READ_MEDIA_VIDEO and request code 6000.
                if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(binding.videoButton.getContext(), Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) binding.videoButton.getContext(), new String[]{Manifest.permission.READ_MEDIA_VIDEO}, 6000);
                }
                else if (Build.VERSION.SDK_INT < 33 && ContextCompat.checkSelfPermission(binding.videoButton.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) binding.videoButton.getContext(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 6000);
                }
                else {
                    AppNavigator.pickVideoFile((Activity) binding.videoButton.getContext());
                }
            });

            // The returned root is the same view held by binding.
            return layout;
        }
        // Reached only through a break above; getResourceName turns missingId into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        // A Crashlytics breadcrumb is logged on each resume, so crash reports show that this
        // screen was visited.
        FirebaseCrashlytics.getInstance().log("aiart");
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only a player that is actively playing is touched; the adapter then gets playingPosition
        // set to -1 and all rows rebound. Any exception from the adapter access, such as with
        // binding already null, is swallowed after the pause has run.
        if (player!=null && player.isPlaying()) {
            try {
                player.pause();
                ((PlaylistAdapter) binding.recyclerView.getAdapter()).playingPosition = -1;
                ((PlaylistAdapter) binding.recyclerView.getAdapter()).notifyDataSetChanged();
            }
            catch (Exception ignored) {}
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // binding is dropped after super.onDestroyView so the fragment no longer holds the
        // destroyed views.
        binding = null;
        if (player!=null) {
            // The player is paused before release whether or not it was playing.
            player.pause();
            player.release();
        }
    }
}
