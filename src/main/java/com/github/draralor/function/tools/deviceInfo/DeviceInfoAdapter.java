/*
 * Feeds a RecyclerView with one row per DeviceInfoItem. Each row is inflated from a two-text
 * binding and bound by position, with the title in secondText and the value in firstText. setItems
 * only swaps the list reference, so the caller must call notifyDataSetChanged afterwards for the
 * rows to change.
 */
package com.github.draralor.function.tools.deviceInfo;

import app.binding.TextPairBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class DeviceInfoAdapter extends RecyclerView.Adapter {

    private Context                context;
    private LayoutInflater         inflater;
    /**
     * Stored exactly as handed to setItems. It stays null until the first call, and getItemCount
     * reports that as zero rows.
     */
    private List<DeviceInfoItem>   items;

    DeviceInfoAdapter(Context context){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<DeviceInfoItem> items){
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        final DeviceInfoItem item = items.get(position);
        viewHolder.binding.secondText.setText(item.title);
        viewHolder.binding.firstText.setText(item.value);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the list, so the row keeps the XML root's full width.
        TextPairBinding itemBinding = TextPairBinding.inflate(inflater, parent, false);
        return new ItemViewHolder(itemBinding);
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder can reach the row's two text views directly.
         */
        TextPairBinding binding;

        public ItemViewHolder(@NonNull TextPairBinding dataBinding) {
            super(dataBinding.getRoot());
            this.binding = dataBinding;
        }
    }
}
