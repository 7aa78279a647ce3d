/*
 * Abstract binding base for a settings row with an icon and a layout. A subclass implements the
 * two setters. mClickListener and mSettingsItem are never assigned here, so they stay null until a
 * subclass's setters store values.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.items.settings.SettingsItem;

public abstract class SettingsItemBinding extends ViewDataBinding  {

    protected View.OnClickListener mClickListener;

    protected SettingsItem mSettingsItem;
    public final ImageView itemIcon;
    public final LinearLayout itemLayout;

    protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView itemIcon
        , LinearLayout itemLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemIcon = itemIcon;
        this.itemLayout = itemLayout;
    }

    public abstract void setClickListener(View.OnClickListener ClickListener);
    public abstract void setSettingsItem(SettingsItem SettingsItem);

}
