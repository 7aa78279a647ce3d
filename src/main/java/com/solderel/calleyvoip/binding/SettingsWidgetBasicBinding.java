/*
 * Holds a settings row's title and subtitle views, fixed at construction, and the title, subtitle
 * and presenter values that concrete bindings store through the abstract setters.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.settings.SpinnerViewModel;

/**
 * Base for a basic settings row: a title and a subtitle that the row's listener hears a tap on.
 */
public abstract class SettingsWidgetBasicBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Written by the subclass's setters; the base class only keeps them, protected, for subclasses
     * to read.
     */
    protected String mTitle;
    protected String mSubtitle;
    protected SpinnerViewModel mPresenter;

    protected SettingsWidgetBasicBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleView
            , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setPresenter(SpinnerViewModel presenter);
}
