package app.camera;

import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

import camera2.Camera2Options;

import java.util.ArrayList;

import quirk.FlashQuirk;
import quirk.QuirkRegistry;

/**
 * Helper for the flash configuration
 *
 * <p>This class wraps the flash handling related to {@link FlashQuirk}:
 * <ul>
 *   <li>checks whether the request list contains a FLASH_MODE_TORCH request</li>
 *   <li>builds a config with FLASH_MODE_OFF from an existing config</li>
 * </ul>
 */
public final class FlashConfigHelper {

    /** Whether the flash quirk is present */
    public final boolean hasFlashQuirk;

    /**
     * The global registry is read once. A FlashQuirk registered later is not seen by this
     * instance.
     */
    public FlashConfigHelper() {
        hasFlashQuirk = QuirkRegistry.get(FlashQuirk.class) != null;
    }

    /**
     * Checks whether the request list contains a torch-mode request (only with the flash quirk)
     *
     * @param requestList the CaptureRequest list to check
     * @return true with the flash quirk, isTemplatePreview true and a torch-mode request; otherwise false
     */
    public final boolean containsTorchRequest(@NonNull ArrayList<CaptureRequest> requestList,
                                 boolean isTemplatePreview) {
        // Both gates are checked before any request is read, so without the quirk or a preview
        // template the list is never inspected.
        if (!hasFlashQuirk) {
            return false;
        }

        if (!isTemplatePreview) {
            return false;
        }

        for (CaptureRequest r : requestList) {
            Integer flashMode = r.get(CaptureRequest.FLASH_MODE);
            // A request may lack FLASH_MODE. The null check avoids unboxing a missing value.
            if (flashMode != null && flashMode == CaptureRequest.FLASH_MODE_TORCH) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates a CaptureConfig that turns the flash off
     *
     * <p>Copies the base template type, surfaces and implementation options and adds FLASH_MODE_OFF.
     *
     * @param baseConfig the base config
     * @return a CaptureConfig with FLASH_MODE_OFF
     */
    public static CaptureConfig withFlashOff(@NonNull CaptureConfig baseConfig) {
        CaptureConfig.Builder builder = new CaptureConfig.Builder();
        builder.c = baseConfig.c;
        for (DeferrableSurface surface : baseConfig.a()) {
            builder.a.add(surface);
        }
        // The base implementation options are passed first and the FLASH_MODE_OFF options after
        // them, so the flash override is appended after the copied options.
        builder.c(baseConfig.b);

        // Sets FLASH_MODE_OFF to turn the flash off
        MutableOptionsBundle bundle = MutableOptionsBundle.E();
        bundle.H(
                Camera2Options.createKey(CaptureRequest.FLASH_MODE),
                CaptureRequest.FLASH_MODE_OFF
        );
        builder.c(new Camera2Options(OptionsBundle.D(bundle)));

        return builder.d();
    }

}
