/*
 * Result BillingManager posts for one SKU, with an action code.
 */
package app.billing;

public class SkuEvent {
    public int skuType;
    public String sku;
    public int action;
}
