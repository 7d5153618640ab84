package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK's error (not served by any registry), as
 * app.ads.applovin.AppLovinAdapter reads it: {@code getCode()}.
 */
public class MaxError {

    /** MAX's code for "no ad to show". */
    public static final int NO_FILL = 204;

    private final int code;

    /**
     * The SDK's MaxError is an interface with no public constructor.
     */
    public MaxError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
