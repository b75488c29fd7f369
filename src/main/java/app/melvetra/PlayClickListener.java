/*
 * Handles a tap on a project card by opening the project's media file through
 * AppNavigator.openSplit. The view is disabled for one second to block repeat taps, and the
 * adapter's list is reloaded from storage before opening.
 */
package app.melvetra;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import app.media.AppNavigator;
import app.media.ClickThrottle;
import app.project.VideoProject;

/**
 * Handle on click play media listener
 */
public final class PlayClickListener implements View.OnClickListener {

    @NonNull
    public final CharacterAdapter adapter;
    @NonNull
    public final VideoProject item;

    public PlayClickListener(@NonNull CharacterAdapter adapter, @NonNull VideoProject item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(@NonNull View view) {
        ClickThrottle.disableViewBriefly(view, 1000);
        adapter.loadItems();
        VideoProject item = this.item;
        boolean isAudio = item.getFileType() == 0;
        // The adapter's context must be an Activity, or this cast throws.
        Activity activity = (Activity) adapter.context;
        // Type 0 opens full.wav and passes 0; every other type opens full.mp4 and passes 1.
        if (isAudio) {
            AppNavigator.openSplit(activity, Uri.parse(item.getInternalFolderPath() + "/full.wav"), 0, item);
        } else {
            AppNavigator.openSplit(activity, Uri.parse(item.getInternalFolderPath() + "/full.mp4"), 1, item);
        }
    }

}
