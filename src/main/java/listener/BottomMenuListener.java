package listener;

import model.MenuItem;

/**
 * Taps in a StandardBottomMenu: a cell, or the cancel button.
 */
public interface BottomMenuListener {

    void onItemClick(MenuItem item);

    /**
     * Called for the cancel button. No item is passed.
     */
    void onCancelClick();
}
