package app.camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.Quirks;

import cameracore.Logger;

import java.util.List;

import quirk.DeferredQuirk;
import quirk.ForceCloseQuirk;
import quirk.SurfaceQuirk;

/**
 * Helper that force-closes surfaces
 *
 * <p>This class checks three quirk flags:
 * <ul>
 *   <li>{@link DeferredQuirk}</li>
 *   <li>{@link ForceCloseQuirk}</li>
 *   <li>{@link SurfaceQuirk}</li>
 * </ul>
 *
 * <p>Surfaces are actually closed only when at least one of these quirks is present.
 *
 * @see DeferrableSurface
 * @see DeferredQuirk
 * @see ForceCloseQuirk
 * @see SurfaceQuirk
 */
public final class SurfaceForceCloser {

    /**
     * Whether the second quirk set contains {@link DeferredQuirk}
     */
    public final boolean hasDeferredQuirk;

    /**
     * Whether the first quirk set contains {@link ForceCloseQuirk}
     */
    public final boolean hasForceCloseQuirk;

    /**
     * Whether the first quirk set contains {@link SurfaceQuirk}
     */
    public final boolean hasSurfaceQuirk;

    /**
     * Creates the surface force-closer
     *
     * @param quirks        quirk set, used to check ForceCloseQuirk and SurfaceQuirk
     * @param defaultQuirks quirk set, used to check DeferredQuirk
     */
    public SurfaceForceCloser(
            @NonNull Quirks quirks,
            @NonNull Quirks defaultQuirks
    ) {
        // Checks whether defaultQuirks contains DeferredQuirk
        this.hasDeferredQuirk = defaultQuirks.contains(DeferredQuirk.class);

        // Checks whether quirks contains ForceCloseQuirk
        this.hasForceCloseQuirk = quirks.contains(ForceCloseQuirk.class);

        // Checks whether quirks contains SurfaceQuirk
        this.hasSurfaceQuirk = quirks.contains(SurfaceQuirk.class);
    }

    /**
     * Force-closes the given list of surfaces
     *
     * <p>If any one of DeferredQuirk, ForceCloseQuirk or SurfaceQuirk is present,
     * closes every DeferrableSurface in the list.
     *
     * @param deferredSurfaceList the DeferrableSurface list to close
     */
    public final void forceCloseSurfaces(@Nullable List<DeferrableSurface> deferredSurfaceList) {
        // Closes only when at least one of the relevant quirks is present
        if (hasDeferredQuirk || hasForceCloseQuirk || hasSurfaceQuirk) {
            // Closing needs at least one of the three quirks (checked above). A null list does
            // nothing, and an empty list still logs.
            if (deferredSurfaceList != null) {
                // Goes through every surface and force-closes it
                for (DeferrableSurface deferredSurface : deferredSurfaceList) {
                    // Every element is used directly, so a null entry in the list throws
                    // NullPointerException here.
                    deferredSurface.a();
                }
                // This is logged once per call, not once per surface.
                Logger.debug("ForceCloseDeferrableSurface", "deferrableSurface closed");
            }
        }
    }

}
