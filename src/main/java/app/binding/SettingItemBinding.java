/*
 * Binds a RelativeLayout row, inflated from the layout id held in ColorIds.colorId21, that holds a
 * single StandardSettingView reached through settingView. inflate optionally adds the new view to
 * a parent and hands it to bind, which builds the binding only if that child is found.
 */
package app.binding;

import app.res.ColorIds;
import app.res.ViewResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.tordeza.widget.baseSettings.StandardSettingView;

public final class SettingItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final StandardSettingView settingView;

    private SettingItemBinding(@NonNull RelativeLayout root, @NonNull StandardSettingView settingView) {
        this.root = root;
        this.settingView = settingView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params; the root itself is returned so bind can
        // wrap it.
        View root = inflater.inflate(ColorIds.colorId21, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingItemBinding bind(@NonNull View rootView) {
        // With only one child no labeled block is needed: the null check throws directly with that
        // child's resource name.
        int id = ViewResourceIds.settingView;
        StandardSettingView settingView = ViewBindings.findChildViewById(rootView, id);
        if (settingView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a RelativeLayout or this cast throws ClassCastException.
        return new SettingItemBinding((RelativeLayout) rootView, settingView);
    }
}
