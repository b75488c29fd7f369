// Stand-in for a CameraX use-case config owner (camera-core internals; not served):
// getStageProvider gives its capture-stage provider.
package cameraimpl;

import cameracore.CaptureUseCase;

public interface ConfigOwner {
    CaptureUseCase.StageProvider getStageProvider();
}
