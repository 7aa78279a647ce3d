/*
 * Binds a PDF viewer screen whose root holds an included wait layout, a top bar fragment container
 * and a view pager, and drives the wait layout's loading state from PdfViewerViewModel.isLoading.
 * mDirtyFlags records a loading change (0x1), a new view model (0x2) or a full refresh (0x4).
 * executeBindings reads the LiveData, observes it in slot 0 and passes its value to the wait
 * layout. It then runs the wait layout's own pending bindings in the same pass.
 */
package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.main.files.pdf.PdfViewerViewModel;

public class PdfViewerBinding extends PdfViewerBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The wait_layout include sits inside the root view (slot 0) and maps to slot 1; the top
        // bar and pager are found by id at slots 2 and 3.
        sIncludes.setIncludes(0, new String[] {"wait_layout"}, new int[] {1}, new int[] {R.layout.wait_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar_fragment, 2);
        sViewsWithIds.put(R.id.pdf_view_pager, 3);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final WaitLayoutBinding waitLayout;
    @NonNull
    private final RelativeLayout rootLayout;

    public PdfViewerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PdfViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData slot, used for isLoading.
        super(bindingComponent, root, 1
            , (ViewPager2) bindings[3]
            , (FragmentContainerView) bindings[2]
            );
        this.waitLayout = (WaitLayoutBinding) bindings[1];
        // Links the included wait layout to this binding as its parent binding.
        setContainedBinding(this.waitLayout);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include with its own pending work also counts, because executeBindings runs it.
        if (waitLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so a full refresh reaches every view.
        waitLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLoading(MutableLiveData<Boolean> IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included layout observe its own LiveData under the same
        // lifecycle.
        waitLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 111 is the variable id matched here and reported by setViewModel.
        if (111 == variableId) {
            setViewModel((PdfViewerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PdfViewerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> vmIsLoading = null;
        Boolean vmIsLoadingGet = null;
        PdfViewerViewModel vm = mViewModel;

        // 0x7 covers all three bits, so any change re-reads isLoading. With a null view model or
        // LiveData, null is registered in slot 0 and null is passed to setLoading.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.isLoading
                    vmIsLoading = vm.isLoading();
                }
                updateLiveDataRegistration(0, vmIsLoading);

                // read vm.isLoading.get()
                if (vmIsLoading != null) {
                    vmIsLoadingGet = vmIsLoading.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            waitLayout.setLoading(vmIsLoadingGet);
        }
        // Runs outside the dirty check so the include's own pending changes are applied even when
        // this binding had none.
        executeBindingsOn(waitLayout);
    }
}
