/*
 * Binds an email-validation screen to an AssistantViewModel through a bit set of pending work.
 * setAssistant, invalidateAll and the LiveData change callbacks each OR a bit into mDirtyFlags and
 * ask for a rebind. executeBindings later snapshots and clears those bits and updates only the
 * views whose inputs changed. The isLoading and title LiveData are observed as local fields 0 and
 * 1, and onFieldChange routes their changes back by that index. The included wait layout is driven
 * as a child binding: invalidation, pending checks, lifecycle owner and execution are all
 * forwarded to it.
 */
package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.assistant.viewmodels.AssistantViewModel;
import com.solderel.calleyvoip.binding.callback.ClickListener;

/**
 * Binds the email account validation layout to an AssistantViewModel. It drives a title text, a
 * click on mboundView4 that runs onActionClicked, and an included wait layout that shows the
 * loading state.
 */
public class AssistantEmailAccountValidationFragmentBinding extends AssistantFragmentBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor and attached only on a full rebind (flag 8), since it always
     * calls back into onViewClicked and never changes.
     */
    private final View.OnClickListener mCallback15;
    // Bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1;
    private final TextView mboundView2;
    private final RelativeLayout mboundView3;
    private final TextView mboundView4;
    private final WaitLayoutBinding mboundView5;

    /**
     * Flag 1 marks isLoading dirty. Only fieldId 0, a change of the LiveData value itself, counts;
     * any other id returns false so no rebind is requested.
     */
    private boolean onChangeAssistantIsLoading(MutableLiveData<Boolean> x, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same contract as the loading handler, with flag 2 for the title.
     */
    private boolean onChangeAssistantTitle(MutableLiveData<String> x, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    static {
        // The included wait_layout sits under the view at binding index 0 and is stored in slot 3,
        // which the private constructor reads back as a WaitLayoutBinding.
        sIncludes.setIncludes(0, new String[]{"wait_layout"}, new int[]{3}, new int[]{R.layout.wait_layout});
        sViewsWithIds = new SparseIntArray();
        // top_bar_fragment has an id but no binding expression; slot 4 is handed to the superclass
        // as its FragmentContainerView.
        sViewsWithIds.put(R.id.top_bar_fragment, 4);
    }

    public AssistantEmailAccountValidationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots, indices 0 to 4, which are exactly the indices the private
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AssistantEmailAccountValidationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the observer slots 0 and 1 used by
        // updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 2, (FragmentContainerView) bindings[4]);
        this.mboundView2 = (TextView) bindings[1];
        // Clears the tag mapBindings used to locate the view.
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[0];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[2];
        this.mboundView4.setTag(null);
        this.mboundView5 = (WaitLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView5);
        setRootTag(root);
        this.mCallback15 = new ClickListener(this, 1);
        // Schedules the first full bind so every view is set before it is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 8 alone triggers every branch in executeBindings, because the masks 13, 14 and
            // 15 all contain it.
            this.mDirtyFlags = 8;
        }
        // Invalidates the included layout too, so it rebinds in the same pass.
        this.mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (this.mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 111 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (111 == variableId) {
            setAssistant((AssistantViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAssistant(AssistantViewModel assistant) {
        this.assistant = assistant;
        synchronized (this) {
            // Flag 4 makes both the loading and the title branch re-read their LiveData from the
            // new view model, because 13 and 14 both contain 4.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAssistantIsLoading((MutableLiveData) variable, fieldId);
            case 1:
                return onChangeAssistantTitle((MutableLiveData) variable, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the wait layout observe its own LiveData under the same
        // lifecycle.
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onViewClicked(int n, View view) {
        AssistantViewModel assistantViewModel = this.assistant;
        if (assistantViewModel != null) {
            assistantViewModel.onActionClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a change arriving during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AssistantViewModel assistantViewModel = this.assistant;
        String str = null;
        Boolean assistantIsLoading = null;
        if ((15 & dirtyFlags) != 0) {
            String assistantTitleValue = null;
            // Mask 13 is isLoading (1) plus assistant (4) plus full rebind (8). Example: a
            // title-only change sets 2; 2 & 13 is 0, so the loading state is left alone, while 2 &
            // 14 is nonzero and the text is updated.
            if ((dirtyFlags & 13) != 0) {
                LiveData<Boolean> assistantIsLoading2;
                if (assistantViewModel != null) {
                    assistantIsLoading2 = assistantViewModel.getIsLoading();
                } else {
                    assistantIsLoading2 = null;
                }
                // Re-points observation to the current LiveData, or drops it when the view model
                // is null, so a replaced view model is no longer observed.
                updateLiveDataRegistration(0, assistantIsLoading2);
                if (assistantIsLoading2 != null) {
                    assistantIsLoading = assistantIsLoading2.getValue();
                } else {
                    assistantIsLoading = null;
                }
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData<String> assistantTitle;
                if (assistantViewModel != null) {
                    assistantTitle = assistantViewModel.getTitle();
                } else {
                    assistantTitle = null;
                }
                updateLiveDataRegistration(1, assistantTitle);
                if (assistantTitle != null) {
                    assistantTitleValue = assistantTitle.getValue();
                }
            }
            str = assistantTitleValue;
        }
        if ((dirtyFlags & 13) != 0) {
            // A null view model or LiveData passes a null loading value to the wait layout.
            this.mboundView5.setLoading(assistantIsLoading);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, str);
        }
        if ((dirtyFlags & 8) != 0) {
            this.mboundView4.setOnClickListener(this.mCallback15);
        }
        // Runs the included binding after setLoading so it renders the value just passed.
        ViewDataBinding.executeBindingsOn(this.mboundView5);
    }
}
