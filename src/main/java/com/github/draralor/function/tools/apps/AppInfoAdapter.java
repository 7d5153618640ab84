package com.github.draralor.function.tools.apps;

import app.binding.TwoText2Binding;
import app.util.SizeUtils;
import app.util.TimeUtils;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.draralor.function.R;
import com.github.draralor.function.tools.deviceInfo.DeviceInfoItem;
import com.github.draralor.function.tools.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the app info dialog: one title and value per AppInfo field.
 */
public class AppInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private final List<DeviceInfoItem> items = new ArrayList<>();

    public AppInfoAdapter(Activity context) {
        this.context = context;
    }

    /** A null info leaves no rows; the caller notifies the change. */
    public void setAppInfo(AppInfo info) {
        // Cleared first, so a null info leaves an empty list rather than the previous app's rows.
        items.clear();
        if (info == null) {
            return;
        }
        add(R.string.apps_info_package, info.packageName);
        add(R.string.apps_info_version_name, info.versionName);
        // Numbers and booleans are shown through String.valueOf, such as "true" or "33".
        add(R.string.apps_info_version_code, String.valueOf(info.versionCode));
        add(R.string.apps_info_system, String.valueOf(info.isSystemApp));
        add(R.string.apps_info_enabled, String.valueOf(info.enable));
        add(R.string.apps_info_min_sdk, String.valueOf(info.minSdkVersion));
        add(R.string.apps_info_target_sdk, String.valueOf(info.targetSdkVersion));
        // The SDK number and its codename are joined by a space.
        add(R.string.apps_info_compile_sdk, info.compileSdk + " " + info.compileSdkVersionCodename);
        add(R.string.apps_info_uid, String.valueOf(info.uid));
        add(R.string.apps_info_size, SizeUtils.formatSize(info.apkSize));
        add(R.string.apps_info_apk_path, info.apkInstallPath);
        add(R.string.apps_info_data_path, info.dataPath);
        add(R.string.apps_info_native_lib, info.nativeLibraryDir);
        add(R.string.apps_info_first_install, TimeUtils.formatTime(info.firstInstallTime));
        add(R.string.apps_info_last_update, TimeUtils.formatTime(info.lastUpdateTime));
        // Without a launcher activity the row reads "false".
        add(R.string.apps_info_launcher, info.isHasLauncherActivity ? info.launcherActivity : String.valueOf(false));
    }

    private void add(int title, String value) {
        // Titles are resolved when the info is set and are not looked up again on bind.
        items.add(new DeviceInfoItem(context.getString(title), value));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout's root parameters are not applied and
        // RecyclerView's defaults are used instead.
        return new RecyclerView.ViewHolder(TwoText2Binding.inflate(context.getLayoutInflater()).getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The binding is rebuilt from the item view on every bind, because the holder keeps no
        // reference to it.
        TwoText2Binding binding = TwoText2Binding.bind(holder.itemView);
        binding.firstText.setText(items.get(position).title);
        binding.secondText.setText(items.get(position).value);
    }
}
