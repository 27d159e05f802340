// Stand-in for the Consent SDK's ConsentInformation. No consent form is shown here, so the user
// has chosen nothing and the status is UNKNOWN.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation();
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.UNKNOWN;
    }
}
