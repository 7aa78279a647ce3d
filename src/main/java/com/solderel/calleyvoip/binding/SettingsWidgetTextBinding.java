/*
 * Setters store a value in a field inherited from InputFieldBaseBinding, OR a bit into mDirtyFlags
 * and request a rebind; executeBindings later reads and clears those flags under the lock and
 * updates only the views whose bits are set, while bit 0x100 runs every block. setVariable routes
 * four data binding ids to the setters; hint, text, input type and error are reached only through
 * their direct setters. The AfterTextListener made in the constructor calls onTextEdited, which
 * forwards each edit to the presenter.
 */
package com.solderel.calleyvoip.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.main.settings.SpinnerViewModel;
import com.solderel.calleyvoip.binding.callback.AfterTextListener;

/**
 * Binds a settings text row: a title and a subtitle (each GONE when empty), the field with its
 * text, hint, input type and error, and an enabled state (null means enabled). Each edit of the
 * text goes to the presenter.
 */
public class SettingsWidgetTextBinding extends InputFieldBaseBinding implements AfterTextListener.AfterTextHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the icon is looked up by id, into slot 5; the views in slots 0 to 4 come from the
     * layout's binding tags, which the constructor clears afterwards.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_text_icon, 5);
    }
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextViewBindingAdapter.AfterTextChanged textEditedListener;
    /**
     * Bits: 0x1 presenter, 0x2 hint, 0x4 enabled, 0x8 text, 0x10 input type, 0x20 error, 0x40
     * title, 0x80 subtitle, 0x100 full rebind.
     */
    private long mDirtyFlags = -1L;

    public SettingsWidgetTextBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array, one more than the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SettingsWidgetTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (TextInputEditText) bindings[4]
                , (TextInputLayout) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.inputLayout.setTag(null);
        this.inputEdit.setTag(null);
        setRootTag(root);
        // The source id 1 comes back as the first argument of onTextEdited, which does not read
        // it.
        this.textEditedListener = new AfterTextListener(this, 1);
        // Sets 0x100, so the first pass fills every view and attaches the text watcher.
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
            // Plain assignment rather than OR, since 0x100 already makes every block run.
            mDirtyFlags = 0x100L;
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
        // 58 presenter, 99 title, 105 subtitle, 36 enabled; any other id returns false so the
        // caller knows it was not taken.
        if (58 == variableId) {
            setPresenter((SpinnerViewModel) variable);
        } else if (99 == variableId) {
            setTitle((String) variable);
        } else if (105 == variableId) {
            setSubtitle((String) variable);
        } else if (36 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * OR keeps bits already pending; the lock pairs with the read-and-clear in executeBindings.
     */
    private void dirty(long flag) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        super.requestRebind();
    }

    @Override
    public void setPresenter(SpinnerViewModel presenter) {
        // Read when the text is edited; no view shows it.
        this.mPresenter = presenter;
        // No dirty bit is set, because executeBindings never reads the presenter.
        notifyPropertyChanged(58);
    }

    @Override
    public void setHint(String hint) {
        this.mHint = hint;
        dirty(0x2L);
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.mEnabled = enabled;
        // Enabled, title and subtitle notify their property ids; hint, text, input type and error
        // only mark dirty.
        notifyPropertyChanged(36);
        dirty(0x4L);
    }

    @Override
    public void setText(String text) {
        this.mText = text;
        dirty(0x8L);
    }

    @Override
    public void setInputType(Integer inputType) {
        this.mInputType = inputType;
        dirty(0x10L);
    }

    @Override
    public void setError(String error) {
        this.mError = error;
        dirty(0x20L);
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        notifyPropertyChanged(99);
        dirty(0x40L);
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        notifyPropertyChanged(105);
        dirty(0x80L);
    }

    @Override
    public final void onTextEdited(int sourceId, Editable text) {
        // An edit with no presenter is dropped.
        SpinnerViewModel presenter = mPresenter;
        if (presenter != null) {
            // toString hands the presenter a String copy rather than the live Editable.
            presenter.onTextValueChanged(text.toString());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Cleared before the views are touched, so a setter called during this pass sets a
            // fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x140 is the title bit 0x40 or the full-rebind bit 0x100. Example: setTitle("") sets the
        // text to empty and hides the view with GONE.
        if ((dirtyFlags & 0x140L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, mTitle);
            this.titleView.setVisibility(mTitle != null && mTitle.length() > 0 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, mSubtitle);
            this.subtitleView.setVisibility(mSubtitle != null && mSubtitle.length() > 0 ? View.VISIBLE : View.GONE);
        }
        // A null input type leaves the field's current type as it is.
        if ((dirtyFlags & 0x110L) != 0 && mInputType != null) {
            this.inputEdit.setInputType(mInputType);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.inputEdit.setHint(mHint);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            TextViewBindingAdapter.setText(this.inputEdit, mText);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.inputLayout.setError(mError);
        }
        // a missing enabled value counts as enabled
        if ((dirtyFlags & 0x104L) != 0) {
            // Example: null gives true, Boolean.TRUE gives true, Boolean.FALSE gives false.
            boolean enabled = mEnabled == null || mEnabled;
            this.rootLayout.setEnabled(enabled);
            this.titleView.setEnabled(enabled);
            this.subtitleView.setEnabled(enabled);
            this.inputEdit.setEnabled(enabled);
        }
        // The watcher is attached after the text is set, so only the user's edits reach the
        // presenter.
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only on a full rebind, so the watcher is set once per invalidateAll, not on
            // each text change.
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, textEditedListener, null);
        }
    }
}
