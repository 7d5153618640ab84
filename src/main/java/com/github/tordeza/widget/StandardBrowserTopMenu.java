/*
 * Browser-style top bar with a back icon, a title and a menu icon. init inflates the layout into
 * this view and registers the view itself as the click handler of all three. onClick routes each
 * click by view id to the matching BrowserMenuListener callback. The listener can be set at any
 * time, and clicks have no effect while it is null.
 */
package com.github.tordeza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import res.DrawableIds;
import res.LayoutIds;
import res.ViewIds;

public class StandardBrowserTopMenu extends RelativeLayout implements View.OnClickListener {

    private ImageView mBackImageView;
    private ImageView mMenuImageView;
    private TextView mTitleTextView;
    private BrowserMenuListener mBrowserMenuListener;

    public StandardBrowserTopMenu(Context context) {
        super(context);
        init();
    }

    private void init() {
        inflate(getContext(), LayoutIds.layoutBrowserTopMenu, this);

        mBackImageView = findViewById(ViewIds.browserBack);
        mTitleTextView = findViewById(ViewIds.titleText);
        mMenuImageView = findViewById(ViewIds.browserMenu);
        mBackImageView.setOnClickListener(this);
        mTitleTextView.setOnClickListener(this);
        mMenuImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids are compared in an if chain, so clicks from any other view fall through unhandled.
        int id = v.getId();
        if (id == ViewIds.browserBack) {
            if (mBrowserMenuListener != null) {
                mBrowserMenuListener.onBackClick();
            }
        } else if (id == ViewIds.titleText) {
            if (mBrowserMenuListener != null) {
                mBrowserMenuListener.onTitleClick();
            }
        } else if (id == ViewIds.browserMenu) {
            if (mBrowserMenuListener != null) {
                mBrowserMenuListener.onMenuClick();
            }
        }
    }

    public void setBrowserMenuListener(BrowserMenuListener listener) {
        this.mBrowserMenuListener = listener;
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden menu icon gives up its space in the layout.
     */
    public void setMenuVisibility(boolean isVisibility) {
        mMenuImageView.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    /**
     * Changes only the picture: a click on it still reports onBackClick, so the listener decides
     * what close means.
     */
    public void switchToClose() {
        mBackImageView.setImageResource(DrawableIds.closeIcon);
    }

    public void switchToBack() {
        mBackImageView.setImageResource(DrawableIds.backArrow);
    }

    public StandardBrowserTopMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StandardBrowserTopMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public StandardBrowserTopMenu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public interface BrowserMenuListener {

        void onBackClick();

        void onTitleClick();

        void onMenuClick();
    }
}
