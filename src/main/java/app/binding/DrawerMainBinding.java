/*
 * Binds the views of one drawer layout to typed fields, either by inflating that layout or by
 * wrapping a root that is already inflated. Both inflate overloads end in bind. bind casts the
 * root to DrawerLayout, looks up seven required children by id in a fixed order, and then either
 * builds the binding or throws with the name of the first id not found. The root is stored twice,
 * as the private root that getRoot returns and as the public drawer field, so both refer to one
 * object.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.github.tordeza.standardtablayout.StandardTabLayout;
import com.google.android.material.navigation.NavigationView;

/** @noinspection ALL*/
public final class DrawerMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final StandardTabLayout tabs;

  @NonNull
  public final TextView title;

  private DrawerMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawer,
      @NonNull AppCompatImageView icon, @NonNull RelativeLayout header,
      @NonNull NavigationView navigation, @NonNull ViewPager2 pager, @NonNull RelativeLayout content,
      @NonNull StandardTabLayout tabs, @NonNull TextView title) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.icon = icon;
    this.header = header;
    this.navigation = navigation;
    this.pager = pager;
    this.content = content;
    this.tabs = tabs;
    this.title = title;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root the parent's layout params
    // without adding it. The add is then done here only on request, and parent must be non-null
    // when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(ColorIds.drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMainBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root of another type fails with
      // ClassCastException rather than with the missing-view error.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = ViewResourceIds.icon;
      // findChildViewById searches the views below rootView. A null result jumps past the
      // constructor with id still holding the id of this lookup.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewResourceIds.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewResourceIds.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = ViewResourceIds.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = ViewResourceIds.drawer_content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewResourceIds.tabs;
      StandardTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewResourceIds.drawer_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DrawerMainBinding((DrawerLayout) rootView, drawer, icon, header, navigation, pager,
          content, tabs, title);
    }
    // Only a break reaches this line, so id is the first required child, in lookup order, that was
    // not found. For example, if icon exists but header does not, the message names header.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
