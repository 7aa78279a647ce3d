package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.settings.viewmodels.AccountViewModel;

/**
 * Base for an account row. It exposes no views and holds only the stored view model.
 */
public abstract class ItemBaseBinding extends ViewDataBinding {

    protected AccountViewModel mViewModel;

    protected ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
