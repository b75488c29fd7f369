package app.camera;

import android.util.Range;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirks;

import quirk.FpsRangeOption;

/**
 * Holder for the frame rate range
 *
 * <p>This class extracts the target frame rate range from a quirk set and holds it.
 *
 * <p>The range is taken from {@link FpsRangeOption}, and is {@code null} if that is absent.
 *
 * @see FpsRangeOption
 * @see Quirks
 */
public final class FpsRangeHolder {

    /**
     * Target frame rate range
     *
     * <p>The Range's lower is the minimum frame rate and upper the maximum.
     * This field is {@code null} if the quirk set has no {@link FpsRangeOption}.
     */
    public final Range<Integer> fpsRange;

    /**
     * Creates the frame rate range holder
     *
     * @param quirks quirk set, used to get the {@link FpsRangeOption}
     */
    public FpsRangeHolder(@NonNull Quirks quirks) {
        // Gets the frame rate range option from the quirk set
        final FpsRangeOption fpsRangeOption = quirks.get(FpsRangeOption.class);

        // Takes the range value, or null if the option is absent
        fpsRange = (fpsRangeOption == null) ? null : fpsRangeOption.range;
    }

}
