/*
 * Binds a RelativeLayout panel, inflated from the layout id held in ColorIds.colorId25, that holds
 * a StandardDragLayout, five ImageViews, a SpinKitView and a TextView. inflate creates the view,
 * optionally adds it to a parent, then delegates to bind. bind finds the eight children in field
 * order and constructs the binding only when all of them are present. Any missing child ends bind
 * with a NullPointerException naming that child's resource.
 */
package app.binding;

import app.res.ColorIds;
import app.res.ViewResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.tordeza.widget.StandardDragLayout;
import com.github.ybq.android.spinkit.SpinKitView;

public final class DragPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Looked up first, so when it is absent the error names it even if other children are missing
   * too.
   */
  @NonNull
  public final StandardDragLayout dragLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final SpinKitView loadingView;

  /**
   * Unlike the other fields, its name does not match its id: bind fills it from
   * ViewResourceIds.dragPanelText.
   */
  @NonNull
  public final TextView textView;

  private DragPanelBinding(@NonNull RelativeLayout root, @NonNull StandardDragLayout dragLayout,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull ImageView fifthImage, @NonNull SpinKitView loadingView,
      @NonNull TextView textView) {
    this.root = root;
    this.dragLayout = dragLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.loadingView = loadingView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DragPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned; parent only supplies
    // layout params for it.
    View root = inflater.inflate(ColorIds.colorId25, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DragPanelBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id set to the failed lookup's id, which the code after the block turns
    // into the error message; a complete pass returns from inside.
    missingId: {
      id = ViewResourceIds.dragLayout;
      StandardDragLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewResourceIds.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewResourceIds.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = ViewResourceIds.fourthImage;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = ViewResourceIds.fifthImage;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = ViewResourceIds.loadingView;
      SpinKitView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewResourceIds.dragPanelText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casts the root; a root that is not a RelativeLayout throws ClassCastException after all
      // children were found.
      return new DragPanelBinding((RelativeLayout) rootView, dragLayout, firstImage, secondImage,
          thirdImage, fourthImage, fifthImage, loadingView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
