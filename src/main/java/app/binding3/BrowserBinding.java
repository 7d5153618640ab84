/*
 * Binds the browser layout's three child views (progress bar, top menu, web view) to typed fields,
 * so callers skip repeated lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each child by id and builds the binding only when all three are found.
 * Otherwise it throws, naming the first missing id. The root view must be a RelativeLayout, since
 * bind casts it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.tordeza.widget.StandardBrowserTopMenu;
import com.github.webview.standardWebView.StandardWebView;

import app.ids.ViewIds;
import app.ids.LayoutIds;

public final class BrowserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final StandardBrowserTopMenu topMenu;

    @NonNull
    public final StandardWebView webView;

    private BrowserBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
        @NonNull StandardBrowserTopMenu topMenu, @NonNull StandardWebView webView) {
          this.rootView = rootView;
          this.progressBar = progressBar;
          this.topMenu = topMenu;
          this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrowserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
          // Inflating with attach set to false returns the layout's own root rather than the
          // parent, which bind needs. When attachToParent is true, parent must not be null,
          // because addView is called on it.
          View root = inflater.inflate(LayoutIds.browserLayout, parent, false);
          if (attachToParent) {
              parent.addView(root);
          }
          return bind(root);
    }

    @NonNull
    public static BrowserBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error can name the missing view.
        int id;
        // Each failed lookup breaks out with id still holding that view's id, and only a full
        // match returns from inside the block. For example, if the top menu is absent, id equals
        // topMenuId when the code leaves the block.
        missingId: {
            id = ViewIds.progressBarId;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.topMenuId;
            StandardBrowserTopMenu topMenu = ViewBindings.findChildViewById(rootView, id);
            if (topMenu == null) {
                break missingId;
            }

            id = ViewIds.webViewId;
            StandardWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
            return new BrowserBinding((RelativeLayout) rootView, progressBar, topMenu, webView);
        }
        // Turns the numeric id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
