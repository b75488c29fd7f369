/*
 * Fetches the UMP consent information for a context once, at construction, and reports whether
 * privacy options are required.
 */
package geeks.appz.noisereducer;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzl;
import com.google.android.ump.ConsentInformation;

public final class ConsentHelper {

    public final zzl consentInformation;
    public static ConsentHelper instance;

    public ConsentHelper(Context context) {

        consentInformation = zzc.zza(context).zzb();
    }

    public final boolean isPrivacyOptionsRequired() {
        // Only the REQUIRED status gives true; NOT_REQUIRED and UNKNOWN both give false.
        return consentInformation.getPrivacyOptionsRequirementStatus() ==
                                    ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public interface ConsentCallback {

    }
}
