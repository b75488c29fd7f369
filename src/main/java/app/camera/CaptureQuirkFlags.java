package app.camera;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirks;

import quirk.PreviewQuirk;
import quirk.QuirkRegistry;
import quirk.RepeatQuirk;

/**
 * Wrapper for the capture quirk flags
 *
 * <p>This class checks the following two quirks:
 * <ul>
 *   <li>{@link PreviewQuirk} - whether it is in the quirk set passed in</li>
 *   <li>{@link RepeatQuirk} - whether it is registered in {@link QuirkRegistry}</li>
 * </ul>
 *
 * @see PreviewQuirk
 * @see RepeatQuirk
 * @see QuirkRegistry
 */
public final class CaptureQuirkFlags {

    /**
     * Preview quirk flag
     *
     * <p>Whether the quirk set passed in contains {@link PreviewQuirk}.
     */
    public final boolean hasPreviewQuirk;

    /**
     * Repeating request quirk flag
     *
     * <p>Whether {@link RepeatQuirk} is present in {@link QuirkRegistry}.
     */
    public final boolean hasRepeatQuirk;

    /**
     * Creates the capture quirk flags wrapper
     *
     * @param quirks quirk set, used to check for {@link PreviewQuirk}
     */
    public CaptureQuirkFlags(@NonNull Quirks quirks) {
        // Checks whether the quirk set contains PreviewQuirk
        hasPreviewQuirk = quirks.contains(PreviewQuirk.class);

        // Checks whether RepeatQuirk is present in the global registry
        hasRepeatQuirk = QuirkRegistry.get(RepeatQuirk.class) != null;
    }

}
