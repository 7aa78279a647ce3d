/*
 * Drives a settings list row from values set on it: each setter stores its value in an inherited
 * field, ORs a dirty bit through dirty, and the pass copies the marked values to the label, the
 * value text and the spinner. Items become a fresh ArrayAdapter, and a stored index is applied
 * only when it fits the items and differs from what the spinner shows. User choices go the other
 * way, from the spinner's item-selected listener to the view model's onListValueChanged.
 */
package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solderel.calleyvoip.activities.main.settings.SpinnerViewModel;

import java.util.ArrayList;

/**
 * Binds a settings list row: its title, a spinner of the items showing the selected one, and the
 * selected value (shown only with details). Each choice in the spinner goes to the view model.
 */
public class SettingsWidgetListBinding extends SpinnerTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    /**
     * Created once and attached on a full rebind; it reads the view model at each selection, so a
     * later setViewModel applies without a new pass.
     */
    private final AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // A choice with no view model is dropped.
            SpinnerViewModel viewModel = SettingsWidgetListBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.onListValueChanged(position);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };
    /**
     * Bits: 0x1 title, 0x2 show details, 0x4 selected value, 0x8 selected index, 0x10 items,
     * 0x20 full rebind.
     */
    private long mDirtyFlags = -1L;

    public SettingsWidgetListBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the row's LinearLayout; slots 1 to 3, two TextViews and the Spinner, go
        // to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SettingsWidgetListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Spinner) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.spinner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, but every mask in executeBindings includes 0x20, so
            // one pass refreshes all views, the adapter and the listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the title (99) and view model (111) are reachable by id; show details, selected
        // value and index, and items must be set by calling their setters.
        if (99 == variableId) {
            setTitle((String) variable);
        } else if (111 == variableId) {
            setViewModel((SpinnerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bits pile up until the pass: setItems then setSelectedIndex leave 0x18, and one pass
     * rebuilds the adapter and then selects.
     */
    private void dirty(long flag) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(99);
        dirty(0x1L);
    }

    @Override
    public void setShowDetails(Boolean showDetails) {
        this.showDetails = showDetails;
        dirty(0x2L);
    }

    @Override
    public void setViewModel(SpinnerViewModel viewModel) {
        // Read when an item is chosen; no view shows it.
        this.viewModel = viewModel;
        notifyPropertyChanged(111);
    }

    @Override
    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        dirty(0x4L);
    }

    @Override
    public void setSelectedIndex(Integer selectedIndex) {
        this.selectedIndex = selectedIndex;
        dirty(0x8L);
    }

    @Override
    public void setItems(ArrayList<String> items) {
        this.items = items;
        dirty(0x10L);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, title);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, selectedValue);
            // A null showDetails unboxes to false, so the value text is hidden until details are
            // turned on.
            this.valueText.setVisibility(ViewDataBinding.safeUnbox(showDetails) ? View.VISIBLE : View.GONE);
        }
        // New items replace the adapter, so the selection is applied again after them.
        if ((dirtyFlags & 0x30L) != 0) {
            if (items != null) {
                // A new adapter each time, built on the row's context with the platform's stock
                // spinner layouts; a null list removes the adapter.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getRoot().getContext(), android.R.layout.simple_spinner_item, items);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                this.spinner.setAdapter(adapter);
            } else {
                this.spinner.setAdapter(null);
            }
        }
        // Only a new selection is set, so that the spinner reports no choice the user did not make.
        if ((dirtyFlags & 0x38L) != 0 && selectedIndex != null && items != null && selectedIndex >= 0 && selectedIndex < items.size()
                && selectedIndex != this.spinner.getSelectedItemPosition()) {
            // Example: items A, B, C with selectedIndex 2 and position 0 select C; index 3 is
            // skipped as 3 is not below size 3, and so is a null index or null items.
            this.spinner.setSelection(selectedIndex);
        }
        // Attached last in the pass, after the adapter and selection are in place.
        if ((dirtyFlags & 0x20L) != 0) {
            this.spinner.setOnItemSelectedListener(itemSelectedListener);
        }
    }
}
