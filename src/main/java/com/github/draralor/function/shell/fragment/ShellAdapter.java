/*
 * Lists TabEntity titles in a RecyclerView with one highlighted row. The selection is tracked
 * twice: selectedPosition, an adapter index applied when rows bind, and selectedView, the row last
 * painted, which is repainted when the selection moves. Row taps report the position and move the
 * highlight. Icon taps report a delete, remove the entry from the list given to setEntities and
 * redraw every row. setEntities and setItemListener must be called before rows are tapped.
 */
package com.github.draralor.function.shell.fragment;

import app.binding.ToolbarItemBinding;
import app.res.ResourceIds;
import app.res.ViewResourceIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.draralor.function.shell.TabEntity;

import java.util.List;

/**
 * The adapter is untyped, so bind casts each holder to ItemViewHolder.
 */
public class ShellAdapter extends RecyclerView.Adapter {
  private List<TabEntity> entities;
  private RecyclerView recyclerView;
  private int selectedPosition = 0;
  /**
   * Recycled rows can rebind to other positions, so this view may no longer show selectedPosition
   * when it is next cleared.
   */
  private View selectedView;
  private LayoutInflater inflater;
  private ItemActionListener itemListener;
  private Context context;
  
  public ShellAdapter(Context context, RecyclerView recyclerView) {
    this.context = context;
    this.recyclerView = recyclerView;
    inflater = LayoutInflater.from(context);
  }
  
  /**
   * If the target row is not laid out, the holder is null and only the index changes; the
   * highlight then appears when that row binds. For example, setSelectedPosition(5) with rows 0 to
   * 3 on screen clears the old highlight and paints none.
   */
  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
    if (selectedView != null) {
      selectedView.setBackgroundResource(ResourceIds.unselected_background);
    }
    ItemViewHolder itemHolder = (ItemViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedPosition);
    
    if (itemHolder != null) {
      itemHolder.rowView.setBackgroundResource(ResourceIds.selected_background);
      selectedView = itemHolder.rowView;
    }
  }
  
  public static interface ItemActionListener {
    void onItemClick(int position);
    
    void onItemDelete(int position);
  }
  
  public void setItemListener(ItemActionListener itemListener) {
    this.itemListener = itemListener;
  }
  
  public void setEntities(List<TabEntity> entities) {
    this.entities = entities;
  }
  
  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return entities == null ? 0 : entities.size();
  }
  
  @Override
  public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
    final ItemViewHolder itemHolder = (ItemViewHolder) holder;
    
    // Each bind resets both listeners and the background, because a recycled holder still carries
    // them from its previous position.
    TabEntity entity = entities.get(position);
    itemHolder.nameView.setText(entity.title);
    
    // 点击
    itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 切换选中
        selectedPosition = itemHolder.getBindingAdapterPosition();
        // Positions are read at tap time rather than from the bound position, so they stay correct
        // after earlier rows are removed.
        itemListener.onItemClick(itemHolder.getBindingAdapterPosition());
        if (selectedView != null) {
          selectedView.setBackgroundResource(ResourceIds.unselected_background);
        }
        itemHolder.rowView.setBackgroundResource(ResourceIds.selected_background);
        selectedView = itemHolder.rowView;
      }
    });
    
    // 删除
    itemHolder.iconView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener hears the index before the entry leaves the list.
        itemListener.onItemDelete(itemHolder.getBindingAdapterPosition());
        entities.remove(itemHolder.getBindingAdapterPosition());
        // A full refresh rebinds every row. The highlight goes to whatever row now sits at
        // selectedPosition, which removal does not shift. For example, with 3 selected, deleting 1
        // highlights the entry that was at 4.
        ShellAdapter.this.notifyDataSetChanged();
      }
    });
    
    // 默认选中
    if (position == selectedPosition) {
      selectedView = itemHolder.rowView;
      selectedView.setBackgroundResource(ResourceIds.selected_background);
    } else {
      itemHolder.rowView.setBackgroundResource(ResourceIds.unselected_background);
    }
  }
  
  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    ToolbarItemBinding binding = ToolbarItemBinding.inflate(inflater);
    return new ItemViewHolder(binding.getRoot());
  }
  
  /**
   * The background goes on the container child, while taps are caught on the whole itemView.
   */
  private static final class ItemViewHolder extends RecyclerView.ViewHolder {
    TextView nameView;
    ImageView iconView;
    View rowView;
    public ItemViewHolder(@NonNull View rootView) {
      super(rootView);
      nameView = rootView.findViewById(ViewResourceIds.title);
      iconView = rootView.findViewById(ViewResourceIds.icon);
      rowView = rootView.findViewById(ViewResourceIds.container);
    }
  }
}
