/*
 * Holds typed, non-null references to the nine required views of a row layout rooted at a
 * LinearLayout: an image, three nested LinearLayouts, a RelativeLayout and four text views, the
 * last typed as AppCompatTextView. Either inflate overload builds the tree from ColorIds.colorId5
 * and passes it to bind. bind looks up the views in field order, then calls the private
 * constructor, and throws at the first view it cannot find.
 */
package app.binding;

import app.res.ColorIds;
import app.res.ViewResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final LinearLayout itemRow1;

  @NonNull
  public final LinearLayout itemRow2;

  @NonNull
  public final LinearLayout itemRow3;

  @NonNull
  public final RelativeLayout itemPanel;

  @NonNull
  public final TextView itemText1;

  @NonNull
  public final TextView itemText2;

  @NonNull
  public final TextView itemText3;

  /**
   * Typed as AppCompatTextView while the other text fields are plain TextView, so the view with
   * this ID must be an AppCompatTextView or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView itemText4;

  /**
   * Reached only from bind. Several parameters share a type, so the argument order in bind's call
   * must match this list, or fields would point at the wrong views without a compile error.
   */
  private ListItemBinding(@NonNull LinearLayout rootView,
                          @NonNull ImageView itemImage, @NonNull LinearLayout itemRow1,
                          @NonNull LinearLayout itemRow2, @NonNull LinearLayout itemRow3,
                          @NonNull RelativeLayout itemPanel, @NonNull TextView itemText1,
                          @NonNull TextView itemText2, @NonNull TextView itemText3,
                          @NonNull AppCompatTextView itemText4) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemRow1 = itemRow1;
    this.itemRow2 = itemRow2;
    this.itemRow3 = itemRow3;
    this.itemPanel = itemPanel;
    this.itemText1 = itemText1;
    this.itemText2 = itemText2;
    this.itemText3 = itemText3;
    this.itemText4 = itemText4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; with attachToRoot false, attaching is left to the
    // check below, which needs a non-null parent when asked to attach.
    View root = inflater.inflate(ColorIds.colorId5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    int id;
    // A break here jumps past the return to the throw, and id keeps the ID of the first view found
    // missing. For example, if only itemRow2 is absent, itemImage and itemRow1 are found, id is
    // left as ViewResourceIds.itemRow2, and itemRow3 onward are not searched.
    missingId: {
      id = ViewResourceIds.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = ViewResourceIds.itemRow1;
      LinearLayout itemRow1 = ViewBindings.findChildViewById(rootView, id);
      if (itemRow1 == null) {
        break missingId;
      }

      id = ViewResourceIds.itemRow2;
      LinearLayout itemRow2 = ViewBindings.findChildViewById(rootView, id);
      if (itemRow2 == null) {
        break missingId;
      }

      id = ViewResourceIds.itemRow3;
      LinearLayout itemRow3 = ViewBindings.findChildViewById(rootView, id);
      if (itemRow3 == null) {
        break missingId;
      }

      id = ViewResourceIds.itemPanel;
      RelativeLayout itemPanel = ViewBindings.findChildViewById(rootView, id);
      if (itemPanel == null) {
        break missingId;
      }

      id = ViewResourceIds.itemText1;
      TextView itemText1 = ViewBindings.findChildViewById(rootView, id);
      if (itemText1 == null) {
        break missingId;
      }

      id = ViewResourceIds.itemText2;
      TextView itemText2 = ViewBindings.findChildViewById(rootView, id);
      if (itemText2 == null) {
        break missingId;
      }

      id = ViewResourceIds.itemText3;
      TextView itemText3 = ViewBindings.findChildViewById(rootView, id);
      if (itemText3 == null) {
        break missingId;
      }

      id = ViewResourceIds.itemText4;
      AppCompatTextView itemText4 = ViewBindings.findChildViewById(rootView, id);
      if (itemText4 == null) {
        break missingId;
      }

      // Casting the root happens last, so a missing view is reported before a root of the wrong
      // type would be.
      return new ListItemBinding((LinearLayout) rootView, itemImage, itemRow1, itemRow2, itemRow3, itemPanel, itemText1, itemText2, itemText3, itemText4);
    }
    // The failing id is turned into its resource name for the message; an id not known to the
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
