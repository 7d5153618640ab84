/*
 * Adds a fixed gap below every RecyclerView item and also above the first one, so items are evenly
 * spaced, including at the top.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
  private int spacing;

  public SpacingItemDecoration(int spacing) {
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    outRect.bottom = spacing;
    // Layout position 0 is the first item. The others get only a bottom gap, so the gap between
    // two items is never doubled.
    if (parent.getChildLayoutPosition(view) == 0) {
      outRect.top = spacing;
    }
  }
}
