package app.camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.Quirks;

import quirk.CaptureInfoOption;

/**
 * 拍照信息持有类
 *
 * <p>该类用于从 Quirk 集合中提取 {@link CaptureInfoOption}。
 *
 * @see CaptureInfoOption
 * @see Quirks
 */
public final class CaptureInfoHolder {

    /**
     * 拍照信息对象
     *
     * <p>如果 Quirk 集合中未包含 {@link CaptureInfoOption}，则该字段为 {@code null}。
     */
    @Nullable
    public final CaptureInfoOption captureInfo;

    /**
     * 创建拍照信息持有对象
     *
     * @param quirks Quirk 集合，用于获取 {@link CaptureInfoOption}
     */
    public CaptureInfoHolder(@NonNull Quirks quirks) {
        // 从 Quirk 集合中获取拍照信息选项
        captureInfo = quirks.get(CaptureInfoOption.class);
    }

}
