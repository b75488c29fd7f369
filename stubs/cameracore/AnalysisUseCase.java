// Stand-in for CameraX's ImageAnalysis (camera-core; not served): DEFAULT_CONFIG its defaults.
package cameracore;

public class AnalysisUseCase {
    public static final Defaults DEFAULT_CONFIG = new Defaults();

    public static final class Defaults {
    }
}
