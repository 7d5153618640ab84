/*
 * Binds a RelativeLayout-rooted form that holds an EditText, an ImageView, a RelativeLayout
 * header, an SScrollView and a MaterialTextView footer. Both inflate overloads load
 * ColorIds.colorId27 and pass the root to bind. bind looks up the five children one by one and
 * constructs the holder only when all exist. Otherwise it throws, naming the first id that was not
 * found.
 */
package app.binding;

import app.res.ColorIds;
import app.res.ViewResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.draralor.widget.SScrollView;
import com.google.android.material.textview.MaterialTextView;

public final class ScrollableFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView icon;

  /**
   * Because findChildViewById is generic, a view of the wrong class under headerId fails with
   * ClassCastException at assignment rather than returning null.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final SScrollView scrollView;

  @NonNull
  public final MaterialTextView footerText;

  private ScrollableFormBinding(@NonNull RelativeLayout rootView, @NonNull EditText input,
      @NonNull ImageView icon, @NonNull RelativeLayout headerLayout, @NonNull SScrollView scrollView,
      @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.input = input;
    this.icon = icon;
    this.headerLayout = headerLayout;
    this.scrollView = scrollView;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollableFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollableFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the form's own root. The parent, if any, still
    // drives layout-parameter creation.
    View root = inflater.inflate(ColorIds.colorId27, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollableFormBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its resource name.
    int id;
    // Checked in order: editTextId, iconId, headerId, scrollId, footerId. If only the footer is
    // missing, the first four lookups succeed and the message names footerId.
    missingId: {
      id = ViewResourceIds.editTextId;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ViewResourceIds.iconId;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewResourceIds.headerId;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.scrollId;
      SScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewResourceIds.footerId;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Requires the root itself to be a RelativeLayout; otherwise ClassCastException is thrown.
      return new ScrollableFormBinding((RelativeLayout) rootView, input, icon, headerLayout,
          scrollView, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
