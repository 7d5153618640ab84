/*
 * A TabLayout bound to a ViewPager2 through a TabLayoutMediator, where each tab shows a custom
 * inflated view. init registers a selection listener that swaps the background of a tab's custom
 * view. It then attaches the mediator, which builds each tab's view, takes the title from
 * mTabEntities by pager position, and routes icon taps to mTabClickListener. updateTabEntities
 * must run before init, because attach configures the tabs at once and reads the list.
 * setTabClickListener must run before any icon tap.
 */
package com.github.draralor.function.shell;

import app.res.ColorIds;
import app.res.ResourceIds;
import app.res.ResourceNumbers;
import app.res.ViewResourceIds;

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

public class ShellTabLayout extends TabLayout {
  private static final String TAG = "StandardTabLayout";
  /**
   * Created and attached in init; it re-runs onConfigureTab for every page whenever the pager's
   * adapter data changes.
   */
  private TabLayoutMediator mTabLayoutMediator;
  /**
   * Indexed by pager position, so it needs at least as many entries as the pager's adapter has
   * items.
   */
  private List<TabEntity> mTabEntities;
  
  private TabClickListener mTabClickListener;
  
  public ShellTabLayout(@NonNull Context context) {
    super(context);
  }
  
  public ShellTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
  
  public ShellTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
  
  /**
   * Inflates a fresh tab view from the application context with no parent; the view stays detached
   * until tab.setCustomView adopts it.
   */
  private TabViewHolder makeTabView() {
    LayoutInflater layoutInflater =
        LayoutInflater.from(getContext().getApplicationContext());
    View rootView = layoutInflater
                       .inflate(ColorIds.colorId38,
                           null);
    return new TabViewHolder(rootView);
  }
  
  /**
   * Looks up the title and icon children once per view; the selection listener builds a new holder
   * from tab.getCustomView each time rather than keeping one.
   */
  private static final class TabViewHolder {
    View rootView;
    TextView titleView;
    ImageView iconView;
    public TabViewHolder(View rootView) {
      this.rootView = rootView;
      this.titleView = rootView.findViewById(ViewResourceIds.title);
      this.iconView = rootView.findViewById(ViewResourceIds.icon);
    }
  }
  
  /**
   * Receives the pager position of the tab whose icon was tapped.
   */
  public interface TabClickListener {
    void onTabClick(int index);
  }
  
  /**
   * Each call adds another selection listener and another mediator. The pager must already have
   * its adapter, since TabLayoutMediator.attach throws otherwise.
   */
  public void init(ViewPager2 viewPager) {
    // Tab 选中时候切换图片选中背景
    addOnTabSelectedListener(new OnTabSelectedListener() {
      @Override
      public void onTabReselected(@NonNull Tab tab) {
      }

      @Override
      public void onTabSelected(@NonNull Tab tab) {
        // Relies on every tab having the custom view set in onConfigureTab.
        TabViewHolder tabView = new TabViewHolder(tab.getCustomView());
        tabView.rootView.setBackgroundResource(ResourceIds.selected_background);

        TextView titleView = tabView.titleView;
        if (titleView != null) {
          // Selected and unselected tabs get the same text colour resource, so only the background
          // marks the selection.
          titleView.setTextColor(
              getContext()
                  .getResources()
                  .getColor(ResourceNumbers.tab_text));
        }
      }

      @Override
      public void onTabUnselected(@NonNull Tab tab) {
        TabViewHolder tabView = new TabViewHolder(tab.getCustomView());
        tabView.rootView.setBackgroundResource(ResourceIds.unselected_background);
        TextView titleView = tabView.titleView;
        if (titleView != null) {
          titleView.setTextColor(
              getContext()
                  .getResources()
                  .getColor(ResourceNumbers.tab_text));
        }
      }
    });
    mTabLayoutMediator = new TabLayoutMediator(
                                       this,
                                       viewPager,
                                       new TabLayoutMediator.TabConfigurationStrategy() {
                                         @Override
                                         public void onConfigureTab(@NonNull Tab tab, final int position) {
                                           TabViewHolder tabView =
                                               makeTabView();
                                           // The position is captured when the tab is configured;
                                           // when the mediator reconfigures tabs after adapter
                                           // changes, fresh listeners replace the old ones.
                                           tabView.iconView.setOnClickListener(
                                                                new OnClickListener() {
                                                                  @Override
                                                                  public void onClick(View v) {
                                                                    mTabClickListener.onTabClick(position);
                                                                  }
                                                                });
                                           tabView.titleView.setText(mTabEntities.get(position).title);
                                           tab.setCustomView(tabView.rootView);
                                         }
                                       });
    // Removes any existing tabs and creates one per adapter item, calling onConfigureTab for each.
    mTabLayoutMediator.attach();
  }
  
  public void setTabClickListener(TabClickListener tabClickListener) {
    mTabClickListener = tabClickListener;
  }
  
  /**
   * Only swaps the reference; existing tabs keep their titles until the mediator next reconfigures
   * them.
   */
  public void updateTabEntities(List<TabEntity> tabEntities) {
    mTabEntities = tabEntities;
  }
}
