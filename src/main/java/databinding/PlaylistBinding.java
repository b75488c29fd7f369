/*
 * Holds the Import tab's views in final fields set once here. Callers reach the search field, the
 * song list and the audio and video buttons without looking the views up.
 */
package databinding;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of the Import tab (layout fragment_ai_art).
 */
public final class PlaylistBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView audioButton;
    public final LottieAnimationView videoButton;
    public final RecyclerView recyclerView;
    public final SearchView searchView;

    /**
     * Arguments are assigned by position. Both buttons share one type, so swapping them still
     * compiles but swaps the buttons.
     */
    public PlaylistBinding(ConstraintLayout root, LottieAnimationView audioButton, LottieAnimationView videoButton,
            RecyclerView recyclerView, SearchView searchView) {
        this.root = root;
        this.audioButton = audioButton;
        this.videoButton = videoButton;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }
}
