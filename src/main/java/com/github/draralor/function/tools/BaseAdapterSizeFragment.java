package com.github.draralor.function.tools;

import com.github.common.base.BaseFragment;

/**
 * Base of the tool pages in MainActivity's pager.
 */
public class BaseAdapterSizeFragment extends BaseFragment {
}
