package com.applovin.mediation.ads;

/**
 * Stand-in for the AppLovin MAX SDK's banner view (not served by any registry); AppLovinAdapter
 * only names it in its (always empty) view lists.
 */
public class MaxAdView {
}
