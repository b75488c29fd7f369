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
 * 闪光灯配置工具类
 *
 * <p>该类封装了与 {@link FlashQuirk} 相关的闪光灯处理逻辑：
 * <ul>
 *   <li>检查请求列表中是否包含 FLASH_MODE_TORCH 的请求</li>
 *   <li>基于已有配置生成带有 FLASH_MODE_OFF 的配置</li>
 * </ul>
 */
public final class FlashConfigHelper {

    /** 是否存在闪光灯 quirk */
    public final boolean hasFlashQuirk;

    /**
     * The global registry is read once. A FlashQuirk registered later is not seen by this
     * instance.
     */
    public FlashConfigHelper() {
        hasFlashQuirk = QuirkRegistry.get(FlashQuirk.class) != null;
    }

    /**
     * 检查请求列表中是否包含 torch 模式的请求（仅在存在闪光灯 quirk 时生效）
     *
     * @param requestList 待检查的 CaptureRequest 列表
     * @return 存在闪光灯 quirk、isTemplatePreview 为 true 且包含 torch 模式请求时返回 true，否则返回 false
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
     * 创建关闭闪光灯的 CaptureConfig
     *
     * <p>复制基础配置的模板类型、Surface 和实现选项，并附加 FLASH_MODE_OFF。
     *
     * @param baseConfig 基础配置
     * @return 带有 FLASH_MODE_OFF 的 CaptureConfig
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

        // 设置 FLASH_MODE_OFF 来关闭闪光灯
        MutableOptionsBundle bundle = MutableOptionsBundle.E();
        bundle.H(
                Camera2Options.createKey(CaptureRequest.FLASH_MODE),
                CaptureRequest.FLASH_MODE_OFF
        );
        builder.c(new Camera2Options(OptionsBundle.D(bundle)));

        return builder.d();
    }

}
