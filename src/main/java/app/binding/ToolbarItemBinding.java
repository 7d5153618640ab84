/*
 * Binds a toolbar entry layout: an icon, a left container and a label inside a RelativeLayout
 * root. inflate builds it from LayoutIds.toolbar_item and hands the root to bind. bind finds the
 * three children by ID and stores them, plus the root under two fields, in final public fields. A
 * missing child raises a NullPointerException naming its ID.
 */
package app.binding;

import res.LayoutIds;
import app.res.ViewResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final AppCompatTextView label;

  /**
   * Holds the same object as rootView, so rootLayout and getRoot() always refer to one view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Parameter order differs from the field order (label comes last), so arguments must follow this
   * order, as bind does.
   */
  private ToolbarItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull RelativeLayout leftLayout, @NonNull RelativeLayout rootLayout,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.leftLayout = leftLayout;
    this.rootLayout = rootLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(LayoutIds.toolbar_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Only icon, leftLayout and label are looked up, in that order; id names whichever of these
    // failed first.
    missingId: {
      id = ViewResourceIds.toolbarIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewResourceIds.leftLayout;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast, so this step cannot break out, and a
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = ViewResourceIds.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as rootLayout.
      return new ToolbarItemBinding((RelativeLayout) rootView, icon, leftLayout, rootLayout, label);
    }
    // Turns the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
