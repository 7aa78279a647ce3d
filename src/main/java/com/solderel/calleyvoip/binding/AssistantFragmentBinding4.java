/*
 * Abstract data-binding base for a layout with a TextureView and a FragmentContainerView. A
 * subclass passes both views to the constructor and implements setAssistantViewModel.
 * mAssistantViewModel is protected and never assigned here, so it stays null until a subclass
 * stores a model in it.
 */
package com.solderel.calleyvoip.binding;

import android.view.TextureView;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.solderel.calleyvoip.activities.assistant.viewmodels.AssistantViewModel;

public abstract class AssistantFragmentBinding4 extends ViewDataBinding  {

    protected AssistantViewModel mAssistantViewModel;
    public final TextureView textureView;
    public final FragmentContainerView fragmentContainer;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of
     * observed fields; the two views are then fixed for the binding's lifetime.
     */
    protected AssistantFragmentBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , TextureView textureView
        , FragmentContainerView fragmentContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textureView = textureView;
        this.fragmentContainer = fragmentContainer;
    }

    public abstract void setAssistantViewModel(AssistantViewModel AssistantViewModel);

}
