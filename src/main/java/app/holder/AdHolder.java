/*
 * Mutable wrapper around one ad object of type T, holding its unit id, state, attempt count and a
 * flag for a pending show.
 */
package app.holder;

public class AdHolder<T> {

  public int adState = 0;
  public int loadAttempts = 0;
  public boolean showPending = false;
  public T ad;
  public String adUnitId;

  public AdHolder(int state, int attempts, T ad, String adUnitId) {
    adState = state;
    loadAttempts = attempts;
    this.ad = ad;
    this.adUnitId = adUnitId;
  }
}
