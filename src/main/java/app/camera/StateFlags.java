package app.camera;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirks;

import quirk.CompatQuirk;

/**
 * 状态标志类
 *
 * <p>记录 Quirk 集合中是否包含 {@link CompatQuirk}，
 * 并提供一个可变的重置标志。
 *
 * @see CompatQuirk
 * @see Quirks
 */
public final class StateFlags {

    /**
     * Quirk 集合中是否包含 {@link CompatQuirk}
     */
    public final boolean hasCompatQuirk;

    /**
     * 是否需要重置
     *
     * <p>默认值为 {@code false}。
     */
    @SuppressWarnings("WeakerAccess")
    public boolean resetRequired = false;

    /**
     * 创建状态标志对象
     *
     * @param quirks Quirk 集合
     */
    public StateFlags(@NonNull Quirks quirks) {
        // 检查 Quirk 集合中是否包含 CompatQuirk
        hasCompatQuirk = quirks.get(CompatQuirk.class) != null;
    }

}
