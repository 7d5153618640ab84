/*
 * Binds a linear layout containing a save button, two text inputs, a nested section, a panel, a
 * switch and a caption to typed fields. The inflate overloads inflate the layout and pass its root
 * to bind, and bind alone can wrap a root inflated elsewhere. bind looks up seven children in a
 * fixed order and either builds the binding, whose fields are final and set once, or throws with
 * the name of the first id it could not find.
 */
package app.binding;

import app.res.ColorIds;
import app.res.ViewResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class SettingsFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button saveButton;

  /**
   * nameInput and valueInput share a type, so only the ids that bind looks them up under tell them
   * apart.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText valueInput;

  @NonNull
  public final LinearLayout section;

  @NonNull
  public final RelativeLayout panel;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final TextView caption;

  private SettingsFormBinding(@NonNull LinearLayout rootView, @NonNull Button saveButton,
      @NonNull EditText nameInput, @NonNull EditText valueInput, @NonNull LinearLayout section,
      @NonNull RelativeLayout panel, @NonNull SwitchCompat toggle, @NonNull TextView caption) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.nameInput = nameInput;
    this.valueInput = valueInput;
    this.section = section;
    this.panel = panel;
    this.toggle = toggle;
    this.caption = caption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params while keeping
    // the inflated view as the return value. The add below then happens only on request and needs
    // a non-null parent.
    View root = inflater.inflate(ColorIds.settings_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFormBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order is save_button, name_input, value_input, section, panel, toggle, caption;
      // when several are missing, the first in this order is the one reported.
      id = ViewResourceIds.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ViewResourceIds.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ViewResourceIds.value_input;
      EditText valueInput = ViewBindings.findChildViewById(rootView, id);
      if (valueInput == null) {
        break missingId;
      }

      id = ViewResourceIds.section;
      LinearLayout section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = ViewResourceIds.panel;
      RelativeLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = ViewResourceIds.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = ViewResourceIds.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // This is reached only when all seven children exist; a root that is not a LinearLayout
      // still throws ClassCastException at this cast.
      return new SettingsFormBinding((LinearLayout) rootView, saveButton, nameInput, valueInput,
          section, panel, toggle, caption);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
