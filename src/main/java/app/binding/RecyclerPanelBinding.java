/*
 * Binds a RelativeLayout panel, inflated from the layout id held in ColorIds.colorId17, that holds
 * an image, a content RelativeLayout, a RecyclerView, a SpinKitView and a TextView. inflate
 * optionally adds the new view to a parent and then calls bind. bind checks the five children in
 * field order and builds the binding only when all exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import app.res.ColorIds;
import app.res.ViewResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView imageView;

    /**
     * Looked up as RelativeLayout; a view of another type under its id makes bind fail with
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SpinKitView loadingView;

    @NonNull
    public final TextView textView;

    private RecyclerPanelBinding(@NonNull RelativeLayout root, @NonNull ImageView imageView,
                                 @NonNull RelativeLayout contentLayout, @NonNull RecyclerView recyclerView,
                                 @NonNull SpinKitView loadingView, @NonNull TextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent
        // while still returning the root itself for bind.
        View root = inflater.inflate(ColorIds.colorId17, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block to the throw with id still holding the failed id,
        // so when imageView exists but contentLayout does not, the message names
        // ViewResourceIds.contentLayout.
        missingId:
        {
            id = ViewResourceIds.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewResourceIds.contentLayout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewResourceIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewResourceIds.loadingView;
            SpinKitView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = ViewResourceIds.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout or this cast throws ClassCastException.
            return new RecyclerPanelBinding((RelativeLayout) rootView, imageView, contentLayout,
                    recyclerView, loadingView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
