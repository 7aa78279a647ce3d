/*
 * Holds the views of a video screen, a fragment container and a VideoView under a RelativeLayout
 * root, and binds no data to them. It observes no LiveData (0 local fields), so onFieldChange
 * always returns false and executeBindings only clears the dirty flags.
 */
package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.main.video.viewmodels.VideoFragmentViewModel;

public class VideoFragmentBindingImpl extends VideoFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes =
          null;
  /**
   * Both views have ids but no expressions. Slots 1 and 2 are passed to the base class as the
   * fragment container and the VideoView.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_bar_fragment, 1);
    sViewsWithIds.put(R.id.video_view, 2);
  }
  @NonNull
  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  public VideoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private VideoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (android.widget.VideoView) bindings[2]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
      // Bit 0x2 is the full-refresh flag. Because executeBindings writes no views, its only effect
      // is that hasPendingBindings reports true until the next bind.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (111 == variableId) {
      setViewModel((VideoFragmentViewModel) variable);
    } else
    {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable VideoFragmentViewModel ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
