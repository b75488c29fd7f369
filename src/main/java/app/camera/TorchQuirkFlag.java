package app.camera;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirks;

import quirk.TorchQuirk;

/**
 * 手电筒 Quirk 标志类
 *
 * <p>记录 Quirk 集合中是否包含 {@link TorchQuirk}。
 *
 * @see TorchQuirk
 * @see Quirks
 */
public final class TorchQuirkFlag {

    /**
     * Quirk 集合中是否包含 {@link TorchQuirk}
     */
    @SuppressWarnings("WeakerAccess")
    public final boolean hasTorchQuirk;

    /**
     * 创建手电筒 Quirk 标志对象
     *
     * @param quirks Quirk 集合
     */
    public TorchQuirkFlag(@NonNull Quirks quirks) {
        // 检查 Quirk 集合中是否包含 TorchQuirk
        hasTorchQuirk = quirks.contains(TorchQuirk.class);
    }
}
