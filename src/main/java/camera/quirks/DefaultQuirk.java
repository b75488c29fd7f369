/*
 * Marker quirk with no members, added to every device's quirk set.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;

public final class DefaultQuirk implements Quirk {}
