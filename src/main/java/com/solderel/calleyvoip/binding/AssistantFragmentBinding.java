package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.solderel.calleyvoip.activities.assistant.viewmodels.AssistantViewModel;

/**
 * Binding for a layout that holds a fragment container, with the assistant view model as its
 * variable. Each subclass decides whether a new assistant model triggers a rebind.
 */
public abstract class AssistantFragmentBinding extends ViewDataBinding {
   public final FragmentContainerView fragmentContainer;
   protected AssistantViewModel assistant;

   protected AssistantFragmentBinding(Object bindingComponent, View root, int localFieldCount, FragmentContainerView fragmentContainer) {
      super(bindingComponent, root, localFieldCount);
      this.fragmentContainer = fragmentContainer;
   }

   /**
    * Implementations store the model and schedule a rebind.
    */
   public abstract void setAssistant(AssistantViewModel assistant);
}
