/*
 * Wraps a layout with a RelativeLayout root containing a single StandardSettingView under
 * ViewResourceIds.settingId. inflate loads ColorIds.colorId22 and hands the root to bind. bind
 * returns the holder or throws a NullPointerException naming settingId.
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

public final class SettingItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StandardSettingView settingView;

  private SettingItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull StandardSettingView settingView) {
    this.rootView = rootView;
    this.settingView = settingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned binding's root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root for bind. Attaching is done
    // manually afterwards.
    View root = inflater.inflate(ColorIds.colorId22, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, where parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItem2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = ViewResourceIds.settingId;
      // The single lookup means settingId is the only id the error can report.
      StandardSettingView settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws.
      return new SettingItem2Binding((RelativeLayout) rootView, settingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
