/*
 * Marker quirk with no members, added by CameraQuirks for two device models.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;

public final class HuaweiHonorQuirk implements Quirk {}
