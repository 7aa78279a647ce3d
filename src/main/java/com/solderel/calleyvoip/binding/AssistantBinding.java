/*
 * Abstract binding for a layout with three text views and a fragment container. The constructor
 * receives each one once and keeps it in a non-null final field. Its one bindable variable, an
 * AssistantState, sits in a protected field that a concrete subclass fills through
 * setAssistantState, which accepts null.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.solderel.calleyvoip.activities.assistant.viewmodels.AssistantState;

public abstract class AssistantBinding extends ViewDataBinding {


    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final FragmentContainerView fragmentContainer;

    protected AssistantState assistantState;

    protected AssistantBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText, TextView secondText, TextView thirdText, FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fragmentContainer = fragmentContainer;
    }
    public abstract void setAssistantState(@Nullable AssistantState assistantState);
}
