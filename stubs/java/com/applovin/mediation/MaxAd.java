package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK's ad (the SDK is not served by any registry), as
 * app.ads.applovin.AppLovinAdapter's listener receives it. No ad ever loads here, so none is made.
 */
public interface MaxAd {
}
