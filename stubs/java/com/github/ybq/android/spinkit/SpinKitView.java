// Stand-in for the SpinKit loading-animation view (com.github.ybq:Android-SpinKit, not served by
// Maven Central): an indeterminate ProgressBar; the app only sets its visibility.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Plain indeterminate bar; SpinKit's sprite styles are not drawn.
        setIndeterminate(true);
    }
}
