/*
 * Wraps one inflated RelativeLayout panel and exposes its name, value and unit texts, three
 * images, nine rows and fourteen labels as final fields, so callers reach each child without
 * repeated lookups. Both inflate overloads create the view from the layout id held in
 * ColorIds.colorId20, optionally add it to a parent, and pass it to bind. bind looks up every
 * child by its ViewResourceIds entry in a fixed order and calls the private constructor only after
 * all twenty-nine are found. A binding is therefore either complete or never built: the first
 * absent child ends bind with a NullPointerException that names its resource.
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

public final class DetailPanelBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; it is the same view that bind received, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * Every public field is final and non-null because bind returns only after each lookup has
     * succeeded, so code holding a binding needs no null checks on these views.
     */
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView badgeImage;

    /**
     * The nine rows are looked up as RelativeLayout; a view of another type under one of these ids
     * makes the assignment in bind fail with ClassCastException rather than the missing-view
     * error.
     */
    @NonNull
    public final RelativeLayout rowOne;

    @NonNull
    public final RelativeLayout rowTwo;

    @NonNull
    public final RelativeLayout rowThree;

    @NonNull
    public final RelativeLayout rowFour;

    @NonNull
    public final RelativeLayout rowFive;

    @NonNull
    public final RelativeLayout rowSix;

    @NonNull
    public final RelativeLayout rowSeven;

    @NonNull
    public final RelativeLayout rowEight;

    @NonNull
    public final RelativeLayout rowNine;

    /**
     * Labels one to fourteen are checked in bind in numeric order after the rows, so that order
     * decides which missing label is reported when several are absent.
     */
    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelEight;

    @NonNull
    public final TextView labelNine;

    @NonNull
    public final TextView labelTen;

    @NonNull
    public final TextView labelEleven;

    @NonNull
    public final TextView labelTwelve;

    @NonNull
    public final TextView labelThirteen;

    @NonNull
    public final TextView labelFourteen;

    /**
     * Private so that instances come only from bind, which has already checked every argument; the
     * constructor only stores each reference in the field of the same name.
     */
    private DetailPanelBinding(@NonNull RelativeLayout root, @NonNull TextView nameText,
                               @NonNull TextView valueText, @NonNull TextView unitText,
                               @NonNull ImageView iconImage, @NonNull ImageView arrowImage,
                               @NonNull ImageView badgeImage, @NonNull RelativeLayout rowOne,
                               @NonNull RelativeLayout rowTwo, @NonNull RelativeLayout rowThree,
                               @NonNull RelativeLayout rowFour, @NonNull RelativeLayout rowFive,
                               @NonNull RelativeLayout rowSix, @NonNull RelativeLayout rowSeven,
                               @NonNull RelativeLayout rowEight, @NonNull RelativeLayout rowNine,
                               @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull TextView labelSeven, @NonNull TextView labelEight, @NonNull TextView labelNine, @NonNull TextView labelTen, @NonNull TextView labelEleven, @NonNull TextView labelTwelve, @NonNull TextView labelThirteen, @NonNull TextView labelFourteen) {
        this.root = root;
        this.nameText = nameText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.badgeImage = badgeImage;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.rowNine = rowNine;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
        this.labelFourteen = labelFourteen;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // parent while still returning the inflated root itself, not parent, which is the view
        // bind must receive.
        View root = inflater.inflate(ColorIds.colorId20, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailPanelBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed and the message below can name it.
        int id;
        // Each failed lookup breaks out of this block, skipping the return and falling through to
        // the throw; a full pass returns from inside the block.
        missingId:
        {
            // Lookups follow the constructor's parameter order and the first null stops the
            // search: if nameText is found but valueText is not, id equals
            // ViewResourceIds.valueText at the throw and the remaining children are never checked.
            id = ViewResourceIds.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ViewResourceIds.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ViewResourceIds.unitText;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = ViewResourceIds.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewResourceIds.arrowImage;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = ViewResourceIds.badgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = ViewResourceIds.rowOne;
            RelativeLayout rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = ViewResourceIds.rowTwo;
            RelativeLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = ViewResourceIds.rowThree;
            RelativeLayout rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = ViewResourceIds.rowFour;
            RelativeLayout rowFour = ViewBindings.findChildViewById(rootView, id);
            if (rowFour == null) {
                break missingId;
            }

            id = ViewResourceIds.rowFive;
            RelativeLayout rowFive = ViewBindings.findChildViewById(rootView, id);
            if (rowFive == null) {
                break missingId;
            }

            id = ViewResourceIds.rowSix;
            RelativeLayout rowSix = ViewBindings.findChildViewById(rootView, id);
            if (rowSix == null) {
                break missingId;
            }

            id = ViewResourceIds.rowSeven;
            RelativeLayout rowSeven = ViewBindings.findChildViewById(rootView, id);
            if (rowSeven == null) {
                break missingId;
            }

            id = ViewResourceIds.rowEight;
            RelativeLayout rowEight = ViewBindings.findChildViewById(rootView, id);
            if (rowEight == null) {
                break missingId;
            }

            id = ViewResourceIds.rowNine;
            RelativeLayout rowNine = ViewBindings.findChildViewById(rootView, id);
            if (rowNine == null) {
                break missingId;
            }

            id = ViewResourceIds.labelOne;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = ViewResourceIds.labelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = ViewResourceIds.labelThree;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = ViewResourceIds.labelFour;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = ViewResourceIds.labelFive;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = ViewResourceIds.labelSix;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = ViewResourceIds.labelSeven;
            TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = ViewResourceIds.labelEight;
            TextView labelEight = ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }

            id = ViewResourceIds.labelNine;
            TextView labelNine = ViewBindings.findChildViewById(rootView, id);
            if (labelNine == null) {
                break missingId;
            }

            id = ViewResourceIds.labelTen;
            TextView labelTen = ViewBindings.findChildViewById(rootView, id);
            if (labelTen == null) {
                break missingId;
            }

            id = ViewResourceIds.labelEleven;
            TextView labelEleven = ViewBindings.findChildViewById(rootView, id);
            if (labelEleven == null) {
                break missingId;
            }

            id = ViewResourceIds.labelTwelve;
            TextView labelTwelve = ViewBindings.findChildViewById(rootView, id);
            if (labelTwelve == null) {
                break missingId;
            }

            id = ViewResourceIds.labelThirteen;
            TextView labelThirteen = ViewBindings.findChildViewById(rootView, id);
            if (labelThirteen == null) {
                break missingId;
            }

            id = ViewResourceIds.labelFourteen;
            TextView labelFourteen = ViewBindings.findChildViewById(rootView, id);
            if (labelFourteen == null) {
                break missingId;
            }

            // The cast requires the root itself to be a RelativeLayout; any other root type throws
            // ClassCastException here even when every child was found.
            return new DetailPanelBinding((RelativeLayout) rootView, nameText, valueText, unitText,
                    iconImage, arrowImage, badgeImage, rowOne, rowTwo, rowThree, rowFour, rowFive,
                    rowSix, rowSeven, rowEight, rowNine, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight, labelNine, labelTen, labelEleven, labelTwelve, labelThirteen, labelFourteen);
        }
        // Reached only after a break; getResourceName turns the numeric id into its full resource
        // name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
