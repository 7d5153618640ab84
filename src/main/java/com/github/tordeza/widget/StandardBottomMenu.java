/*
 * Bottom sheet menu built from XML. onFinishInflate finds the row container and the cancel button.
 * setMaxRows then adds that many RecyclerView rows, each with its own MenuAdapter and a divider.
 * setMenuItemData fills one row by index. Calls must follow that order, since rows exist only
 * after setMaxRows and the row methods look them up by position. Cancel clicks go to the listener
 * passed in the latest setMenuItemData call.
 */
package com.github.tordeza.widget;

import util.AppUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapter.MenuAdapter;

import res.DimenIds;
import res.DrawableIds;
import res.LayoutIds;
import res.ViewIds;

import model.MenuItem;

import listener.BottomMenuListener;

public class StandardBottomMenu extends LinearLayout {

    private LinearLayout mRvMenuLinearLayout;
    private TextView mCancelTextView;
    /**
     * One entry per row, in the order added, so the list index equals the row number that the row
     * methods take.
     */
    private List<RecyclerView> mRecyclerViews;
    private LayoutInflater mLayoutInflater;
    private BottomMenuListener mOnMenuItemClickListener;
    /**
     * Row count from the latest setMaxRows, used for the container height.
     */
    private int mMaxRows;

    public StandardBottomMenu(Context context) {
        super(context);
        init();
    }

    private void init() {
        mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRecyclerViews = new ArrayList<RecyclerView>();
    }

    public void notifyDataChanged(int row) {
        // Throws IndexOutOfBoundsException when row is not below the number of rows created.
        RecyclerView recyclerView = mRecyclerViews.get(row);
        MenuAdapter adapter = (MenuAdapter) recyclerView.getAdapter();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mRvMenuLinearLayout = findViewById(ViewIds.menuContainer);
        mCancelTextView = findViewById(ViewIds.cancelText);
        mCancelTextView.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnMenuItemClickListener != null) {
                            mOnMenuItemClickListener.onCancelClick();
                        }
                    }
                }
        );
    }

    /**
     * 设置行数
     *
     * @param rowCount 行数
     */
    public void setMaxRows(int rowCount) {
        this.mMaxRows = rowCount;
        float width = getContext().getResources().getDimension(DimenIds.menuRowDimen);
        // One height, derived from the menu row dimension, is used for every row.
        int rowHeight = (int) AppUtils.computeRowHeight(getContext(), width);
        for (int i = 0; i < rowCount; ++i) {
            MenuAdapter adapter = new MenuAdapter(getContext());
            // Inflated with no parent, so the row has no layout params until it is added. addView
            // supplies default ones, which is why getLayoutParams is read after it.
            RecyclerView recyclerView = (RecyclerView) mLayoutInflater.inflate(LayoutIds.layoutMenuRecycler, null);
            adapter.attachRecyclerView(recyclerView);
            recyclerView.setAdapter(adapter);
            mRvMenuLinearLayout.addView(recyclerView);
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.height = rowHeight;
            recyclerView.setLayoutParams(params);
            mRecyclerViews.add(recyclerView);

            View dividerLineView = mLayoutInflater.inflate(LayoutIds.layoutMenuDivider, null);
            mRvMenuLinearLayout.addView(dividerLineView);
            ViewGroup.LayoutParams dividerParams = dividerLineView.getLayoutParams();
            // Divider thickness is a raw 3 px, not scaled by density; the container height below
            // counts the same 3.
            dividerParams.height = 3;
            dividerLineView.setLayoutParams(dividerParams);
        }
        // Only the top row gets the menu background. A rowCount of zero leaves the list empty, and
        // this call throws.
        mRecyclerViews.get(0).setBackground(
                getResources().getDrawable(DrawableIds.menuBackground)
        );
        ViewGroup.LayoutParams linearLayoutParams = mRvMenuLinearLayout.getLayoutParams();
        // The container height counts each row with its 3 px divider: 2 rows of 100 px give 206.
        linearLayoutParams.height = mMaxRows * (rowHeight + 3);
        mRvMenuLinearLayout.setLayoutParams(linearLayoutParams);
    }

    public void setMenuItemData(int row, List<MenuItem> data, BottomMenuListener listener) {
        // Replaces the listener that the cancel button forwards to, so the last row filled decides
        // where cancel goes.
        this.mOnMenuItemClickListener = listener;
        RecyclerView recyclerView = mRecyclerViews.get(row);
        MenuAdapter adapter = (MenuAdapter) recyclerView.getAdapter();
        adapter.setItems(data);
        // Item clicks of this row go to this listener, while earlier rows keep the listener they
        // were given.
        adapter.setOnItemClickListener(listener);
        adapter.notifyDataSetChanged();
    }

    public StandardBottomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StandardBottomMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public StandardBottomMenu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
}
