/*
 * Carries BillingManager's connection state: 1 connected, 2 disconnected.
 */
package app.billing;

public class ConnectionStateEvent {
    public int state;

    public ConnectionStateEvent(int state){
        this.state=state;
    }
}
