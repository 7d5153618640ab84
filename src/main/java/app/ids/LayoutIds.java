/*
 * Exposes the browser layout resource id as a constant for inflation.
 */
package app.ids;

public final class LayoutIds {
    public final static int browserLayout = R.layout.browser_layout;
}
