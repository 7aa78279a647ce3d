/*
 * Binds a settings row, made of a root layout, a material switch and title and subtitle texts, to
 * five variables: presenter, title, subtitle, checked and enabled. Each setter stores its value,
 * sets a dirty bit and requests a rebind; executeBindings applies only the parts whose masks
 * match. The switch is two-way: a user toggle first reaches the presenter through
 * onCheckedToggled. The inverse callback then writes the new state back through setChecked, which
 * notifies the parent only when the value actually changed.
 */
package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.main.settings.SpinnerViewModel;
import com.solderel.calleyvoip.binding.callback.CheckedChangeListener;
import com.solderel.calleyvoip.utils.BindingAdapters;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class SettingSwitchBinding extends SettingsWidgetSwitchBinding implements CheckedChangeListener.CheckedChangeHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    // Two-way binding: writes the switch state back into the checked variable
    private InverseBindingListener checkedChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = settingSwitch.isChecked();
            // localize variables for thread safety
            SettingSwitchBinding binding = SettingSwitchBinding.this;
            Boolean isChecked = binding.mChecked;
            // binding != null
            boolean bindingJavaLangObjectNull = false;



            bindingJavaLangObjectNull = (binding) != (null);
            if (bindingJavaLangObjectNull) {


                // Writing back through the public setter keeps the stored value, the dirty bit and
                // the parent notification on one path; the rebind that follows pushes the same
                // value back to the switch.
                binding.setChecked(callbackArg_0);
            }
        }
    };
    /**
     * Bits: 0x1 presenter, 0x2 title, 0x4 checked, 0x8 subtitle, 0x10 enabled, 0x20 full refresh.
     * Higher bits are only set on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1;
    public SettingSwitchBinding(DataBindingComponent bindingComponent, View root) {
        // Four tagged views are mapped by their tags into bindings[0] to bindings[3]; index 0 is
        // the root layout and index 1 the switch.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local field slots: nothing observable is registered, so onFieldChange always returns
        // false and only the setters trigger rebinds.
        super(bindingComponent, root, 0
                , (SwitchMaterial) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.settingSwitch.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        this.checkedChangeListener = new CheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings includes 0x20, so a full refresh recomputes all parts
            // and also installs the listeners and the focus target, which only this bit triggers.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; unknown ids return
        // false.
        if (58 == variableId) {
            setPresenter((SpinnerViewModel) variable);
        }
        else if (99 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (19 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (105 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (36 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(Boolean checked) {
        // Only a new value is told to the parent's two-way binding; an unchanged one would be
        // written back to the parent and pushed here again on every rebind.
        boolean changed = !java.util.Objects.equals(this.mChecked, checked);
        this.mChecked = checked;
        // The dirty bit and rebind happen even for an unchanged value, so the switch is re-synced
        // either way.
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        if (changed) {
            notifyPropertyChanged(19);
        }
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.mEnabled = enabled;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setPresenter(SpinnerViewModel presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public final void onCheckedToggled(int id, CompoundButton button, boolean isChecked) {

        SpinnerViewModel presenterObj = mPresenter;
        boolean presenterObjJavaLangObjectNull = false;



        presenterObjJavaLangObjectNull = (presenterObj) != (null);
        // With no presenter set, toggles are not forwarded, but the inverse callback still updates
        // mChecked.
        if (presenterObjJavaLangObjectNull) {




            presenterObj.onCheckedChanged(isChecked);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking the flags and clearing them under the lock lets a setter that runs during
            // this pass schedule another one.
            this.dirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.Boolean checked = mChecked;
        java.lang.String subtitle = mSubtitle;
        java.lang.Boolean enabled = mEnabled;
        int subtitleRootLayoutVISIBLERootLayoutGONE = 0;
        boolean titleNotNullAndTitleLengthGreaterThanInt00 = false;
        int titleRootLayoutVISIBLERootLayoutGONE = 0;
        boolean checkedBoolean = false;
        boolean subtitleNotNullAndSubtitleLengthGreaterThanInt00 = false;
        boolean enabledNull = false;
        boolean enabledBoolean = false;

        if ((dirtyFlags & 0x22L) != 0) {



                // Example: a null or empty title gives false and hides the title view with GONE; a
                // one-character title gives true and shows it.
                if (title != null) {

                    titleNotNullAndTitleLengthGreaterThanInt00 = (title.length()) > (0);
                }
            if((dirtyFlags & 0x22L) != 0) {
                if(titleNotNullAndTitleLengthGreaterThanInt00) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                titleRootLayoutVISIBLERootLayoutGONE = (titleNotNullAndTitleLengthGreaterThanInt00) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // A null checked value leaves checkedBoolean false, so the switch shows as off.
                if(checked != null) {
                    // read checked.booleanValue()
                    checkedBoolean = ViewDataBinding.safeUnbox(checked);
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {



                // Same rule as the title: a null or empty subtitle hides the subtitle view.
                if (subtitle != null) {
                    // read subtitle.length()
                    subtitleNotNullAndSubtitleLengthGreaterThanInt00 = (subtitle.length()) > (0);
                }
            if((dirtyFlags & 0x28L) != 0) {
                if(subtitleNotNullAndSubtitleLengthGreaterThanInt00) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                subtitleRootLayoutVISIBLERootLayoutGONE = (subtitleNotNullAndSubtitleLengthGreaterThanInt00) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                enabledNull = (enabled) == (null);
            if((dirtyFlags & 0x30L) != 0) {
                if(enabledNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // a missing enabled value counts as enabled
            enabledBoolean = (enabledNull) ? (true) : (enabled);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // One enabled state is applied to the root, the switch and both texts, so all four
            // always agree.
            this.rootLayout.setEnabled(enabledBoolean);
            this.settingSwitch.setEnabled(enabledBoolean);
            this.titleView.setEnabled(enabledBoolean);
            this.subtitleView.setEnabled(enabledBoolean);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // Set once on a full refresh, passing the root layout together with the switch's
                // view id.
                BindingAdapters.setFocusTarget(this.rootLayout, R.id.setting_switch);

            // The library adapter installs one change listener that calls checkedChangeListener
            // first and then checkedChangedCallback, so the presenter sees a toggle before
            // mChecked is written back.
            CompoundButtonBindingAdapter.setListeners(this.settingSwitch, checkedChangeListener, checkedChangedCallback);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // The adapter calls setChecked on the switch only when its state differs, so
                // re-pushing the current value does not fire the listeners again.
                CompoundButtonBindingAdapter.setChecked(this.settingSwitch, checkedBoolean);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, title);

            this.titleView.setVisibility(titleRootLayoutVISIBLERootLayoutGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, subtitle);

            this.subtitleView.setVisibility(subtitleRootLayoutVISIBLERootLayoutGONE);
        }
    }
}
