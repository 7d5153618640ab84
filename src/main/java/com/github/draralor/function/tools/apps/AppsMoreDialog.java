package com.github.draralor.function.tools.apps;

import app.binding.ImageListBinding;
import app.binding.ImageTextBinding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.draralor.function.R;
import com.github.draralor.function.tools.DeviceManager;
import com.github.draralor.function.tools.entity.DeviceEntity;
import com.github.draralor.function.tools.entity.PackageEntity;

import java.util.ArrayList;
import java.util.List;

import style.StyleIds;

/**
 * The actions on one app: its icon and name over a list of FunctionItems whose ids AppsFragment
 * switches on. A tap only reports the item; the listener dismisses the dialog.
 */
public class AppsMoreDialog extends Dialog {
    private Activity mContext;
    private ImageListBinding mBinding;
    private OnFunctionClickListener mListener;
    private final List<FunctionItem> mItems = new ArrayList<>();

    public AppsMoreDialog(@NonNull Activity context) {
        super(context, StyleIds.dialogTheme);
        mContext = context;
        init();
    }

    /**
     * Items are added in display order, and the list shows them in that order. The ids do not
     * follow position, so moving a line only reorders the menu. Changing an id changes which
     * action the listener runs.
     */
    private void init() {
        int normal = R.drawable.apps_action;
        int danger = R.drawable.apps_action_danger;
        mItems.add(new FunctionItem(1, R.string.apps_menu_info, normal));
        mItems.add(new FunctionItem(6, R.string.apps_menu_start, normal));
        mItems.add(new FunctionItem(10, R.string.apps_menu_launch, normal));
        mItems.add(new FunctionItem(7, R.string.apps_menu_restart, normal));
        mItems.add(new FunctionItem(11, R.string.apps_menu_relaunch, normal));
        // From here the danger icon marks the entries that stop, suspend, disable, clear or
        // uninstall. The extract and store entries below go back to the normal icon.
        mItems.add(new FunctionItem(2, R.string.apps_menu_force_stop, danger));
        mItems.add(new FunctionItem(9, R.string.apps_menu_suspend, danger));
        mItems.add(new FunctionItem(18, R.string.apps_menu_disable, danger));
        mItems.add(new FunctionItem(15, R.string.apps_menu_clear_cache, danger));
        mItems.add(new FunctionItem(14, R.string.apps_menu_clear_data, danger));
        mItems.add(new FunctionItem(3, R.string.apps_menu_uninstall, danger));
        mItems.add(new FunctionItem(4, R.string.apps_menu_extract, normal));
        mItems.add(new FunctionItem(5, R.string.apps_menu_extract_install, normal));
        mItems.add(new FunctionItem(19, R.string.apps_menu_extract_open, normal));
        mItems.add(new FunctionItem(17, R.string.apps_menu_dumpsys, normal));
        mItems.add(new FunctionItem(13, R.string.apps_menu_play_store, normal));
        mItems.add(new FunctionItem(16, R.string.apps_menu_store, normal));

        // requestWindowFeature must come before setContentView. Android throws once content has
        // been added to the window.
        mBinding = ImageListBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mBinding.getRoot());
        mBinding.list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageTextBinding row = ImageTextBinding.inflate(getLayoutInflater());
                return new RecyclerView.ViewHolder(row.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The item is captured per bind, and each bind replaces the click listener. A
                // recycled row therefore reports the entry now at its position.
                final FunctionItem item = mItems.get(position);
                ImageTextBinding row = ImageTextBinding.bind(holder.itemView);
                row.image.setImageResource(item.icon);
                row.title.setText(item.title);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener a tap does nothing and the dialog stays open. Only the
                        // listener dismisses it.
                        if (mListener != null) {
                            mListener.onFunctionClick(item);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mItems.size();
            }
        });
        // The window attributes are set after the content. The dialog spans the full width, and
        // its height follows the list.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    /**
     * The default icon is set first. It stays when no device is selected or while the load runs.
     * The icon is fetched from the selected device on port 18188, with a 30000 ms (30 s) timeout.
     */
    public void setPackageEntity(PackageEntity entity) {
        mBinding.title.setText(entity.appName);
        mBinding.image.setImageResource(R.drawable.apps_default_icon);
        // Glide is given the application context, so the load is not tied to the activity's
        // lifecycle.
        DeviceEntity deviceEntity = DeviceManager.getInstance(mContext.getApplicationContext()).getSelectedDevice();
        if (deviceEntity != null) {
            String url = "http://" + deviceEntity.ip + ":18188/package?type=1&packageName=" + entity.packageName;
            Glide.with(mContext.getApplicationContext()).asBitmap().load(url)
                    .placeholder(R.drawable.apps_default_icon).timeout(30000).into(mBinding.image);
        }
    }

    /**
     * This replaces any earlier listener, and null turns taps off.
     */
    public void setOnClickListener(OnFunctionClickListener listener) {
        mListener = listener;
    }

    public interface OnFunctionClickListener {
        void onFunctionClick(FunctionItem functionItem);
    }
}
