/*
 * Marker interface extending Quirk, with no members of its own.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;

public interface PreviewQuirk extends Quirk {}
