/*
 * Abstract binding for an item layout with no exposed views that only holds a CallViewModel from
 * the history detail package as its view model.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.history.detail.CallViewModel;

public abstract class MainItemBaseBinding extends ViewDataBinding {

    protected CallViewModel mViewModel;

    protected MainItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
