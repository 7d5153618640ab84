package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.draralor.function.R;

import java.util.List;

import listener.BottomMenuListener;
import model.MenuItem;

/**
 * One StandardBottomMenu row: MenuItem cells side by side, scrolling sideways.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.CellHolder> {

    private final Context mContext;
    /**
     * Held by reference as passed in; null until setItems, and then counted as an empty row.
     */
    private List<MenuItem> mItems;
    private BottomMenuListener mListener;

    public MenuAdapter(Context context) {
        mContext = context;
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        // Horizontal and not reversed: cells run left to right in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setItems(List<MenuItem> items) {
        mItems = items;
    }

    public void setOnItemClickListener(BottomMenuListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells, so the row can be laid out before setItems.
        return mItems == null ? 0 : mItems.size();
    }

    @NonNull
    @Override
    public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached here because RecyclerView adds the cell itself; the parent only supplies
        // layout params.
        return new CellHolder(LayoutInflater.from(mContext).inflate(R.layout.menu_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder holder, int position) {
        final MenuItem item = mItems.get(position);
        holder.icon.setImageResource(item.iconResId);
        holder.title.setText(item.title);
        // Each bind replaces the cell's click listener, so a recycled cell reports the item it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener is read at click time, so a listener set after binding still applies
                // to cells already shown.
                if (mListener != null) {
                    mListener.onItemClick(item);
                }
            }
        });
    }

    static class CellHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        CellHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.itemTitle);
        }
    }
}
