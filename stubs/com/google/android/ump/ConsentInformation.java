// Stand-in for the UMP SDK's ConsentInformation types (com.google.android.ump); the stand-in
// consent information itself is com.google.android.gms.internal.consent_sdk.zzl.
package com.google.android.ump;

public interface ConsentInformation {
    enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(zb.e_2 error);
    }
}
