package com.github.draralor.function.tools.apps;

import app.binding.AvatarItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.draralor.function.R;
import com.github.draralor.function.tools.DeviceManager;
import com.github.draralor.function.tools.entity.DeviceEntity;
import com.github.draralor.function.tools.entity.PackageEntity;

import java.util.List;

/**
 * Rows of the apps list: the icon from the device, the app name, the package and version, a
 * force-stop button and a "more" button. The list set by setData is kept by reference.
 */
public class PackageListAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private DeviceManager deviceManager;
    private PackageItemListener itemListener;
    private List<PackageEntity> packages;

    public PackageListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        deviceManager = DeviceManager.getInstance(this.context);
    }

    public void setItemListener(PackageItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * This does not notify the RecyclerView. The caller must call notifyDataSetChanged, or the
     * rows stay stale.
     */
    public void setData(List<PackageEntity> packages) {
        this.packages = packages;
    }

    @Override
    public int getItemCount() {
        // Null data shows an empty list instead of failing.
        return packages == null ? 0 : packages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AvatarItemBinding binding = ((PackageViewHolder) holder).binding;
        // The listeners set below capture this entity. Every bind replaces them, so a recycled row
        // never reports an earlier app.
        final PackageEntity entity = packages.get(position);
        binding.textView1.setText(entity.appName);
        // For example "a.b  1.0", or "a.b  1.0  " followed by the disabled label when the app is
        // disabled.
        String detail = entity.packageName + "  " + entity.versionName;
        if (!entity.enable) {
            detail += "  " + context.getString(R.string.apps_disabled);
        }
        binding.textView2.setText(detail);
        // The selected device is read on each bind. After a device switch, only rows bound again
        // show the new device's icons.
        DeviceEntity device = deviceManager.getSelectedDevice();
        if (device != null) {
            String url = "http://" + device.ip + ":18188/package?type=1&packageName=" + entity.packageName;
            Glide.with(context.getApplicationContext()).asBitmap().load(url)
                    .placeholder(R.drawable.apps_default_icon).timeout(30000).into(binding.avatar);
        } else {
            // The reset is explicit because a recycled row may still show another app's icon.
            binding.avatar.setImageResource(R.drawable.apps_default_icon);
        }
        binding.icon.setImageResource(R.drawable.apps_stop);
        binding.icon2.setImageResource(R.drawable.apps_more);
        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onForceStop(entity);
                }
            }
        });
        View.OnClickListener more = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onMoreClick(entity);
                }
            }
        };
        // The more button and a tap anywhere on the row do the same thing. Only the stop button
        // force-stops.
        binding.icon2.setOnClickListener(more);
        holder.itemView.setOnClickListener(more);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PackageViewHolder(AvatarItemBinding.inflate(inflater));
    }

    public interface PackageItemListener {

        void onMoreClick(PackageEntity packageEntity);

        void onForceStop(PackageEntity packageEntity);
    }

    private static class PackageViewHolder extends RecyclerView.ViewHolder {
        AvatarItemBinding binding;

        PackageViewHolder(@NonNull AvatarItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
