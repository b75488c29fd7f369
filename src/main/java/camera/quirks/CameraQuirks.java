/*
 * Builds one shared Quirks set when the class loads, choosing entries from Build.BRAND and
 * Build.MODEL. HuaweiHonorQuirk is added only for the two listed brand and model pairs.
 */
package camera.quirks;

import android.os.Build;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

import java.util.ArrayList;
import java.util.List;

public final class CameraQuirks {
  public static final Quirks quirks;

  static {
    List<Quirk> tmpQuirksList = new ArrayList();
    if (("HUAWEI".equalsIgnoreCase(Build.BRAND)
        && "SNE-LX1".equalsIgnoreCase(Build.MODEL))
        || ("HONOR".equalsIgnoreCase(Build.BRAND)
        && "STK-LX1".equalsIgnoreCase(Build.MODEL))) {
      tmpQuirksList.add(new HuaweiHonorQuirk());
    }

    // DefaultQuirk is added on every device, so the set is never empty.
    tmpQuirksList.add(new DefaultQuirk());
    quirks = new Quirks(tmpQuirksList);
  }
}
