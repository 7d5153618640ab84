/*
 * Binds a list of FileInfo entries from a remote device into RecyclerView rows built from
 * MediaItemBinding, one FileViewHolder per row. Each row sends taps on its root view and on three
 * of its text views to a FileActionListener as an action code from RemoteFileFragment, and leaves
 * the action itself to whoever set the listener. The icon depends on the directory flag and the
 * MimeTypeRegistry category. For three categories it is a thumbnail that Glide fetches from the
 * buildOpenUrl address of the selected device, with a stock icon as the error fallback.
 */
package com.github.draralor.function.tools.remoteFile;

import app.res.ResourceIds;
import app.res.StringIds;

import app.binding.MediaItemBinding;

import app.file.FileInfo;

import app.util.SizeUtils;
import app.util.TimeUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.file2.MimeTypeRegistry;

import com.bumptech.glide.Glide;
import com.github.draralor.function.tools.DeviceManager;
import com.github.draralor.function.tools.entity.DeviceEntity;

import java.util.List;

public class FileAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference and read on every bind; a null list counts as empty.
     */
    private List<FileInfo> files;
    private MimeTypeRegistry fileTypeResolver;
    /**
     * Every click handler calls this without a null check, so setActionListener must run before
     * the user can tap a row.
     */
    private FileActionListener listener;

    private DeviceManager deviceManager;

    public FileAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.fileTypeResolver = MimeTypeRegistry.getInstance(this.context.getApplicationContext());
        this.deviceManager = DeviceManager.getInstance(this.context);
    }

    public void setActionListener(FileActionListener listener){
        this.listener = listener;
    }

    /**
     * Replaces the backing list but does not notify the RecyclerView, so the caller has to trigger
     * the redraw.
     */
    public void setFiles(List<FileInfo> files) {
        this.files = files;
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 :files.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FileViewHolder fileHolder = (FileViewHolder) holder;

        // Each click handler below captures this FileInfo, so a tap reports the entry that was
        // bound to the row.
        FileInfo file = files.get(position);
        fileHolder.binding.nameText.setText(file.fileName);
        // The four handlers differ only in the action code: the whole row gives
        // TYPE_OPEN_FILE_LOCAL, durationText gives TYPE_OPEN_FILE_REMOTE, subtitleText gives
        // TYPE_PULL_FILE and titleText gives TYPE_DELETE_FILE.
        fileHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAction(file, RemoteFileFragment.TYPE_OPEN_FILE_LOCAL);
            }
        });
        fileHolder.binding.durationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAction(file, RemoteFileFragment.TYPE_OPEN_FILE_REMOTE);
            }
        });
        fileHolder.binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAction(file, RemoteFileFragment.TYPE_PULL_FILE);
            }
        });
        fileHolder.binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAction(file, RemoteFileFragment.TYPE_DELETE_FILE);
            }
        });

        // statusText and sizeText are filled for every row, and statusText is overwritten below
        // for directories. durationText and dividerView are hidden first because a recycled holder
        // may still show them from an earlier thumbnail row.
        fileHolder.binding.statusText.setText(context.getString(StringIds.file_size_label) + SizeUtils.formatSize(file.length));
        fileHolder.binding.sizeText.setText(TimeUtils.formatTime(file.updateTime));
        fileHolder.binding.durationText.setVisibility(View.GONE);
        fileHolder.binding.dividerView.setVisibility(View.GONE);
        // category code as reported by MimeTypeRegistry
        int type = fileTypeResolver.getCategory(file.path);
        if(file.isDirectory){
            Glide.with(context.getApplicationContext()).load(ResourceIds.ic_folder).into(fileHolder.binding.iconImage);
            // For a directory, length follows the item count label as a plain number instead of a
            // formatted size, e.g. length 12 shows the label followed by "12".
            fileHolder.binding.statusText.setText(context.getString(StringIds.item_count_label) + file.length);
            fileHolder.binding.iconImage.setScaleX(0.9f);
            fileHolder.binding.iconImage.setScaleY(0.9f);
            fileHolder.binding.durationText.setVisibility(View.GONE);
            fileHolder.binding.dividerView.setVisibility(View.GONE);
        }else if(type == 4){
            fileHolder.binding.iconImage.setScaleX(0.9f);
            fileHolder.binding.iconImage.setScaleY(0.9f);
            fileHolder.binding.durationText.setVisibility(View.VISIBLE);
            fileHolder.binding.dividerView.setVisibility(View.VISIBLE);
            DeviceEntity device = deviceManager.getSelectedDevice();
            if(device == null){
                Glide.with(context.getApplicationContext()).load(ResourceIds.ic_document).into(fileHolder.binding.iconImage);
                // With no selected device there is no URL to build, so the stock icon is shown and
                // binding stops here; the row's scale and visibility are already set above.
                return;
            }
            // Type 2 is the same code that open() sends, so the device serves the file itself as
            // the thumbnail; if the load fails, Glide shows ic_document.
            Glide.with(context.getApplicationContext()).
                    load(RemoteFilePresenterImpl.buildOpenUrl(device.ip,2,file.path)).error(ResourceIds.ic_document).into(fileHolder.binding.iconImage);
        }else if(type == 5){
            fileHolder.binding.iconImage.setScaleX(0.9f);
            fileHolder.binding.iconImage.setScaleY(0.9f);
            fileHolder.binding.durationText.setVisibility(View.VISIBLE);
            fileHolder.binding.dividerView.setVisibility(View.VISIBLE);
            DeviceEntity device = deviceManager.getSelectedDevice();
            if(device == null){
                Glide.with(context.getApplicationContext()).load(ResourceIds.ic_video).into(fileHolder.binding.iconImage);
                return;
            }
            // This request is scoped to the adapter's context rather than the application context,
            // so it follows that context's lifecycle.
            Glide.with(context).
                    load(RemoteFilePresenterImpl.buildOpenUrl(device.ip,2,file.path)).error(ResourceIds.ic_video).into(fileHolder.binding.iconImage);
        }else if(type == 7){
            // Category 7 and all unmatched files get a fixed local icon, with no network request
            // and no visible remote-open control.
            Glide.with(context.getApplicationContext()).load(ResourceIds.ic_apk).into(fileHolder.binding.iconImage);
            fileHolder.binding.iconImage.setScaleX(0.9f);
            fileHolder.binding.iconImage.setScaleY(0.9f);
        }else if(type == 3){
            fileHolder.binding.iconImage.setScaleX(0.9f);
            fileHolder.binding.iconImage.setScaleY(0.9f);
            fileHolder.binding.durationText.setVisibility(View.VISIBLE);
            fileHolder.binding.dividerView.setVisibility(View.VISIBLE);
            DeviceEntity device = deviceManager.getSelectedDevice();
            if(device == null){
                Glide.with(context.getApplicationContext()).load(ResourceIds.ic_image).into(fileHolder.binding.iconImage);
                return;
            }
            Glide.with(context).
                    load(RemoteFilePresenterImpl.buildOpenUrl(device.ip,2,file.path)).error(ResourceIds.ic_image).into(fileHolder.binding.iconImage);
        }else {
            Glide.with(context.getApplicationContext()).load(ResourceIds.ic_file).into(fileHolder.binding.iconImage);
            fileHolder.binding.iconImage.setScaleX(0.9f);
            fileHolder.binding.iconImage.setScaleY(0.9f);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params of the root view are not applied to the
        // row.
        MediaItemBinding binding = MediaItemBinding.inflate(inflater);
        return new FileViewHolder(binding);
    }

    /**
     * Keeps the binding so that onBindViewHolder reaches the row's views directly.
     */
    private static class FileViewHolder extends RecyclerView.ViewHolder{

        private MediaItemBinding binding;

        public FileViewHolder(@NonNull MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * type carries one of the RemoteFileFragment action codes that onBindViewHolder assigns.
     */
    public interface FileActionListener {
        void onAction(FileInfo file, int type);
    }
}
