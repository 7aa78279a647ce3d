/*
 * Keeps a settings row's views in step with its title and subtitle: each setter stores a value,
 * marks its dirty bit and schedules a pass, and executeBindings copies only the marked values into
 * the views. The presenter is kept aside and read only when the row is tapped, through a
 * ClickListener attached during a full rebind.
 */
package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solderel.calleyvoip.activities.main.settings.SpinnerViewModel;
import com.solderel.calleyvoip.binding.callback.ClickListener;

/**
 * Binds a basic settings row: a title and a subtitle, each GONE when empty. A tap on the row goes
 * to the presenter with the row's title.
 */
public class SettingsWidgetBasicBindingImpl extends SettingsWidgetBasicBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    /**
     * Built with source id 1; onViewClicked ignores the id, as this is the row's only listener.
     */
    private final View.OnClickListener rowClickListener;
    /**
     * Bits: 0x1 title, 0x2 subtitle, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public SettingsWidgetBasicBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the row's LinearLayout, 1 the title and 2 the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SettingsWidgetBasicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        this.rowClickListener = new ClickListener(this, 1);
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
            // Overwrites the flags with the full-rebind bit; the title and subtitle masks both
            // include 0x4, so one pass redraws every view and attaches the row listener.
            mDirtyFlags = 0x4L;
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
        // Ids 58, 99 and 105 are presenter, title and subtitle; others return false, and a value
        // of the wrong type fails the cast.
        if (58 == variableId) {
            setPresenter((SpinnerViewModel) variable);
        } else if (99 == variableId) {
            setTitle((String) variable);
        } else if (105 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void setPresenter(SpinnerViewModel presenter) {
        // Read when the row is tapped; no view shows it.
        this.mPresenter = presenter;
        // No dirty bit and no rebind request, unlike the text setters.
        notifyPropertyChanged(58);
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // A tap with no presenter is dropped.
        SpinnerViewModel presenter = mPresenter;
        if (presenter != null) {
            // The title passes as it is, so a row with no title sends null.
            presenter.onClicked(mTitle);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags together means a setter running mid-pass sets a bit for
        // the next pass rather than being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is the title bit or full rebind. Example: setTitle("") sets 0x1, the pass writes the
        // empty text and hides the view with GONE, while 0x1 & 0x6 is 0, so the subtitle stays as
        // it was.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, mTitle);
            this.titleView.setVisibility(mTitle != null && mTitle.length() > 0 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, mSubtitle);
            this.subtitleView.setVisibility(mSubtitle != null && mSubtitle.length() > 0 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(rowClickListener);
        }
    }
}
