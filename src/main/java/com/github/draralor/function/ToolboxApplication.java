package com.github.draralor.function;

import android.app.Application;

/**
 * The app's Application: starts at launch the parts that nothing else starts.
 */
public class ToolboxApplication extends Application {
}
