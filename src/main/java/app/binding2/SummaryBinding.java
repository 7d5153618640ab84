/*
 * Binds the summary layout: a RelativeLayout root, a LinearLayout container and five text views.
 * inflate reads LayoutIds.summary, attaches the root only if asked, and returns bind's result.
 * bind looks up the six children by ID in a fixed order, stops at the first missing one, and
 * throws with that ID's resource name, so a returned binding always has every field set.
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
 * SummaryBinding 是该布局的 ViewBinding 类。
 */
public final class SummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Found under ViewIds.detailsLayout; each text field below is filled from a differently named
   * ID, listed in bind.
   */
  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * Bound from ViewIds.summaryTitle; subtitleView, priceView, dateView and countView come from
   * priceText, dateText, countText and summaryCount.
   */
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

  private SummaryBinding(@NonNull RelativeLayout root, @NonNull LinearLayout detailsLayout,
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
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here, so the inflated root itself is
    // what bind receives.
    final View root = inflater.inflate(LayoutIds.summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryBinding bind(@NonNull View rootView) {
    // 使用 ViewBindings 将根视图中的子视图按 ID 绑定到字段。
    int id;
    // For example, if summaryTitle and priceText resolve but dateText does not, id holds dateText
    // at the break and the exception names it.
    missingId: {
    id = ViewIds.detailsLayout;
    LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
    if (detailsLayout == null) {
      break missingId;
    }
    id = ViewIds.summaryTitle;
    TextView titleView = ViewBindings.findChildViewById(rootView, id);
    if (titleView == null) {
      break missingId;
    }
    id = ViewIds.priceText;
    TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
    if (subtitleView == null) {
      break missingId;
    }
    id = ViewIds.dateText;
    TextView priceView = ViewBindings.findChildViewById(rootView, id);
    if (priceView == null) {
      break missingId;
    }
    id = ViewIds.countText;
    TextView dateView = ViewBindings.findChildViewById(rootView, id);
    if (dateView == null) {
      break missingId;
    }
    id = ViewIds.summaryCount;
    TextView countView = ViewBindings.findChildViewById(rootView, id);
    if (countView == null) {
      break missingId;
    }
    // The cast assumes the summary layout's root is a RelativeLayout.
    return new SummaryBinding((RelativeLayout) rootView, detailsLayout, titleView, subtitleView, priceView, dateView, countView);
  }
  // 如果某个资源 ID 没有对应的视图，则抛出异常。
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
