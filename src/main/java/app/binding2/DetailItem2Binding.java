/*
 * Maps the detail item layout onto typed fields: six required child views plus the RelativeLayout
 * root. inflate creates the view tree from LayoutIds.detailItem, optionally attaches it, and
 * always ends in bind. bind walks the IDs in a fixed order and either returns a complete binding
 * or throws on the first absent view, so no instance ever holds a null field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

/**
 * DetailItem2Binding 是该布局的 ViewBinding 类。
 */
public final class DetailItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * A container found under ViewIds.detailsLayout; the text fields below come from detailTitle,
   * detailSubtitle, priceText, dateText and countText in that order.
   */
  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView countView;

  private DetailItem2Binding(@NonNull RelativeLayout root, @NonNull LinearLayout detailsLayout,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView priceView,
      @NonNull TextView dateView, @NonNull TextView countView) {
    this.root = root;
    this.detailsLayout = detailsLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.dateView = dateView;
    this.countView = countView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done separately so that the
    // returned root is the inflated view and not the parent.
    final View root = inflater.inflate(LayoutIds.detailItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItem2Binding bind(@NonNull View rootView) {
    // 使用 ViewBindings 将根视图中的子视图按 ID 绑定到字段。
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if detailTitle is
    // present but detailSubtitle is not, id still holds detailSubtitle when the break runs, and
    // the message reports that resource name.
    missingId: {
    id = ViewIds.detailsLayout;
    // The generic lookup casts to the local's type, so a view of another class under this ID fails
    // at this assignment rather than returning null.
    LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
    if (detailsLayout == null) {
      break missingId;
    }
    id = ViewIds.detailTitle;
    TextView titleView = ViewBindings.findChildViewById(rootView, id);
    if (titleView == null) {
      break missingId;
    }
    id = ViewIds.detailSubtitle;
    TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
    if (subtitleView == null) {
      break missingId;
    }
    id = ViewIds.priceText;
    TextView priceView = ViewBindings.findChildViewById(rootView, id);
    if (priceView == null) {
      break missingId;
    }
    id = ViewIds.dateText;
    TextView dateView = ViewBindings.findChildViewById(rootView, id);
    if (dateView == null) {
      break missingId;
    }
    id = ViewIds.countText;
    TextView countView = ViewBindings.findChildViewById(rootView, id);
    if (countView == null) {
      break missingId;
    }
    return new DetailItem2Binding((RelativeLayout) rootView, detailsLayout, titleView, subtitleView, priceView, dateView, countView);
  }
  // 如果某个资源 ID 没有对应的视图，则抛出异常。
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
