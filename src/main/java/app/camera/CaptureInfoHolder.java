package app.camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.Quirks;

import quirk.CaptureInfoOption;

/**
 * Holder for the capture info
 *
 * <p>This class extracts the {@link CaptureInfoOption} from a quirk set.
 *
 * @see CaptureInfoOption
 * @see Quirks
 */
public final class CaptureInfoHolder {

    /**
     * Capture info object
     *
     * <p>This field is {@code null} if the quirk set does not contain {@link CaptureInfoOption}.
     */
    @Nullable
    public final CaptureInfoOption captureInfo;

    /**
     * Creates the capture info holder
     *
     * @param quirks quirk set, used to get the {@link CaptureInfoOption}
     */
    public CaptureInfoHolder(@NonNull Quirks quirks) {
        // Gets the capture info option from the quirk set
        captureInfo = quirks.get(CaptureInfoOption.class);
    }

}
