package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.ProgressBar;

/**
 * Base of the wait_layout binding: the loading flag of LoadingFlagBinding over a layout that
 * holds a progress bar.
 */
public abstract class WaitLayoutBinding extends LoadingFlagBinding {

    public final ProgressBar progress;

    protected WaitLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progress
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
    }
}
