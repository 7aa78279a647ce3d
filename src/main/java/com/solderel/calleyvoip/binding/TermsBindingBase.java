/*
 * Holds the welcome screen's views, each passed in once by a subclass constructor and kept final,
 * together with the fields that the setters fill. The abstract setters leave storing the four
 * click listeners and the view model, and binding them to the views, to a subclass.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.solderel.calleyvoip.activities.assistant.viewmodels.TermsViewModel;

/**
 * Base of the welcome screen's binding: four action texts, the terms and privacy text beside the
 * accept checkbox, and the top bar container; one click listener per action and the terms view
 * model.
 */
public abstract class TermsBindingBase extends ViewDataBinding {
  public final TextView termsText;

  public final TextView privacyText;

  public final TextView cancelText;

  public final TextView dismissText;

  public final TextView termsAndPrivacy;

  public final FragmentContainerView topBarFragment;

  /**
   * Protected so the subclass's setter can store it and its binding pass can read it.
   */
  protected View.OnClickListener termsClickListener;

  protected View.OnClickListener privacyClickListener;

  protected View.OnClickListener cancelClickListener;

  protected View.OnClickListener dismissClickListener;

  protected TermsViewModel viewModel;

  /**
   * The view arguments follow the field order; a subclass must pass them in this order.
   */
  protected TermsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView termsText, TextView privacyText, TextView cancelText, TextView dismissText,
      TextView termsAndPrivacy, FragmentContainerView topBarFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsText = termsText;
    this.privacyText = privacyText;
    this.cancelText = cancelText;
    this.dismissText = dismissText;
    this.termsAndPrivacy = termsAndPrivacy;
    this.topBarFragment = topBarFragment;
  }

  public abstract void setTermsClickListener(View.OnClickListener termsClickListener);

  public abstract void setPrivacyClickListener(View.OnClickListener privacyClickListener);

  public abstract void setCancelClickListener(View.OnClickListener cancelClickListener);

  public abstract void setDismissClickListener(View.OnClickListener dismissClickListener);

  public abstract void setViewModel(TermsViewModel viewModel);
}
