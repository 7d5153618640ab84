package com.github.webview.standardWebView;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The browser screen's WebView (BrowserBinding).
 */
public class StandardWebView extends WebView {

    public StandardWebView(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this two-argument constructor for views declared in XML.
     */
    public StandardWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
