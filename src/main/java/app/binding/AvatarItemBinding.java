/*
 * Binds the avatar row layout to typed fields. inflate builds the tree from LayoutIds.avatar_item
 * and passes its root to bind. bind resolves seven required children by resource ID in a fixed
 * order and keeps them, with the RelativeLayout root, in final public fields. A missing child
 * stops binding with a NullPointerException naming its ID, so every field of a returned binding
 * refers to a view that was found.
 */
package app.binding;

import res.LayoutIds;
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

import com.makeramen.roundedimageview.RoundedImageView;

public final class AvatarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon2;

  /**
   * Filled from the contentLayout ID.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * Filled from the infoLayout ID and typed RelativeLayout here, while AvatarCardBinding reads the
   * same ID as a LinearLayout, because each layout declares its own view under that ID.
   */
  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * The parameter order differs from the field order (icon2 comes last), so arguments must be
   * passed in this order, as bind does.
   */
  private AvatarItemBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull ImageView icon, @NonNull LinearLayout layout, @NonNull RelativeLayout rowLayout,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull ImageView icon2) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.icon = icon;
    this.layout = layout;
    this.rowLayout = rowLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.icon2 = icon2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and parent only
    // contributes layout params.
    View root = inflater.inflate(LayoutIds.avatar_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // After a break, id is the first ID that was not found. For example, if only itemIcon2 is
    // missing, every earlier lookup passes and the error names itemIcon2.
    missingId: {
      id = ViewResourceIds.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewResourceIds.itemIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewResourceIds.contentLayout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewResourceIds.infoLayout;
      RelativeLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.primaryText;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewResourceIds.secondaryText;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewResourceIds.itemIcon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new AvatarItemBinding((RelativeLayout) rootView, avatar, icon, layout, rowLayout,
          textView1, textView2, icon2);
    }
    // Converts the failing int ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
