/*
 * Feeds a RecyclerView with one row per DeviceEntity plus a trailing footer row, so n devices give
 * n+1 items and a null list gives none, not even the footer. getItemViewType marks only the last
 * position as the footer. onCreateViewHolder picks a four-image row or an image-only row from that
 * type, and onBindViewHolder fills the row and sends its taps to the OnDeviceClickListener set
 * through setListener. setDevices only stores the list and calls no notify method, so the caller
 * must trigger the redraw.
 */
package com.github.draralor.function.tools.devices;

import app.binding.FourImageBinding;
import app.binding.ImageOnlyBinding;
import app.res.ResourceIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.draralor.function.tools.entity.DeviceEntity;

import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter{

    private OnDeviceClickListener listener;

    /**
     * Callbacks for three touch targets: a tap on a device row, a long press on the row or a tap
     * on its image3, and a tap on the footer.
     */
    public interface OnDeviceClickListener{
        void onDeviceClick(DeviceEntity device);
        void onDeviceLongClick(DeviceEntity device);
        void onFooterClick();
    }

    private static final int ITEM_TYPE_DEVICE = 1;
    private static final int ITEM_TYPE_FOOTER = 2;

    private LayoutInflater inflater;
    private Context context;
    /**
     * Held as given to setDevices; while it is null the adapter reports zero items.
     */
    private List<DeviceEntity> devices;

    DeviceListAdapter(Context context){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(OnDeviceClickListener listener) {
        this.listener = listener;
    }

    public void setDevices(List<DeviceEntity> devices) {
        this.devices = devices;
    }

    // 最后一项为尾部条目
    @Override
    public int getItemCount() {
        // Example: 3 devices give 4 items, with positions 0 to 2 for devices and 3 for the footer.
        return devices == null ? 0 : devices.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == getItemCount() - 1){
            return ITEM_TYPE_FOOTER;
        }
        return ITEM_TYPE_DEVICE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder.getItemViewType() == ITEM_TYPE_DEVICE){
            DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
            // The position can index devices directly because the footer is always last, so every
            // device position is below devices.size().
            final DeviceEntity device = devices.get(position);
            deviceViewHolder.binding.text.setText(device.deviceName);
            // A state other than the three known values shows no icon, also in a recycled view.
            if(device.state.equalsIgnoreCase(DeviceEntity.DEVICE)){
                deviceViewHolder.binding.image4.setImageResource(ResourceIds.deviceIcon);
            }else if(device.state.equalsIgnoreCase(DeviceEntity.OFFLINE)
                    || device.state.equalsIgnoreCase(DeviceEntity.UNAUTHORIZED)){
                deviceViewHolder.binding.image4.setImageResource(ResourceIds.offlineIcon);
            }else{
                deviceViewHolder.binding.image4.setImageDrawable(null);
            }

            // Both branches set the visibility because a recycled holder keeps the previous row's
            // state; INVISIBLE keeps the image's space, so the layout does not shift.
            if(device.isSelected){
                deviceViewHolder.binding.image2.setVisibility(View.VISIBLE);
            }else{
                deviceViewHolder.binding.image2.setVisibility(View.INVISIBLE);
            }

            // The listeners are replaced on every bind and capture this row's device, so a
            // recycled view never fires for its old entry.
            deviceViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDeviceClick(device);
                }
            });
            deviceViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onDeviceLongClick(device);
                    // The long press is consumed, so no click follows it.
                    return true;
                }
            });
            // A tap on image3 calls onDeviceLongClick, the same action as a long press on the row.
            deviceViewHolder.binding.image3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDeviceLongClick(device);
                }
            });
        }else{
            // The footer has no data to bind; only its click handler is set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onFooterClick();
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than ITEM_TYPE_DEVICE gets a footer holder.
        if(viewType == ITEM_TYPE_DEVICE){
            return new DeviceViewHolder(FourImageBinding.inflate(inflater));
        }else {
            return new FooterViewHolder(ImageOnlyBinding.inflate(inflater));
        }
    }

    /**
     * Keeps the binding so that onBindViewHolder reaches text and image2 to image4 directly.
     */
    private static class DeviceViewHolder extends RecyclerView.ViewHolder{

        FourImageBinding binding;

        public DeviceViewHolder(@NonNull FourImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder{

        ImageOnlyBinding binding;

        public FooterViewHolder(@NonNull ImageOnlyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
