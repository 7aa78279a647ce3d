/*
 * Binds one EphemeralDurationEntry to a selectable row: executeBindings shows the entry's text
 * resource, applies the selected style to it and shows the image only when the entry is selected.
 * Clicks on the root go through a ClickListener created with callback id 1, which calls back into
 * onViewClicked and from there item.onClicked. The shared state is the item and mDirtyFlags, which
 * setItem and invalidateAll set and executeBindings takes and clears under the lock.
 */
package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.chat.viewmodels.EphemeralDurationEntry;
import com.solderel.calleyvoip.utils.BindingAdapters;

public class CounterButtonBinding extends com.solderel.calleyvoip.binding.CounterButtonBindingBase implements com.solderel.calleyvoip.binding.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No included layouts and no views looked up by id; all three views come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout layoutRoot;
    private final TextView countText;
    private final android.view.View.OnClickListener mCallback1;
    // 0x1 item, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public CounterButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CounterButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to track and only setItem or
        // invalidateAll cause a rebind.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
        );
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.countText = (TextView) bindings[1];
        this.countText.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.solderel.calleyvoip.binding.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted, and it goes to setItem; any other id returns false.
        if (30 == variableId) {
            setItem((com.solderel.calleyvoip.activities.main.chat.viewmodels.EphemeralDurationEntry) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.solderel.calleyvoip.activities.main.chat.viewmodels.EphemeralDurationEntry Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solderel.calleyvoip.activities.main.chat.viewmodels.EphemeralDurationEntry item = this.item;
        int itemTextId = 0;
        boolean itemSelected = false;
        int imageViewVisibility = 0;

        // Covers both bits, so an item change or invalidate-all rereads textId and selected.
        if ((dirtyFlags & 0x3L) != 0) {


                    // With a null item, textId stays 0 and selected stays false, so the image ends
                    // up GONE.
                    if (item != null) {
                        // read item.textId
                        itemTextId = item.getTextId();
                        // read item.selected
                        itemSelected = item.isSelected();
                    }

                // Bits 0x4 to 0x20 only mark the chosen branch in the local copy and never reach
                // mDirtyFlags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemSelected) {
                            dirtyFlags |= 0x8L;
                                    dirtyFlags |= 0x20L;
                    }
                else {
                            dirtyFlags |= 0x4L;
                                    dirtyFlags |= 0x10L;
                    }
                }

                    // read item.selected ? View.VISIBLE : View.GONE
                    imageViewVisibility = ((itemSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.layoutRoot.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.countText.setText(itemTextId);
            BindingAdapters.applySelectedStyle(this.countText, itemSelected);
            this.imageView.setVisibility(imageViewVisibility);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int callbackId, android.view.View view) {
        // item
        com.solderel.calleyvoip.activities.main.chat.viewmodels.EphemeralDurationEntry item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // True when item is not null; a click with no item does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onClicked();
        }
    }
}
