package app.camera;

import android.util.Range;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirks;

import quirk.FpsRangeOption;

/**
 * 帧率范围持有类
 *
 * <p>该类用于从 Quirk 集合中提取和持有目标帧率范围。
 *
 * <p>帧率范围通过 {@link FpsRangeOption} 获取，如果不存在则为 {@code null}。
 *
 * @see FpsRangeOption
 * @see Quirks
 */
public final class FpsRangeHolder {

    /**
     * 目标帧率范围
     *
     * <p>Range 的 lower 是最小帧率，upper 是最大帧率。
     * 如果 Quirk 集合中没有 {@link FpsRangeOption}，则该字段为 {@code null}。
     */
    public final Range<Integer> fpsRange;

    /**
     * 创建帧率范围持有对象
     *
     * @param quirks Quirk 集合，用于获取 {@link FpsRangeOption}
     */
    public FpsRangeHolder(@NonNull Quirks quirks) {
        // 从 Quirk 集合中获取帧率范围选项
        final FpsRangeOption fpsRangeOption = quirks.get(FpsRangeOption.class);

        // 提取帧率范围值，如果不存在则为 null
        fpsRange = (fpsRangeOption == null) ? null : fpsRangeOption.range;
    }

}
