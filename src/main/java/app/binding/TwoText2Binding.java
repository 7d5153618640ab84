/*
 * Gives typed access to a layout with two text views. inflate builds the tree and defers to bind,
 * which requires both children and a LinearLayout root. If a child is absent, bind throws a
 * NullPointerException naming the first missing ID.
 */
package app.binding;

import app.res.ColorIds;
import app.res.ViewResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout of two text views.
 *
 */
public final class TwoText2Binding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView firstText;

  @NonNull public final TextView secondText;

  private TwoText2Binding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoText2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; when requested, attaching happens
    // through addView below.
    View root = inflater.inflate(ColorIds.twoTextLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoText2Binding bind(@NonNull View rootView) {
    int id;
    // If firstText is missing, control leaves here before secondText is looked up, so id names
    // firstText in the error.
    missingId: {
      id = ViewResourceIds.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewResourceIds.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new TwoText2Binding((LinearLayout) rootView, firstText, secondText);
    }
    // Resolves the ID that failed into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
