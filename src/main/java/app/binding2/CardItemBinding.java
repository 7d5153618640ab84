/*
 * Turns the card item layout into a typed holder of its child views. inflate builds the layout
 * from LayoutIds.cardItem and passes the root to bind. bind looks up five required child views by
 * ID and throws if one is absent. Callers then use the public final fields and getRoot instead of
 * repeated lookups, and bind also works on a view inflated elsewhere.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

/**
 * CardItemBinding 是该布局的 ViewBinding 类。
 */
public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Filled from ViewIds.dateText, as bind shows; subtitleView, priceView and countView likewise
   * come from nameText, descriptionText and countText.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final View divider;

  private CardItemBinding(@NonNull RelativeLayout root, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView priceView, @NonNull TextView countView,
      @NonNull View divider) {
    this.root = root;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.countView = countView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent's layout params apply to the root
    // while inflate still returns the root itself; the root is added by hand only when asked, so a
    // true flag needs a non-null parent.
    final View root = inflater.inflate(LayoutIds.cardItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // 使用 ViewBindings 将根视图中的子视图按 ID 绑定到字段。
    int id;
    // Each step stores its ID in id before searching, so the first null breaks past the return and
    // leaves id naming that view for the exception below.
    missingId: {
    id = ViewIds.dateText;
    TextView titleView = ViewBindings.findChildViewById(rootView, id);
    if (titleView == null) {
      break missingId;
    }
    id = ViewIds.nameText;
    TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
    if (subtitleView == null) {
      break missingId;
    }
    id = ViewIds.descriptionText;
    TextView priceView = ViewBindings.findChildViewById(rootView, id);
    if (priceView == null) {
      break missingId;
    }
    id = ViewIds.countText;
    TextView countView = ViewBindings.findChildViewById(rootView, id);
    if (countView == null) {
      break missingId;
    }
    id = ViewIds.divider;
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider == null) {
      break missingId;
    }
    // The cast requires the layout root to be a RelativeLayout; any other root type fails here.
    return new CardItemBinding((RelativeLayout) rootView, titleView, subtitleView, priceView, countView, divider);
  }
  // 如果某个资源 ID 没有对应的视图，则抛出异常。
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
