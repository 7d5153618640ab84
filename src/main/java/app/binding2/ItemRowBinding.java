/*
 * Binds the item row layout, a RelativeLayout root with four required children, to final fields.
 * inflate reads LayoutIds.itemRow and delegates to bind, which resolves each child by ID and
 * throws naming the first one it cannot find.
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
 * ItemRowBinding 是该布局的 ViewBinding 类。
 */
public final class ItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Taken from ViewIds.nameText; subtitleView and priceView come from descriptionText and
   * countText, divider from ViewIds.divider.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final View divider;

  private ItemRowBinding(@NonNull RelativeLayout root, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView priceView, @NonNull View divider) {
    this.root = root;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching so the parent's layout params apply; a true
    // attachToParent with a null parent would fail at addView.
    final View root = inflater.inflate(LayoutIds.itemRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowBinding bind(@NonNull View rootView) {
    // 使用 ViewBindings 将根视图中的子视图按 ID 绑定到字段。
    int id;
    // id is set before every search so that, after a break, it identifies exactly the view that
    // came back null.
    missingId: {
    id = ViewIds.nameText;
    TextView titleView = ViewBindings.findChildViewById(rootView, id);
    if (titleView == null) {
      break missingId;
    }
    id = ViewIds.descriptionText;
    TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
    if (subtitleView == null) {
      break missingId;
    }
    id = ViewIds.countText;
    TextView priceView = ViewBindings.findChildViewById(rootView, id);
    if (priceView == null) {
      break missingId;
    }
    id = ViewIds.divider;
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider == null) {
      break missingId;
    }
    return new ItemRowBinding((RelativeLayout) rootView, titleView, subtitleView, priceView, divider);
  }
  // 如果某个资源 ID 没有对应的视图，则抛出异常。
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
