package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.solderel.calleyvoip.activities.assistant.viewmodels.AssistantViewModel;

/**
 * Binding for a layout that holds a fragment container. Each subclass decides whether a new
 * assistant model triggers a rebind.
 */
public abstract class AssistantFragmentBinding extends ViewDataBinding {

    public final FragmentContainerView container;
    protected AssistantViewModel mAssistantModel;

    protected AssistantFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FragmentContainerView container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setAssistantModel(AssistantViewModel assistantModel);

}
