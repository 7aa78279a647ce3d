/*
 * Binds a terms-and-privacy screen to a TermsViewModel. Four text links take their visibility from
 * the view model and their click listeners from setters, and an accept checkbox is two-way bound
 * to the view model's accepted LiveData. Each setter or LiveData change sets a bit in iFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views whose bits are set. The checkbox's inverse listener writes user changes back into
 * the LiveData, which re-dirties the binding through onFieldChange.
 */
package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.assistant.viewmodels.TermsViewModel;

public class TermsAndPrivacyBinding extends TermsBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the two views that carry layout ids to their slots 6 and 7 in the bindings array;
   * mapBindings locates the remaining slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.top_bar_fragment, 6);
    sViewsWithIds.put(R.id.terms_and_privacy, 7);
  }
  // views
  private final RelativeLayout rootLayout;
  private final CheckBox acceptCheckBox;
  // dirty flags, all set until the first binding pass
  private long iFlags = -1L;

  public TermsAndPrivacyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Resolves 8 views into an array indexed as the private constructor reads it: 0 is the root
    // layout, 1 the checkbox, 2 to 5 the text links, 6 the top bar container and 7 the terms view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private TermsAndPrivacyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is tracked, matching the single LiveData registered at slot 0 in
    // executeBindings.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (androidx.fragment.app.FragmentContainerView) bindings[6]
        );
    this.termsText.setTag(null);
    this.privacyText.setTag(null);
    this.cancelText.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.acceptCheckBox = (android.widget.CheckBox) bindings[1];
    this.acceptCheckBox.setTag(null);
    this.dismissText.setTag(null);
    setRootTag(root);
    // Replaces the initial all-ones flags with the full-refresh bit 0x40, so the first pass
    // updates every view and installs the checkbox listener.
    invalidateAll();
  }

  /**
   * Runs when the accepted LiveData in slot 0 emits. Only field id 0 marks bit 0x1 dirty; any
   * other id reports no change.
   */
  private boolean onAcceptedChanged(androidx.lifecycle.MutableLiveData<Boolean> Accepted, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          iFlags |= 0x1L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including the full-refresh bit, means the views still lag behind their
      // variables.
      if (iFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs: 0x40 alone already satisfies every mask tested in
      // executeBindings, because each mask includes it.
      iFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
    switch (localFieldId) {
      case 0 :
        return onAcceptedChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }


  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Dispatches by variable id to the typed setter. An unknown id returns false, and a value of
    // the wrong type fails the cast with ClassCastException.
    boolean variableSet = true;
      if (29 == variableId) {
      setPrivacyClickListener((android.view.View.OnClickListener) variable);
    }
    else if (2 == variableId) {
      setTermsClickListener((android.view.View.OnClickListener) variable);
    }
    else if (78 == variableId) {
      setDismissClickListener((android.view.View.OnClickListener) variable);
    }
    else if (111 == variableId) {
      setViewModel((TermsViewModel) variable);
    }
    else if (42 == variableId) {
      setCancelClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTermsClickListener(android.view.View.OnClickListener TermsClickListener) {
    // Each setter stores its value, marks its own bit (here 0x4), announces the change under the
    // same id that setVariable uses, and schedules a rebind. Setting only this listener lets
    // executeBindings pass just the 0x44 check, so only termsText's click listener is touched.
    this.termsClickListener = TermsClickListener;
    synchronized(this) {
      iFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setPrivacyClickListener(android.view.View.OnClickListener PrivacyClickListener) {
    this.privacyClickListener = PrivacyClickListener;
    synchronized(this) {
      iFlags |= 0x2L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  @Override
  public void setCancelClickListener(android.view.View.OnClickListener CancelClickListener) {
    this.cancelClickListener = CancelClickListener;
    synchronized(this) {
      iFlags |= 0x20L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }
  @Override
  public void setDismissClickListener(android.view.View.OnClickListener DismissClickListener) {
    this.dismissClickListener = DismissClickListener;
    synchronized(this) {
      iFlags |= 0x8L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }
  @Override
  public void setViewModel(TermsViewModel ViewModel) {
    // Bit 0x10 feeds both the visibility block and the accepted LiveData block. Swapping the view
    // model therefore refreshes both groups and re-registers the observer.
    this.viewModel = ViewModel;
    synchronized(this) {
      iFlags |= 0x10L;
    }
    notifyPropertyChanged(111);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags together under the lock means a setter running during this
    // pass sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = iFlags;
      iFlags = 0;
    }
    android.view.View.OnClickListener privacyClickListener = this.privacyClickListener;
    android.view.View.OnClickListener termsClickListener = this.termsClickListener;
    android.view.View.OnClickListener dismissClickListener = this.dismissClickListener;
    TermsViewModel viewModel = this.viewModel;
    android.view.View.OnClickListener cancelClickListener = this.cancelClickListener;
    boolean viewModelAccepted = false;
    boolean viewModelNotAccepted = false;
    int viewModelTermsVisibility = 0;
    int viewModelPrivacyVisibility = 0;
    int viewModelCancelVisibility = 0;
    int viewModelDismissVisibility = 0;
    androidx.lifecycle.MutableLiveData<Boolean> viewModelAccepted1 = null;

    // The mask 0x51 covers a full refresh, a new view model or a new accepted value. An accepted
    // change alone (0x1) skips the visibility work below, because it fails the 0x50 test.
    if (((dirtyFlags & 0x51L) != 0)) {
      if (((dirtyFlags & 0x50L) != 0)) {
        boolean viewModelTermsVisible = false;
        boolean viewModelCancelVisible = false;
        boolean viewModelPrivacyVisible = false;
        boolean viewModelDismissVisible = false;

        // With a null view model every visible flag stays false, so all four texts become GONE.
        if (viewModel != null) {
          viewModelTermsVisible = viewModel.isTermsVisible();
          viewModelCancelVisible = viewModel.isCancelVisible();
          viewModelPrivacyVisible = viewModel.isPrivacyVisible();
          viewModelDismissVisible = viewModel.isDismissVisible();
        }
        if((dirtyFlags & 0x50L) != 0) {
          if (viewModelTermsVisible) {
              dirtyFlags |= 0x400L;
          }
          else {
              dirtyFlags |= 0x200L;
          }
        }
        if((dirtyFlags & 0x50L) != 0) {
          if (viewModelCancelVisible) {
              dirtyFlags |= 0x1000L;
          }
          else {
              dirtyFlags |= 0x800L;
          }
        }
        if((dirtyFlags & 0x50L) != 0) {
          if (viewModelPrivacyVisible) {
              dirtyFlags |= 0x4000L;
          }
          else {
              dirtyFlags |= 0x2000L;
          }
        }
        if((dirtyFlags & 0x50L) != 0) {
          if (viewModelDismissVisible) {
              dirtyFlags |= 0x100L;
          }
          else {
              dirtyFlags |= 0x80L;
          }
        }
        viewModelTermsVisibility = ((viewModelTermsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        viewModelCancelVisibility = ((viewModelCancelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        viewModelPrivacyVisibility = ((viewModelPrivacyVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        viewModelDismissVisibility = ((viewModelDismissVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }

      if (viewModel != null) {
        // read viewModel.getAccepted()
        viewModelAccepted1 = viewModel.getAccepted();
      }

      // Observes the current accepted LiveData in slot 0, replacing any earlier one; passing null
      // stops observing.
      updateLiveDataRegistration(0, viewModelAccepted1);

      // read true.equals(viewModel.getAccepted().getValue())
      viewModelAccepted = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAccepted1 != null ? viewModelAccepted1.getValue() : null);
      // safeUnbox turns a null or unset value into false, so accepted reads false until the
      // LiveData holds true. With a null value, the texts end up disabled and the checkbox enabled
      // and unchecked.
      viewModelNotAccepted = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelAccepted);
    }
    if (((dirtyFlags & 0x51L)) != 0) {
      this.termsText.setEnabled(viewModelAccepted);
      this.privacyText.setEnabled(viewModelAccepted);
      this.cancelText.setEnabled(viewModelAccepted);
      // The checkbox is enabled only while not accepted. Once the user checks it, the next pass
      // disables it, so it can no longer be toggled by touch.
      this.acceptCheckBox.setEnabled(viewModelNotAccepted);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.acceptCheckBox, viewModelAccepted);
      this.dismissText.setEnabled(viewModelAccepted);
    }
    if (((dirtyFlags & 0x50L)) != 0) {
      this.termsText.setVisibility(viewModelTermsVisibility);
      this.privacyText.setVisibility(viewModelPrivacyVisibility);
      this.cancelText.setVisibility(viewModelCancelVisibility);
      this.dismissText.setVisibility(viewModelDismissVisibility);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      this.termsText.setOnClickListener(termsClickListener);
    }
    if ((dirtyFlags & 0x42L) != 0) {
      this.privacyText.setOnClickListener(privacyClickListener);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      this.cancelText.setOnClickListener(cancelClickListener);
    }
    // The inverse listener never changes, so it is installed only on a full refresh.
    if ((dirtyFlags & 0x40L) != 0) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.acceptCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, acceptCheckedListener);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      this.dismissText.setOnClickListener(dismissClickListener);
    }
  }
  // writes the checkbox state back into viewModel.getAccepted()
  private androidx.databinding.InverseBindingListener acceptCheckedListener = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
        boolean checkedValue = acceptCheckBox.isChecked();
        TermsViewModel viewModel = TermsAndPrivacyBinding.this.viewModel;
        // If the view model or its LiveData is null, the tick is dropped. Otherwise setValue
        // notifies slot 0, onAcceptedChanged sets 0x1, and the next pass enables the texts.
        if (viewModel != null) {
          androidx.lifecycle.MutableLiveData<Boolean> viewModelAccepted = viewModel.getAccepted();
          if (viewModelAccepted != null) {
            viewModelAccepted.setValue(checkedValue);
          }
        }
    }
  };

}
