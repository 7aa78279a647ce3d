/*
 * Binds one call entry through HeldVariablesBinding: setItem stores the view model and calls
 * variableChanged, which marks the binding dirty, notifies listeners and requests a rebind. The
 * later executeBindings calls bindViews, which copies the item's icon, colour and subtitle into
 * the views, or 0 and null when no item is set.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solderel.calleyvoip.activities.main.history.detail.CallViewModel;
import com.solderel.calleyvoip.utils.BindingAdapters;

/**
 * Binding of one call in the call history detail screen (CallDetailBinding's entries): the
 * call's icon in its colour and when it was made.
 */
public class HistoryDetailCellBinding extends HeldVariablesBinding {

    @NonNull
    private final ImageView icon;
    @NonNull
    private final TextView subtitleText;
    @Nullable
    private CallViewModel mItem;

    public HistoryDetailCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views; only slots 1 and 2 are kept as fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private HistoryDetailCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, bindings);
        this.icon = (ImageView) bindings[1];
        this.subtitleText = (TextView) bindings[2];
        // Marks the binding dirty so the first pass runs even before any item is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 30 is the id that BindingAdapters.setEntries gives each cell its entry under
        if (30 == variableId) {
            setItem((CallViewModel) variable);
        }
        else {
            // Any other id leaves mItem unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable CallViewModel Item) {
        this.mItem = Item;
        // Must use the same id that setVariable accepts.
        variableChanged(30);
    }

    @Override
    protected void bindViews() {
        // Read once, so all three views are bound from the same item.
        CallViewModel item = mItem;
        BindingAdapters.setIcon(this.icon, item != null ? item.getIcon() : 0);
        BindingAdapters.setColour(this.icon, item != null ? item.getColour() : 0);
        TextViewBindingAdapter.setText(this.subtitleText, item != null ? item.getSubtitle() : null);
    }
}
