package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of assistant_country_picker_fragment: it binds no view. */
public class AssistantCountryPickerFragmentBinding extends RootOnlyBinding {

    public AssistantCountryPickerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
