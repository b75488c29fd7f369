package app.camera;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirks;

import quirk.CompatQuirk;

/**
 * State flags
 *
 * <p>Records whether the quirk set contains {@link CompatQuirk},
 * and provides a mutable reset flag.
 *
 * @see CompatQuirk
 * @see Quirks
 */
public final class StateFlags {

    /**
     * Whether the quirk set contains {@link CompatQuirk}
     */
    public final boolean hasCompatQuirk;

    /**
     * Whether a reset is required
     *
     * <p>Defaults to {@code false}.
     */
    @SuppressWarnings("WeakerAccess")
    public boolean resetRequired = false;

    /**
     * Creates the state flags
     *
     * @param quirks quirk set
     */
    public StateFlags(@NonNull Quirks quirks) {
        // Checks whether the quirk set contains CompatQuirk
        hasCompatQuirk = quirks.get(CompatQuirk.class) != null;
    }

}
