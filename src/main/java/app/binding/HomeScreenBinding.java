/*
 * Gives typed, non-null references to thirty-two views in a layout rooted at a RelativeLayout: one
 * EditText, seventeen ImageViews, eight TextViews, two LinearLayouts, a FrameLayout, two inner
 * RelativeLayouts and a RecyclerView. Control runs from either inflate overload into bind, which
 * looks each view up in a fixed order and only then calls the private constructor. Each view is
 * found once at bind time and held in a final field. Any view that cannot be found stops the whole
 * bind with an exception naming that view's ID.
 */
package app.binding;

import app.res.ColorIds;
import app.res.ViewResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its RelativeLayout type
   * rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first view bind looks for, so if it is missing, its ID is the one reported and no other
   * view is searched for.
   */
  @NonNull
  public final EditText homeInput;

  @NonNull
  public final ImageView homeImage1;

  @NonNull
  public final ImageView homeImage2;

  @NonNull
  public final ImageView homeImage3;

  @NonNull
  public final ImageView homeImage4;

  @NonNull
  public final ImageView homeImage5;

  @NonNull
  public final ImageView homeImage6;

  @NonNull
  public final ImageView homeImage7;

  @NonNull
  public final ImageView homeImage8;

  @NonNull
  public final ImageView homeImage9;

  /**
   * Its lookup falls between homeImage9 and homeImage10, so if it and a later image are both
   * missing, homeLabel is the one reported.
   */
  @NonNull
  public final TextView homeLabel;

  @NonNull
  public final ImageView homeImage10;

  @NonNull
  public final ImageView homeImage11;

  @NonNull
  public final ImageView homeImage12;

  @NonNull
  public final ImageView homeImage13;

  @NonNull
  public final ImageView homeImage14;

  @NonNull
  public final ImageView homeImage15;

  @NonNull
  public final ImageView homeImage16;

  @NonNull
  public final ImageView homeImage17;

  @NonNull
  public final LinearLayout homeRow1;

  @NonNull
  public final LinearLayout homeRow2;

  @NonNull
  public final FrameLayout homeFrame;

  @NonNull
  public final RelativeLayout homePanel1;

  @NonNull
  public final RelativeLayout homePanel2;

  /**
   * bind only finds this RecyclerView; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView homeList;

  @NonNull
  public final TextView homeText1;

  @NonNull
  public final TextView homeText2;

  @NonNull
  public final TextView homeText3;

  @NonNull
  public final TextView homeText4;

  @NonNull
  public final TextView homeText5;

  @NonNull
  public final TextView homeText6;

  @NonNull
  public final TextView homeText7;

  /**
   * Private, so instances only come from bind, which passes only views it has found. Many
   * parameters share a type, so arguments in the wrong order would still compile and bind each
   * field to the wrong view; the order here and in bind's call must match.
   */
  private HomeScreenBinding(@NonNull RelativeLayout rootView,
                            @NonNull EditText homeInput, @NonNull ImageView homeImage1,
                            @NonNull ImageView homeImage2, @NonNull ImageView homeImage3, @NonNull ImageView homeImage4,
                            @NonNull ImageView homeImage5, @NonNull ImageView homeImage6, @NonNull ImageView homeImage7,
                            @NonNull ImageView homeImage8, @NonNull ImageView homeImage9, @NonNull TextView homeLabel,
                            @NonNull ImageView homeImage10, @NonNull ImageView homeImage11, @NonNull ImageView homeImage12,
                            @NonNull ImageView homeImage13, @NonNull ImageView homeImage14,
                            @NonNull ImageView homeImage15, @NonNull ImageView homeImage16, @NonNull ImageView homeImage17,
                            @NonNull LinearLayout homeRow1, @NonNull LinearLayout homeRow2, @NonNull FrameLayout homeFrame,
                            @NonNull RelativeLayout homePanel1, @NonNull RelativeLayout homePanel2,
                            @NonNull RecyclerView homeList, @NonNull TextView homeText1,
                            @NonNull TextView homeText2, @NonNull TextView homeText3,
                            @NonNull TextView homeText4, @NonNull TextView homeText5, @NonNull TextView homeText6,
                            @NonNull TextView homeText7) {
    this.rootView = rootView;
    this.homeInput = homeInput;
    this.homeImage1 = homeImage1;
    this.homeImage2 = homeImage2;
    this.homeImage3 = homeImage3;
    this.homeImage4 = homeImage4;
    this.homeImage5 = homeImage5;
    this.homeImage6 = homeImage6;
    this.homeImage7 = homeImage7;
    this.homeImage8 = homeImage8;
    this.homeImage9 = homeImage9;
    this.homeLabel = homeLabel;
    this.homeImage10 = homeImage10;
    this.homeImage11 = homeImage11;
    this.homeImage12 = homeImage12;
    this.homeImage13 = homeImage13;
    this.homeImage14 = homeImage14;
    this.homeImage15 = homeImage15;
    this.homeImage16 = homeImage16;
    this.homeImage17 = homeImage17;
    this.homeRow1 = homeRow1;
    this.homeRow2 = homeRow2;
    this.homeFrame = homeFrame;
    this.homePanel1 = homePanel1;
    this.homePanel2 = homePanel2;
    this.homeList = homeList;
    this.homeText1 = homeText1;
    this.homeText2 = homeText2;
    this.homeText3 = homeText3;
    this.homeText4 = homeText4;
    this.homeText5 = homeText5;
    this.homeText6 = homeText6;
    this.homeText7 = homeText7;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater creates no LayoutParams for the root, so the root's layout_
   * attributes from the XML are not applied at inflation.
   */
  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets LayoutInflater create LayoutParams for the root from it, while false
    // keeps the inflater from attaching, so attaching is done only by the branch below.
    View root = inflater.inflate(ColorIds.colorId6, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so both paths check the views the same way.
    return bind(root);
  }

  @NonNull
  public static HomeScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each lookup sets id first and breaks on null. For example, if homeInput, homeImage1 and
    // homeImage2 are found but homeImage3 is not, id is ViewResourceIds.homeImage3 at the break,
    // and the views after it are never searched for.
    missingId: {
      id = ViewResourceIds.homeInput;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null if nothing matches. The target type is inferred from the local
      // variable, so a match of the wrong class throws ClassCastException here instead of giving
      // null.
      EditText homeInput = ViewBindings.findChildViewById(rootView, id);
      if (homeInput == null) {
        break missingId;
      }

      id = ViewResourceIds.homeImage1;
      ImageView homeImage1 = ViewBindings.findChildViewById(rootView, id);
      if (homeImage1 == null) {
        break missingId;
      }

      id = ViewResourceIds.homeImage2;
      ImageView homeImage2 = ViewBindings.findChildViewById(rootView, id);
      if (homeImage2 == null) {
        break missingId;
      }

      id = ViewResourceIds.homeImage3;
      ImageView homeImage3 = ViewBindings.findChildViewById(rootView, id);
      if (homeImage3 == null) {
        break missingId;
      }

      id = ViewResourceIds.homeImage4;
      ImageView homeImage4 = ViewBindings.findChildViewById(rootView, id);
      if (homeImage4 == null) {
        break missingId;
      }

      id = ViewResourceIds.homeImage5;
      ImageView homeImage5 = ViewBindings.findChildViewById(rootView, id);
      if (homeImage5 == null) {
        break missingId;
      }

      id = ViewResourceIds.homeImage6;
      ImageView homeImage6 = ViewBindings.findChildViewById(rootView, id);
      if (homeImage6 == null) {
        break missingId;
      }

      id = ViewResourceIds.homeImage7;
      ImageView homeImage7 = ViewBindings.findChildViewById(rootView, id);
      if (homeImage7 == null) {
        break missingId;
      }

      id = ViewResourceIds.homeImage8;
      ImageView homeImage8 = ViewBindings.findChildViewById(rootView, id);
      if (homeImage8 == null) {
        break missingId;
      }

      id = ViewResourceIds.homeImage9;
      ImageView homeImage9 = ViewBindings.findChildViewById(rootView, id);
      if (homeImage9 == null) {
        break missingId;
      }

      // The label uses the same null check as the images; only the declared type of the local
      // differs.
      id = ViewResourceIds.homeLabel;
      TextView homeLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeLabel == null) {
        break missingId;
      }

      id = ViewResourceIds.homeImage10;
      ImageView homeImage10 = ViewBindings.findChildViewById(rootView, id);
      if (homeImage10 == null) {
        break missingId;
      }

      id = ViewResourceIds.homeImage11;
      ImageView homeImage11 = ViewBindings.findChildViewById(rootView, id);
      if (homeImage11 == null) {
        break missingId;
      }

      id = ViewResourceIds.homeImage12;
      ImageView homeImage12 = ViewBindings.findChildViewById(rootView, id);
      if (homeImage12 == null) {
        break missingId;
      }

      id = ViewResourceIds.homeImage13;
      ImageView homeImage13 = ViewBindings.findChildViewById(rootView, id);
      if (homeImage13 == null) {
        break missingId;
      }

      id = ViewResourceIds.homeImage14;
      ImageView homeImage14 = ViewBindings.findChildViewById(rootView, id);
      if (homeImage14 == null) {
        break missingId;
      }

      id = ViewResourceIds.homeImage15;
      ImageView homeImage15 = ViewBindings.findChildViewById(rootView, id);
      if (homeImage15 == null) {
        break missingId;
      }

      id = ViewResourceIds.homeImage16;
      ImageView homeImage16 = ViewBindings.findChildViewById(rootView, id);
      if (homeImage16 == null) {
        break missingId;
      }

      id = ViewResourceIds.homeImage17;
      ImageView homeImage17 = ViewBindings.findChildViewById(rootView, id);
      if (homeImage17 == null) {
        break missingId;
      }

      // Container views are required like leaf views; if two children contain a view with this ID,
      // findChildViewById returns the match under the first such child.
      id = ViewResourceIds.homeRow1;
      LinearLayout homeRow1 = ViewBindings.findChildViewById(rootView, id);
      if (homeRow1 == null) {
        break missingId;
      }

      id = ViewResourceIds.homeRow2;
      LinearLayout homeRow2 = ViewBindings.findChildViewById(rootView, id);
      if (homeRow2 == null) {
        break missingId;
      }

      id = ViewResourceIds.homeFrame;
      FrameLayout homeFrame = ViewBindings.findChildViewById(rootView, id);
      if (homeFrame == null) {
        break missingId;
      }

      id = ViewResourceIds.homePanel1;
      RelativeLayout homePanel1 = ViewBindings.findChildViewById(rootView, id);
      if (homePanel1 == null) {
        break missingId;
      }

      id = ViewResourceIds.homePanel2;
      RelativeLayout homePanel2 = ViewBindings.findChildViewById(rootView, id);
      if (homePanel2 == null) {
        break missingId;
      }

      // A missing list fails the bind like any other view; no view is optional in this layout.
      id = ViewResourceIds.homeList;
      RecyclerView homeList = ViewBindings.findChildViewById(rootView, id);
      if (homeList == null) {
        break missingId;
      }

      id = ViewResourceIds.homeText1;
      TextView homeText1 = ViewBindings.findChildViewById(rootView, id);
      if (homeText1 == null) {
        break missingId;
      }

      id = ViewResourceIds.homeText2;
      TextView homeText2 = ViewBindings.findChildViewById(rootView, id);
      if (homeText2 == null) {
        break missingId;
      }

      id = ViewResourceIds.homeText3;
      TextView homeText3 = ViewBindings.findChildViewById(rootView, id);
      if (homeText3 == null) {
        break missingId;
      }

      id = ViewResourceIds.homeText4;
      TextView homeText4 = ViewBindings.findChildViewById(rootView, id);
      if (homeText4 == null) {
        break missingId;
      }

      id = ViewResourceIds.homeText5;
      TextView homeText5 = ViewBindings.findChildViewById(rootView, id);
      if (homeText5 == null) {
        break missingId;
      }

      id = ViewResourceIds.homeText6;
      TextView homeText6 = ViewBindings.findChildViewById(rootView, id);
      if (homeText6 == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all thirty-two views were found.
      id = ViewResourceIds.homeText7;
      TextView homeText7 = ViewBindings.findChildViewById(rootView, id);
      if (homeText7 == null) {
        break missingId;
      }

      // The root cast comes only after every lookup succeeds and throws ClassCastException if the
      // root is not a RelativeLayout. The arguments follow the constructor's parameter order
      // exactly.
      return new HomeScreenBinding((RelativeLayout) rootView, homeInput, homeImage1, homeImage2, homeImage3, homeImage4, homeImage5, homeImage6, homeImage7, homeImage8, homeImage9, homeLabel, homeImage10, homeImage11, homeImage12, homeImage13, homeImage14, homeImage15, homeImage16, homeImage17, homeRow1, homeRow2, homeFrame, homePanel1, homePanel2, homeList, homeText1, homeText2, homeText3, homeText4, homeText5, homeText6, homeText7);
    }
    // getResourceName turns the failing id into a name of the form package:type/entry, so the
    // message names the view, not a bare number. It throws Resources.NotFoundException if the id
    // is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, with the resolved name added to a
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
