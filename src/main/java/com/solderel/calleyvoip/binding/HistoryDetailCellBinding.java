package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solderel.calleyvoip.activities.main.history.detail.CallViewModel;
import com.solderel.calleyvoip.utils.BindingAdapters;

/**
 * Binding of one call in the call history detail screen (CallDetailBinding's entries): the
 * call's icon in its colour and when it was made.
 */
public class HistoryDetailCellBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView icon;
    @NonNull
    private final TextView subtitleText;
    @Nullable
    private CallViewModel mItem;

    // 0x1: item changed, 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public HistoryDetailCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HistoryDetailCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 30 is the id that BindingAdapters.setEntries gives each cell its entry under
        if (30 == variableId) {
            setItem((CallViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable CallViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallViewModel item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setIcon(this.icon, item != null ? item.getIcon() : 0);
            BindingAdapters.setColour(this.icon, item != null ? item.getColour() : 0);
            TextViewBindingAdapter.setText(this.subtitleText, item != null ? item.getSubtitle() : null);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
