/*
 * Binds process entries into avatar cards for a RecyclerView, showing names, PID and UID, and
 * reports clicks on a card's badge to a listener. setProcesses only stores the list reference, so
 * the caller must call notifyDataSetChanged afterwards, as ProcessFragment does. Icons are
 * requested from the currently selected device each time a row is bound.
 */
package com.github.draralor.function.tools.process;

import app.binding.AvatarCardBinding;
import app.res.ResourceIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.draralor.function.tools.DeviceManager;
import com.github.draralor.function.tools.entity.DeviceEntity;
import com.github.draralor.function.tools.entity.ProcessEntity;

import java.util.List;

public class ProcessAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private DeviceManager deviceManager;
    private ProcessItemListener itemListener;
    private List<ProcessEntity> processes;


    public ProcessAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.deviceManager = DeviceManager.getInstance(this.context);
    }

    public void setItemListener(ProcessItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setProcesses(List<ProcessEntity> processes) {
        this.processes = processes;
    }

    @Override
    public int getItemCount() {
        // A null list, before anything has been set, counts as zero rows.
        return processes == null ? 0 : processes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ProcessViewHolder processViewHolder = (ProcessViewHolder) holder;
        final ProcessEntity process = processes.get(position);
        // The device is read at bind time; with none selected, the default icon is set directly
        // and no request is made.
        DeviceEntity selectedDevice = deviceManager.getSelectedDevice();
        if (selectedDevice != null) {
            String formatter = "http://%s:18188/package?type=1&packageName=%s";


            // The selected device's ip and the row's package name fill the two placeholders of the
            // icon request address.
            String url = String.format(formatter, selectedDevice.ip, process.packageName);


            // The placeholder shows until the bitmap arrives, and Glide gives up on the load after
            // 30000 ms.
            Glide.with(context.getApplicationContext()).asBitmap().load(url).placeholder(ResourceIds.defaultAppIcon).timeout(30000)
                    .into(processViewHolder.binding.avatar);

        } else {
            processViewHolder.binding.avatar.setImageResource(ResourceIds.defaultAppIcon);
        }
        processViewHolder.binding.textView1.setText(process.appName);
        processViewHolder.binding.textView3.setText(process.packageName);
        processViewHolder.binding.textView2.setText(process.processName);
        processViewHolder.binding.textView4.setText("PID:" + process.pid);
        processViewHolder.binding.textView5.setText("UID:" + process.uid);

        // A fresh listener is attached on every bind, so the captured process always matches the
        // row currently shown; itemListener is read at click time.
        processViewHolder.binding.badge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onProcessClick(process);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AvatarCardBinding avatarCardBinding = AvatarCardBinding.inflate(inflater);

        return new ProcessViewHolder(avatarCardBinding);
    }

    public interface ProcessItemListener {

        void onProcessClick(ProcessEntity process);
    }

    private static class ProcessViewHolder extends RecyclerView.ViewHolder {
        AvatarCardBinding binding;

        public ProcessViewHolder(@NonNull AvatarCardBinding binding) {

            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
