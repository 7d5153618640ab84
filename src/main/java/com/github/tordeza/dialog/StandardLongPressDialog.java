/*
 * Pops up a small menu of items, each with an icon and a title, at a given screen point such as
 * the place where a long press happened. The dialog owns a RecyclerView whose adapter holds the
 * item list and the click listener. setFunctions and setSOnClickListener hand their arguments
 * straight to that adapter. Tapping an item reports that item to the listener but does not dismiss
 * the dialog. setDialogPosition places the dialog by x and y offsets from the top-left gravity set
 * in init().
 */
package com.github.tordeza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import model.LongPressMenuItem;

import res.LayoutIds;
import res.ViewIds;
import res.StyleIds;

public class StandardLongPressDialog extends Dialog {

    private Context mContext;
    private OnItemClickListener mSOnClickListener;
    private RecyclerView mLongPressRecyclerView;
    private List<LongPressMenuItem> mLongPressMenuItems;
    private MenuAdapter mSAdapter;

    public StandardLongPressDialog(@NonNull Context c) {
        super(c, StyleIds.longPressTheme);
        mContext = c;
        init();
    }

    private void init() {
        LayoutInflater inflater =
                (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final ViewGroup view = (ViewGroup) inflater.inflate(LayoutIds.longPressLayout, null);

        // Init adapter
        mLongPressRecyclerView = view.findViewById(ViewIds.recyclerView);
        // This relies on the constructor having set mContext before calling init().
        mSAdapter = new MenuAdapter(mContext);
        mLongPressRecyclerView.setAdapter(mSAdapter);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);

        // Set layout size
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Top-left gravity makes params.x and params.y offsets from the top-left of the screen,
        // which setDialogPosition relies on.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        getWindow().setAttributes(params);

        // Below KitKat the window goes fullscreen. Otherwise the status and navigation bars are
        // made translucent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        setCanceledOnTouchOutside(true);
    }

    /**
     * For example, setDialogPosition(120, 300) puts the dialog's top-left corner 120 pixels right
     * of and 300 pixels below the top-left corner. Width and height are reset to wrap content each
     * time.
     */
    public void setDialogPosition(int x, int y) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = x;
        params.y = y;
        getWindow().setAttributes(params);
    }

    /**
     * The list is stored by reference. Later changes to it show only after another call that
     * notifies the adapter. A null list gives an empty menu.
     */
    public void setFunctions(List<LongPressMenuItem> functions) {
        mLongPressMenuItems = functions;
        mSAdapter.setItems(mLongPressMenuItems);
        mSAdapter.notifyDataSetChanged();
    }

    /**
     * Item taps go through the adapter's copy of the listener. Passing null stops taps from
     * reaching any callback.
     */
    public void setSOnClickListener(OnItemClickListener listener) {
        mSOnClickListener = listener;
        mSAdapter.setListener(listener);
    }

    private static class MenuAdapter extends RecyclerView.Adapter {
        private List<LongPressMenuItem> items;
        private Context context;
        private OnItemClickListener listener;

        public MenuAdapter(Context context) {
            this.context = context;
        }

        public void setItems(List<LongPressMenuItem> items) {
            this.items = items;
        }

        public void setListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            // A null list, as before the first setFunctions call, gives an empty menu.
            return (items == null) ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MenuViewHolder h = (MenuViewHolder) holder;
            final LongPressMenuItem item = items.get(position);
            h.title.setText(item.title);
            h.icon.setImageResource(item.iconResId);
            // A new click listener is set on every bind and replaces the previous one, so a
            // recycled row reports the item it currently shows.
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The row is inflated with a null parent, so the root layout params from its XML are
            // not applied.
            return new MenuViewHolder(inflater.inflate(LayoutIds.longPressItemLayout, null));
        }
    }

    /**
     * Holds the icon and title views of one row, so that binding does not look them up again.
     */
    private static class MenuViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(ViewIds.icon);
            title = itemView.findViewById(ViewIds.itemTitle);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(LongPressMenuItem info);
    }
}
