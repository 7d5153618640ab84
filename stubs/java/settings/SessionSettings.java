// Stand-in for Firebase Crashlytics' StaticSessionData (firebase-crashlytics, not served by any
// registry): the session data that app.crashlytics' native bridge hands on to openSession
// without reading it.
package settings;

/**
 * Empty, unlike Crashlytics' StaticSessionData, which carries app, OS and device data.
 */
public final class SessionSettings {
}
