/*
 * Declares an abstract binding for an assistant input screen. Title, subtitle and action texts, a
 * fragment container and a Material TextInputLayout are fixed at construction. An
 * AssistantInputViewModel and three click listeners are kept as protected variables. Subclasses
 * implement the four setters and decide which view each listener and view-model value reaches.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.solderel.calleyvoip.activities.assistant.viewmodels.AssistantInputViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView actionText;

  public final FragmentContainerView fragmentContainer;

  public final TextInputLayout inputLayout;

  protected AssistantInputViewModel viewModel;

  protected View.OnClickListener firstClickListener;

  protected View.OnClickListener secondClickListener;

  protected View.OnClickListener thirdClickListener;

  /**
   * The five view references are taken in constructor order and stored as final fields, so the
   * same views serve this binding for its whole life. The local field count is handed to
   * ViewDataBinding for tracking observed fields.
   */
  protected TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView actionText,
      FragmentContainerView fragmentContainer, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.fragmentContainer = fragmentContainer;
    this.inputLayout = inputLayout;
  }

  public abstract void setViewModel(AssistantInputViewModel viewModel);

  public abstract void setFirstClickListener(View.OnClickListener firstClickListener);

  public abstract void setSecondClickListener(View.OnClickListener secondClickListener);

  public abstract void setThirdClickListener(View.OnClickListener thirdClickListener);
}
