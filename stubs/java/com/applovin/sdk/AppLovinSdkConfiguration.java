package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK's configuration (not served by any registry), as
 * AppLovinSdk.SdkInitializationListener receives it; AppLovinAdapter reads nothing from it.
 */
public class AppLovinSdkConfiguration {
}
