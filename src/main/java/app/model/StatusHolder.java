package app.model;

/**
 * The network status that NetworkReceiver posts on the bus: 1 connected, 0 not.
 */
public class StatusHolder {
    /**
     * Public and mutable; NetworkReceiver sets only 1 or 0.
     */
    public int status;

    public StatusHolder(int status) {
        this.status = status;
    }
}
