package ui.splash;

import android.util.Log;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * Watches the splash video; a playback error is only logged, since the splash moves on by the
 * config result alone.
 */
public final class PlayerListener implements Player.Listener {

    @Override
    public void onPlayerError(PlaybackException error) {
        Log.w("SplashActivity", "splash video: " + error.getMessage());
    }
}
