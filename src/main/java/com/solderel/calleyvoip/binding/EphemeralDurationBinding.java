/*
 * Binds a panel with two clickable images and a duration list. The primary listener goes on
 * imageView, the secondary listener on actionButton, and the presenter's durations LiveData fills
 * durationList through BindingAdapters.setEntries with the chat_room_ephemeral_duration_cell
 * layout. Setters and the durations observer mark bits in mDirtyFlags and request a rebind, and
 * executeBindings then applies only the parts whose bits are set.
 */
package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.main.chat.viewmodels.EphemeralDurationEntry;
import com.solderel.calleyvoip.activities.main.chat.viewmodels.DialerPresenter;
import com.solderel.calleyvoip.utils.BindingAdapters;

import java.util.ArrayList;

public class EphemeralDurationBinding extends ImageLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes =
          null;
  /**
   * top_bar has an id but no expression. It lands in slot 4 and is passed to the base class as a
   * LinearLayout.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_bar, 4);
  }
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  private final ImageView actionButton;
  @NonNull
  private final LinearLayout durationList;

  /**
   * Bits: 0x1 durations LiveData, 0x2 primary listener, 0x4 secondary listener, 0x8 presenter,
   * 0x10 full refresh.
   */
  private long mDirtyFlags = -1L;

  public EphemeralDurationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private EphemeralDurationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one observable field (id 0, the durations LiveData), and slot 1 becomes the base
    // class's imageView.
    super(bindingComponent, root, 1, (android.widget.ImageView) bindings[1]
      , (android.widget.LinearLayout) bindings[4]
      );
    this.imageView.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actionButton = (ImageView) bindings[2];
    this.actionButton.setTag(null);
    this.durationList = (LinearLayout) bindings[3];
    this.durationList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onChangeDurations(MutableLiveData<ArrayList<EphemeralDurationEntry>> object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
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
      // The full-refresh bit 0x10 is in all three masks, so both listeners and the list are
      // applied again.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeDurations((MutableLiveData<ArrayList<EphemeralDurationEntry>>) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 10, 109 and 111 select the primary listener, the secondary listener and the presenter.
    // Other ids return false, and a value of the wrong type fails the cast.
    if (10 == variableId) {
      setPrimaryClickListener((View.OnClickListener) variable);
    } else if (109 == variableId) {
      setSecondaryClickListener((View.OnClickListener) variable);
    } else if (111 == variableId) {
      setPresenter((DialerPresenter) variable);
    } else
    {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPrimaryClickListener(@Nullable View.OnClickListener PrimaryClickListener) {
    this.mPrimaryClickListener = PrimaryClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setSecondaryClickListener(@Nullable View.OnClickListener SecondaryClickListener) {
    this.mSecondaryClickListener = SecondaryClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(109);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable DialerPresenter Presenter) {
    this.mPresenter = Presenter;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(111);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener primaryClickListener = mPrimaryClickListener;
    View.OnClickListener secondaryClickListener = mSecondaryClickListener;
    DialerPresenter presenter = mPresenter;
    LiveData<ArrayList<EphemeralDurationEntry>> presenterDurations = null;
    ArrayList<EphemeralDurationEntry> presenterDurationsValue = null;

    // Runs on durations, presenter or full refresh (0x19). A null presenter registers null at
    // field 0 and passes a null list to setEntries. A new presenter moves the observation to its
    // own durations LiveData.
    if ((dirtyFlags & 0x19L) != 0) {
      if (presenter != null) {
        // read presenter.getDurations()
        presenterDurations = presenter.getDurations();
      }
      // read presenter.getDurations().getValue()
      updateLiveDataRegistration(0, presenterDurations);
      presenterDurationsValue = ((presenterDurations != null) ? presenterDurations.getValue() : null);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      this.imageView.setOnClickListener(primaryClickListener);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.actionButton.setOnClickListener(secondaryClickListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      BindingAdapters.setEntries(this.durationList, presenterDurationsValue, R.layout.chat_room_ephemeral_duration_cell);
    }
  }
}
