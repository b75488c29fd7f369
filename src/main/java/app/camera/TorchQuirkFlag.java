package app.camera;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirks;

import quirk.TorchQuirk;

/**
 * Torch quirk flag
 *
 * <p>Records whether the quirk set contains {@link TorchQuirk}.
 *
 * @see TorchQuirk
 * @see Quirks
 */
public final class TorchQuirkFlag {

    /**
     * Whether the quirk set contains {@link TorchQuirk}
     */
    @SuppressWarnings("WeakerAccess")
    public final boolean hasTorchQuirk;

    /**
     * Creates the torch quirk flag
     *
     * @param quirks quirk set
     */
    public TorchQuirkFlag(@NonNull Quirks quirks) {
        // Checks whether the quirk set contains TorchQuirk
        hasTorchQuirk = quirks.contains(TorchQuirk.class);
    }
}
