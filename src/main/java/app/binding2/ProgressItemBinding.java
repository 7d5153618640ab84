/*
 * Wraps the progress item layout: a RelativeLayout root holding a title, a ProgressBar, two text
 * views and a divider. inflate builds the tree from LayoutIds.progressItem and always finishes
 * through bind. bind resolves each child by ID in order and either returns a binding with every
 * field set or throws naming the first missing view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

/**
 * ProgressItemBinding 是该布局的 ViewBinding 类。
 */
public final class ProgressItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Bound from ViewIds.titleText; messageView and statusView come from messageText and countText.
   */
  @NonNull
  public final TextView titleView;

  /**
   * Located under ViewIds.progressBar and typed as ProgressBar, so a different view class under
   * that ID fails in bind.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final View divider;

  private ProgressItemBinding(@NonNull RelativeLayout root, @NonNull TextView titleView,
      @NonNull ProgressBar progressBar, @NonNull TextView messageView,
      @NonNull TextView statusView, @NonNull View divider) {
    this.root = root;
    this.titleView = titleView;
    this.progressBar = progressBar;
    this.messageView = messageView;
    this.statusView = statusView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the item root, and the parent
    // still shapes its layout params; addView then runs only on request.
    final View root = inflater.inflate(LayoutIds.progressItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressItemBinding bind(@NonNull View rootView) {
    // 使用 ViewBindings 将根视图中的子视图按 ID 绑定到字段。
    int id;
    // On the first null lookup the break skips the constructor call, so the throw below runs with
    // id still set to the failing ID.
    missingId: {
    id = ViewIds.titleText;
    TextView titleView = ViewBindings.findChildViewById(rootView, id);
    if (titleView == null) {
      break missingId;
    }
    id = ViewIds.progressBar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      break missingId;
    }
    id = ViewIds.messageText;
    TextView messageView = ViewBindings.findChildViewById(rootView, id);
    if (messageView == null) {
      break missingId;
    }
    id = ViewIds.countText;
    TextView statusView = ViewBindings.findChildViewById(rootView, id);
    if (statusView == null) {
      break missingId;
    }
    id = ViewIds.divider;
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider == null) {
      break missingId;
    }
    // Reached only when all five lookups succeeded; the root must be a RelativeLayout for this
    // cast.
    return new ProgressItemBinding((RelativeLayout) rootView, titleView, progressBar, messageView, statusView, divider);
  }
  // 如果某个资源 ID 没有对应的视图，则抛出异常。
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
