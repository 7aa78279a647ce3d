/*
 * Abstract binding for the contact sync account picker fragment layout. It exposes the layout's
 * list view and a click listener variable, and has static factories that inflate that layout
 * through the data binding library.
 */
package com.solderel.calleyvoip.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.R;

public abstract class ContactSyncAccountPickerFragmentBinding extends ViewDataBinding {

    public final ListView listView;
    protected View.OnClickListener mClickListener;

    protected ContactSyncAccountPickerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ListView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * Uses the default binding component. The generic inflateInternal result is returned as this
     * type, so the binding created for this layout must extend this class.
     */
    public static ContactSyncAccountPickerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContactSyncAccountPickerFragmentBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.contact_sync_account_picker_fragment, root, attachToRoot, bindingComponent);
    }

}
