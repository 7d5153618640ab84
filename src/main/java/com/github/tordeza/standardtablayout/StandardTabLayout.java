/*
 * Extends the Material tab layout so each tab shows a custom view with a title, an icon and an
 * extra small image. These are styled from a caller-supplied list of TabItem entries indexed by
 * tab position. Call setRes and setVertical before init. Init registers a selection listener that
 * swaps title colour and icon, then attaches a mediator that builds one custom tab view per
 * ViewPager2 page. The list needs an entry for every page position, because every lookup indexes
 * it by position.
 */
package com.github.tordeza.standardtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import resource.ViewIds;
import resource.LayoutIds;

public class StandardTabLayout extends TabLayout {

    private static final String TAG = "StandardTabLayout";

    private TabLayoutMediator mTabLayoutMediator;
    private List<TabItem> mRes;

    private boolean mIsVertical = true;

    /**
     * Resource ids for one tab: colour ids for the title in each state, drawable ids for the icon
     * in each state, a drawable for the extra image, and a string id for the title.
     */
    public static class TabItem {
        public int selectedTextColor;
        public int selectedIcon;
        public int unselectedTextColor;
        public int unselectedIcon;
        public int defaultIcon;
        public int titleRes;

        public TabItem() {
        }

        public TabItem(int selectedTextColor, int selectedIcon,
                       int unselectedTextColor, int unselectedIcon,
                       int defaultIcon, int titleRes) {
            this.selectedTextColor = selectedTextColor;
            this.selectedIcon = selectedIcon;
            this.unselectedTextColor = unselectedTextColor;
            this.unselectedIcon = unselectedIcon;
            this.defaultIcon = defaultIcon;
            this.titleRes = titleRes;
        }
    }

    public StandardTabLayout(@NonNull Context context) {
        super(context);
    }

    public StandardTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates a fresh tab view using the vertical or horizontal layout, chosen by mIsVertical at
     * call time, with the application context and no parent.
     */
    private TabViewHolder makeTabView() {
        View view;
        if (mIsVertical) {
            view = LayoutInflater.
                    from(getContext().getApplicationContext())
                    .inflate(LayoutIds.tabItemVertical, null);
        } else {
            view = LayoutInflater.
                    from(getContext().getApplicationContext())
                    .inflate(LayoutIds.tabItemHorizontal, null);
        }

        return new TabViewHolder(view);
    }

    public void init(ViewPager2 viewPager) {
        // The listener is registered before the mediator attaches, so the tab the mediator selects
        // after populating gets its selected colour and icon.
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabReselected(Tab tab) {

            }

            @Override
            public void onTabSelected(Tab tab) {
                // A new holder is built from the tab's custom view on each callback instead of
                // being cached; this relies on onConfigureTab having already given the tab a
                // custom view with the expected ids.
                TabViewHolder tabViewHolder = new TabViewHolder(tab.getCustomView());
                tabViewHolder.titleView.setTextColor(getResources().getColor(mRes.get(tab.getPosition()).selectedTextColor));
                tabViewHolder.iconView.setImageResource(mRes.get(tab.getPosition()).selectedIcon);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                TabViewHolder tabViewHolder = new TabViewHolder(tab.getCustomView());
                tabViewHolder.titleView.setTextColor(getResources().getColor(mRes.get(tab.getPosition()).unselectedTextColor));
                tabViewHolder.iconView.setImageResource(mRes.get(tab.getPosition()).unselectedIcon);
            }
        });

        mTabLayoutMediator = new TabLayoutMediator(this, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull Tab tab, int position) {
                TabViewHolder tabViewHolder = makeTabView();
                tab.setCustomView(tabViewHolder.itemView);
                // The extra image always gets defaultIcon here; whether it shows is controlled
                // separately through setTabRedPoint.
                tabViewHolder.redPointView.setImageResource(mRes.get(position).defaultIcon);
                tabViewHolder.titleView.setText(getContext().getString(mRes.get(position).titleRes));
                tabViewHolder.iconView.setImageResource(mRes.get(position).unselectedIcon);
            }
        });

        mTabLayoutMediator.attach();
    }

    private static final class TabViewHolder {

        View itemView;

        TextView titleView;
        ImageView iconView;
        ImageView redPointView;

        public TabViewHolder(View itemView) {
            this.itemView = itemView;

            titleView = itemView.findViewById(ViewIds.tabTitle);
            iconView = itemView.findViewById(ViewIds.tabIcon);
            redPointView = itemView.findViewById(ViewIds.tabRedPoint);
        }
    }

    /**
     * The list is stored by reference and read during configuration and selection, so it must be
     * set before init.
     */
    public void setRes(List<TabItem> res) {
        this.mRes = res;
    }

    /**
     * The index must name an existing tab that already has its custom view; visibility takes one
     * of the View visibility constants.
     */
    public void setTabRedPoint(int index, int visibility) {
        Tab tab = getTabAt(index);
        TabViewHolder holder = new TabViewHolder(tab.getCustomView());
        holder.redPointView.setVisibility(visibility);
    }

    /**
     * Only affects tab views inflated after the call, so set it before init.
     */
    public void setVertical(boolean vertical) {
        this.mIsVertical = vertical;
    }
}
