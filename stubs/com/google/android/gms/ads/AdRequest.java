// Stand-in for the ads SDK's ad request.
package com.google.android.gms.ads;

public final class AdRequest {
    /**
     * The error code of an ad request that no ad filled.
     */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
