/*
 * Exposes the child view ids that the browser binding looks up.
 */
package app.ids;

public final class ViewIds {
    public final static int progressBarId = R.id.progressBar;
    public final static int topMenuId = R.id.topMenu;
    public final static int webViewId = R.id.webView;
}
