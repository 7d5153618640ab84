/*
 * Binds a relative layout holding a content container, a scroll view, a title, a subtitle and a
 * divider to typed fields. Both inflate overloads inflate the layout and pass its root to bind,
 * which can also wrap a root inflated elsewhere. bind finds the five children in a fixed order and
 * either returns the binding or throws with the name of the first id absent.
 */
package app.binding;

import app.res.ColorIds;
import app.res.ViewResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class ScrollTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Held as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  private ScrollTextBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout content,
      @NonNull ScrollView scroll, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull View divider) {
    this.rootView = rootView;
    this.content = content;
    this.scroll = scroll;
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. Attaching is done below on request, which requires a
    // non-null parent.
    View root = inflater.inflate(ColorIds.scroll_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollTextBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewResourceIds.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewResourceIds.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = ViewResourceIds.scroll_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewResourceIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all five
      // children were found.
      return new ScrollTextBinding((RelativeLayout) rootView, content, scroll, title, subtitle,
          divider);
    }
    // Only a break reaches this line. For instance, if content, scroll and title exist but
    // subtitle does not, id holds the subtitle id and the divider lookup never runs.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
