/*
 * Binds the eleven required views of a settings layout rooted at a RelativeLayout: a button, two
 * text inputs, two icons, a MenuLayout, a LinearLayout, an inner RelativeLayout, a SwitchCompat, a
 * StandardSettingView and a TextView. The inflate overloads build the tree from ColorIds.colorId4
 * and pass it to bind. bind checks each view in turn and calls the private constructor only when
 * all are present, so every public field is non-null. The first view found missing ends the bind
 * with a NullPointerException naming its resource ID.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.menu.MenuLayout;
import com.github.tordeza.widget.baseSettings.StandardSettingView;

public final class SettingsPanelBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as RelativeLayout, so callers get the root without a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final EditText settingsInput1;

  @NonNull
  public final EditText settingsInput2;

  @NonNull
  public final AppCompatImageView settingsIcon1;

  @NonNull
  public final AppCompatImageView settingsIcon2;

  /**
   * Its type comes from a library outside the platform; bind only finds it and makes no calls on
   * it.
   */
  @NonNull
  public final MenuLayout settingsMenu;

  @NonNull
  public final LinearLayout settingsContainer;

  @NonNull
  public final RelativeLayout settingsInnerLayout;

  @NonNull
  public final SwitchCompat settingsSwitch;

  /**
   * Like the menu, this library view is only found and stored; bind sets no state on it.
   */
  @NonNull
  public final StandardSettingView settingsOption;

  @NonNull
  public final TextView settingsText;

  /**
   * Only bind calls this. The two EditText and two AppCompatImageView parameters sit next to each
   * other, so swapping arguments in bind's call would compile and bind the wrong views.
   */
  private SettingsPanelBinding(@NonNull RelativeLayout rootView,
                               @NonNull Button settingsButton, @NonNull EditText settingsInput1,
                               @NonNull EditText settingsInput2, @NonNull AppCompatImageView settingsIcon1, @NonNull AppCompatImageView settingsIcon2,
                               @NonNull MenuLayout settingsMenu, @NonNull LinearLayout settingsContainer,
                               @NonNull RelativeLayout settingsInnerLayout,
                               @NonNull SwitchCompat settingsSwitch,
                               @NonNull StandardSettingView settingsOption,
                               @NonNull TextView settingsText) {
    this.rootView = rootView;
    this.settingsButton = settingsButton;
    this.settingsInput1 = settingsInput1;
    this.settingsInput2 = settingsInput2;
    this.settingsIcon1 = settingsIcon1;
    this.settingsIcon2 = settingsIcon2;
    this.settingsMenu = settingsMenu;
    this.settingsContainer = settingsContainer;
    this.settingsInnerLayout = settingsInnerLayout;
    this.settingsSwitch = settingsSwitch;
    this.settingsOption = settingsOption;
    this.settingsText = settingsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no LayoutParams from a container at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies LayoutParams; the branch below adds the
    // root itself and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ColorIds.colorId4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so both paths check the views in the
    // same way.
    return bind(root);
  }

  @NonNull
  public static SettingsPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and a null result breaks to the throw. For example, if
    // settingsButton and both inputs are found but settingsIcon1 is not, the message names
    // ViewResourceIds.settingsIcon1 and the later views are not searched.
    missingId: {
      id = ViewResourceIds.settingsButton;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = ViewResourceIds.settingsInput1;
      EditText settingsInput1 = ViewBindings.findChildViewById(rootView, id);
      if (settingsInput1 == null) {
        break missingId;
      }

      id = ViewResourceIds.settingsInput2;
      EditText settingsInput2 = ViewBindings.findChildViewById(rootView, id);
      if (settingsInput2 == null) {
        break missingId;
      }

      id = ViewResourceIds.settingsIcon1;
      AppCompatImageView settingsIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon1 == null) {
        break missingId;
      }

      id = ViewResourceIds.settingsIcon2;
      AppCompatImageView settingsIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon2 == null) {
        break missingId;
      }

      id = ViewResourceIds.settingsMenu;
      // The target type is inferred from this local, so a view with this ID that is not a
      // MenuLayout throws ClassCastException here rather than returning null.
      MenuLayout settingsMenu = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenu == null) {
        break missingId;
      }

      id = ViewResourceIds.settingsContainer;
      LinearLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = ViewResourceIds.settingsInnerLayout;
      RelativeLayout settingsInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsInnerLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.settingsSwitch;
      SwitchCompat settingsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsSwitch == null) {
        break missingId;
      }

      id = ViewResourceIds.settingsOption;
      // Same lookup as the platform views; findChildViewById searches below the root and returns
      // null when no view has this ID.
      StandardSettingView settingsOption = ViewBindings.findChildViewById(rootView, id);
      if (settingsOption == null) {
        break missingId;
      }

      id = ViewResourceIds.settingsText;
      TextView settingsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root cast then throws ClassCastException
      // if the root is not a RelativeLayout.
      return new SettingsPanelBinding((RelativeLayout) rootView, settingsButton, settingsInput1, settingsInput2, settingsIcon1, settingsIcon2, settingsMenu, settingsContainer, settingsInnerLayout, settingsSwitch, settingsOption, settingsText);
    }
    // getResourceName gives the failing ID as package:type/entry, and throws
    // Resources.NotFoundException for an unknown id before the intended exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
