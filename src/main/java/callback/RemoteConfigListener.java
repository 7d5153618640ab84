package callback;

/**
 * How a remote-config fetch went; RemoteConfigManager posts each as a ConfigEvent.
 */
public interface RemoteConfigListener {
    void onFetchFailed();

    /**
     * Success alone does not mean new values; onConfigUpdated reports that.
     */
    void onFetchSucceeded();

    /** The fetched values differ from the ones in use, and replace them. */
    void onConfigUpdated();
}
