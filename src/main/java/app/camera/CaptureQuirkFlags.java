package app.camera;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirks;

import quirk.PreviewQuirk;
import quirk.QuirkRegistry;
import quirk.RepeatQuirk;

/**
 * 拍照 Quirk 标志封装类
 *
 * <p>本类检查以下两种 Quirk：
 * <ul>
 *   <li>{@link PreviewQuirk} - 是否包含在传入的 Quirk 集合中</li>
 *   <li>{@link RepeatQuirk} - 是否已在 {@link QuirkRegistry} 中注册</li>
 * </ul>
 *
 * @see PreviewQuirk
 * @see RepeatQuirk
 * @see QuirkRegistry
 */
public final class CaptureQuirkFlags {

    /**
     * 预览 Quirk 标志
     *
     * <p>传入的 Quirk 集合中是否包含 {@link PreviewQuirk}。
     */
    public final boolean hasPreviewQuirk;

    /**
     * 重复请求 Quirk 标志
     *
     * <p>{@link QuirkRegistry} 中是否存在 {@link RepeatQuirk}。
     */
    public final boolean hasRepeatQuirk;

    /**
     * 创建拍照 Quirk 标志封装对象
     *
     * @param quirks Quirk 集合，用于检查 {@link PreviewQuirk}
     */
    public CaptureQuirkFlags(@NonNull Quirks quirks) {
        // 检查 Quirk 集合中是否包含 PreviewQuirk
        hasPreviewQuirk = quirks.contains(PreviewQuirk.class);

        // 检查全局注册表中是否存在 RepeatQuirk
        hasRepeatQuirk = QuirkRegistry.get(RepeatQuirk.class) != null;
    }

}
