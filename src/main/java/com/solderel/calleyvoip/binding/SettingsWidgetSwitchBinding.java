package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solderel.calleyvoip.activities.main.settings.SpinnerViewModel;

/**
 * Base for a settings switch row: the switch, its title and subtitle, and the row's listener.
 * A flip of the switch notifies property 19 (checked), which a parent binds two-way.
 */
public abstract class SettingsWidgetSwitchBinding extends ViewDataBinding {

    public final SwitchMaterial settingSwitch;
    public final TextView titleView;
    public final TextView subtitleView;
    protected Boolean mChecked;
    protected Boolean mEnabled;
    protected SpinnerViewModel mPresenter;
    protected String mTitle;
    protected String mSubtitle;

    protected SettingsWidgetSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SwitchMaterial settingSwitch
            , TextView titleView
            , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingSwitch = settingSwitch;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public Boolean getChecked() {
        return mChecked;
    }

    public abstract void setChecked(Boolean checked);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setPresenter(SpinnerViewModel presenter);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);
}
