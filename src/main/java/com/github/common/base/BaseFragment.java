package com.github.common.base;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: a key event the hosting activity hands on is not consumed unless a
 * fragment overrides dispatchKeyEvent.
 */
public class BaseFragment extends Fragment {

    public boolean dispatchKeyEvent(KeyEvent event) {
        // false means not consumed; override and return true to consume the event.
        return false;
    }
}
