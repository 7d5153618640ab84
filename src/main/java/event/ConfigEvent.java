package event;

/**
 * Posted by RemoteConfigManager: 1 fetch succeeded, 2 fetch failed, 3 config updated.
 */
public class ConfigEvent {
    /**
     * Only 1, 2 and 3 have a meaning. The constructor accepts any int.
     */
    public final int code;

    public ConfigEvent(int code) {
        this.code = code;
    }
}
