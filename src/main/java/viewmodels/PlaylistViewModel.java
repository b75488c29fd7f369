package viewmodels;

import androidx.lifecycle.ViewModel;

/**
 * The Import tab's view model; it keeps no state of its own.
 */
public final class PlaylistViewModel extends ViewModel {
}
