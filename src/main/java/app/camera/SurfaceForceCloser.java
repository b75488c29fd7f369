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
 * Surface 强制关闭工具类
 *
 * <p>该类检查三种 Quirk 标志：
 * <ul>
 *   <li>{@link DeferredQuirk}</li>
 *   <li>{@link ForceCloseQuirk}</li>
 *   <li>{@link SurfaceQuirk}</li>
 * </ul>
 *
 * <p>只有当存在任意一种 Quirk 时，才会真正执行 Surface 关闭操作。
 *
 * @see DeferrableSurface
 * @see DeferredQuirk
 * @see ForceCloseQuirk
 * @see SurfaceQuirk
 */
public final class SurfaceForceCloser {

    /**
     * 第二个 Quirk 集合中是否包含 {@link DeferredQuirk}
     */
    public final boolean hasDeferredQuirk;

    /**
     * 第一个 Quirk 集合中是否包含 {@link ForceCloseQuirk}
     */
    public final boolean hasForceCloseQuirk;

    /**
     * 第一个 Quirk 集合中是否包含 {@link SurfaceQuirk}
     */
    public final boolean hasSurfaceQuirk;

    /**
     * 创建 Surface 强制关闭工具对象
     *
     * @param quirks        Quirk 集合，用于检查 ForceCloseQuirk 和 SurfaceQuirk
     * @param defaultQuirks Quirk 集合，用于检查 DeferredQuirk
     */
    public SurfaceForceCloser(
            @NonNull Quirks quirks,
            @NonNull Quirks defaultQuirks
    ) {
        // 检查 defaultQuirks 中是否包含 DeferredQuirk
        this.hasDeferredQuirk = defaultQuirks.contains(DeferredQuirk.class);

        // 检查 quirks 中是否包含 ForceCloseQuirk
        this.hasForceCloseQuirk = quirks.contains(ForceCloseQuirk.class);

        // 检查 quirks 中是否包含 SurfaceQuirk
        this.hasSurfaceQuirk = quirks.contains(SurfaceQuirk.class);
    }

    /**
     * 强制关闭指定的 Surface 列表
     *
     * <p>如果存在 DeferredQuirk、ForceCloseQuirk 或 SurfaceQuirk 中的任意一种，
     * 则关闭列表中的每个 DeferrableSurface。
     *
     * @param deferredSurfaceList 需要关闭的 DeferrableSurface 列表
     */
    public final void forceCloseSurfaces(@Nullable List<DeferrableSurface> deferredSurfaceList) {
        // 只有存在任意一种相关 Quirk 时才执行关闭操作
        if (hasDeferredQuirk || hasForceCloseQuirk || hasSurfaceQuirk) {
            // Closing needs at least one of the three quirks (checked above). A null list does
            // nothing, and an empty list still logs.
            if (deferredSurfaceList != null) {
                // 遍历所有 Surface 并强制关闭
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
