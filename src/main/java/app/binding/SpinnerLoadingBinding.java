/*
 * Inflates or binds a RelativeLayout-rooted loading layout exposing a title TextView, a
 * SpinKitView, a message TextView and a plain View divider. inflate loads ColorIds.colorId13 and
 * passes the root to bind. bind looks the children up in constructor-argument order and only
 * builds the holder when all four are present.
 */
package app.binding;

import app.res.ColorIds;
import app.res.ViewResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

public final class SpinnerLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SpinKitView spinner;

  @NonNull
  public final TextView messageText;

  /**
   * Declared as a plain View, so any view type under dividerId satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order here is titleText first, differing from the field declaration order; bind
   * passes arguments in this constructor order.
   */
  private SpinnerLoadingBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull SpinKitView spinner, @NonNull TextView messageText, @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.spinner = spinner;
    this.messageText = messageText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with false, so no attaching happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than the parent is what bind expects, hence attachToRoot
    // false.
    View root = inflater.inflate(ColorIds.colorId13, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its resource name.
    int id;
    // Order is spinnerTitleId, spinnerId, pairSecondId, dividerId. If the spinner and divider are
    // both missing, the message names spinnerId.
    missingId: {
      id = ViewResourceIds.spinnerTitleId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewResourceIds.spinnerId;
      SpinKitView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = ViewResourceIds.pairSecondId;
      // The message text is looked up under ViewResourceIds.pairSecondId, the same id
      // TextPairBinding uses for its second TextView.
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewResourceIds.dividerId;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The supplied root must be a RelativeLayout for this cast.
      return new SpinnerLoadingBinding((RelativeLayout) rootView, titleText, spinner, messageText,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
