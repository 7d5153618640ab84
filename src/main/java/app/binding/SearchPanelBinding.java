/*
 * Binds a RelativeLayout panel, inflated from the layout id held in ColorIds.colorId23, that holds
 * an EditText, a RecyclerView and a SpinKitView. inflate optionally attaches the new view and
 * passes it to bind. bind looks the three children up in order and returns a binding only when all
 * are found. The first missing one ends it with a NullPointerException naming its resource.
 */
package app.binding;

import app.res.ColorIds;
import app.res.ViewResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

public final class SearchPanelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final EditText editText;

    /**
     * Filled from ViewResourceIds.searchRecyclerView, not from ViewResourceIds.recyclerView, which
     * RecyclerPanelBinding uses for its list.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SpinKitView loadingView;

    private SearchPanelBinding(@NonNull RelativeLayout root, @NonNull EditText editText,
                               @NonNull RecyclerView recyclerView, @NonNull SpinKitView loadingView) {
        this.root = root;
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ColorIds.colorId23, parent, false);
        // Requires a non-null parent whenever attachToParent is true; otherwise addView is called
        // on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchPanelBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks here with id left on that lookup, so the throw below reports the
        // first missing child in the order editText, list, loading view.
        missingId:
        {
            id = ViewResourceIds.editText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = ViewResourceIds.searchRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewResourceIds.loadingView;
            SpinKitView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new SearchPanelBinding((RelativeLayout) rootView, editText, recyclerView,
                    loadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
