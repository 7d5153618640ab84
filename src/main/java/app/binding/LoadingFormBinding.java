/*
 * Binds a relative layout containing a button, a text input, a list, a switch and a spinner to
 * typed fields. Either inflate overload inflates the layout and hands its root to bind, which can
 * also be used on its own for a root inflated elsewhere. bind looks up the five children in a
 * fixed order and builds the binding only when every one exists; otherwise it throws, naming the
 * first absent id.
 */
package app.binding;

import app.res.ColorIds;
import app.res.ViewResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

/** @noinspection ALL*/
public final class LoadingFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText input;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final SpinKitView spinner;

  private LoadingFormBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull EditText input, @NonNull RecyclerView list, @NonNull SwitchCompat toggle,
      @NonNull SpinKitView spinner) {
    this.rootView = rootView;
    this.button = button;
    this.input = input;
    this.list = list;
    this.toggle = toggle;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: there is no parent, so no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps the return value as the inflated
    // root itself; with true, the inflater would return the parent instead.
    View root = inflater.inflate(ColorIds.loading_form, parent, false);
    // Requires a non-null parent; a null parent with attachToParent true fails in addView with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingFormBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewResourceIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewResourceIds.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ViewResourceIds.loading_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewResourceIds.loading_toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = ViewResourceIds.spinner;
      SpinKitView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five lookups succeed, so a wrong root
      // type shows up as ClassCastException, not as the missing-view error.
      return new LoadingFormBinding((RelativeLayout) rootView, button, input, list, toggle, spinner
          );
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
