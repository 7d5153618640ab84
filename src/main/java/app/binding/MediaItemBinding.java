/*
 * Holds typed references to the views of one inflated list-item layout, so callers can reach them
 * without repeated lookups. inflate builds the view tree from the layout resource and passes it to
 * bind. bind looks up each of the eleven required children by ID under the root, casts the root to
 * LinearLayout, and throws if any child is absent. Every field is assigned once in the private
 * constructor, and only bind calls that constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout of file item view.
 *
 */
public final class MediaItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because bind casts the passed view to LinearLayout, the layout's top
   * element must be a LinearLayout or the cast fails.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView durationText;

  @NonNull public final TextView nameText;

  @NonNull public final ImageView iconImage;

  @NonNull public final TextView subtitleText;

  @NonNull public final LinearLayout contentLayout;

  @NonNull public final RelativeLayout overlayLayout;

  @NonNull public final TextView sizeText;

  @NonNull public final TextView statusText;

  @NonNull public final TextView titleText;

  @NonNull public final View dividerView;

  @NonNull public final View separatorView;

  private MediaItemBinding(@NonNull LinearLayout rootView, @NonNull TextView durationText,
      @NonNull TextView nameText, @NonNull ImageView iconImage,
      @NonNull TextView subtitleText, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout overlayLayout, @NonNull TextView sizeText,
      @NonNull TextView statusText, @NonNull TextView titleText,
      @NonNull View dividerView, @NonNull View separatorView) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.overlayLayout = overlayLayout;
    this.sizeText = sizeText;
    this.statusText = statusText;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root is left unattached and its layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. The parent is still passed so that the root gets layout parameters suited to it, and
    // attaching is done separately below.
    View root = inflater.inflate(ColorIds.mediaItemLayout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that was not found. Lookups stop at the first failure, so if both nameText and
    // sizeText were absent, only nameText's ID would be reported. Reaching the return inside the
    // block means every lookup succeeded.
    missingId: {
      id = ViewResourceIds.durationText;
      // Yields null when no view under the root carries this ID, which sends control to the error
      // path.
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = ViewResourceIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewResourceIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewResourceIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewResourceIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.overlayLayout;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.sizeText;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = ViewResourceIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewResourceIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewResourceIds.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // All eleven children were found; the root is cast here, so a root that is not a
      // LinearLayout throws ClassCastException rather than the NullPointerException below.
      return new MediaItemBinding((LinearLayout) rootView, durationText, nameText, iconImage,
          subtitleText, contentLayout, overlayLayout, sizeText, statusText, titleText,
          dividerView, separatorView);
    }
    // Turns the numeric ID left by the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
