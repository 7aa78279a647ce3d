/*
 * Binds one contact row, made of an avatar, two marquee text views, a status icon, a selection
 * checkbox and click handlers. Contact data comes from a CallItemViewModel, selection state from a
 * ChatViewModel, and a list position identifies the row. Setters and LiveData callbacks set bits
 * in mDirtyFlags and request a rebind, and executeBindings re-reads only the sources whose bits
 * are set. Checkbox clicks arrive in onViewClicked, which toggles this row's position in the
 * ChatViewModel. The checkbox is checked when the selected ids contain that position.
 */
package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.main.contacts.detail.CallItemViewModel;
import com.solderel.calleyvoip.activities.main.viewmodels.ChatViewModel;
import com.solderel.calleyvoip.contact.ContactInfo;
import com.solderel.calleyvoip.binding.callback.ClickListener;

import java.util.ArrayList;

public class ContactListItemBinding extends ContactItemBinding implements ClickListener.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes =
          null;
  /**
   * The right view has an id but no binding expression. It is put in slot 6 and passed to the base
   * class as a LinearLayout.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.right, 6);
  }
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  private final ImageView statusIcon;
  @NonNull
  private final CheckBox selectionCheckBox;
  /**
   * A single instance with source id 1. Checkbox clicks come back through
   * onViewClicked.
   */
  @Nullable
  private final android.view.View.OnClickListener checkClickListener;

  /**
   * Bits: 0x1 contact LiveData, 0x2 selected ids, 0x4 editing flag, 0x8 long-click listener, 0x10
   * position, 0x20 contact item, 0x40 click listener, 0x80 call item, 0x100 full refresh. Bits
   * from 0x200 up exist only on the local copy in executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ContactListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ContactListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are 3 observable local fields: 0 contact, 1 selected ids and 2 editing, matching
    // onFieldChange. Slots 1, 5, 4 and 6 become the base class's avatar, nameText, numberText and
    // right view.
    super(bindingComponent, root, 3
            , (com.solderel.calleyvoip.contact.ContactAvatarView) bindings[1]
            , (com.solderel.calleyvoip.views.MarqueeTextView) bindings[5]
            , (com.solderel.calleyvoip.views.MarqueeTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
    );
    this.avatar.setTag(null);
    this.nameText.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.statusIcon = (ImageView) bindings[2];
    this.statusIcon.setTag(null);
    this.selectionCheckBox = (CheckBox) bindings[3];
    this.selectionCheckBox.setTag(null);
    this.numberText.setTag(null);
    setRootTag(root);
    // The listener is attached to the checkbox only on a full refresh (0x100), since it stays the
    // same object for the life of the binding.
    this.checkClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  private boolean onChangeContact(MutableLiveData<ContactInfo> object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSelectedIds(MutableLiveData<ArrayList<Integer>> object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Tracks the ChatViewModel editing LiveData (field 2), which controls whether the checkbox is
   * shown.
   */
  private boolean onChangeSelected(MutableLiveData<Boolean> object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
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
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeContact((MutableLiveData<ContactInfo>) object, fieldId);
      case 1:
        return onChangeSelectedIds((MutableLiveData<ArrayList<Integer>>) object, fieldId);
      case 2:
        return onChangeSelected((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ids 60, 71, 91, 20 and 111 map to the long-click listener, position, contact item, click
    // listener and call item. Unknown ids return false, and a value of the wrong type fails the
    // cast.
    boolean variableSet = true;
    if (60 == variableId) {
      setItemLongClickListener((View.OnLongClickListener) variable);
    } else if (71 == variableId) {
      setPosition((Integer) variable);
    } else if (91 == variableId) {
      setContactItem((ChatViewModel) variable);
    } else if (20 == variableId) {
      setItemClickListener((View.OnClickListener) variable);
    } else if (111 == variableId) {
      setCallItem((CallItemViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemClickListener(@Nullable View.OnClickListener ItemClickListener) {
    this.mItemClickListener = ItemClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public void setItemLongClickListener(@Nullable View.OnLongClickListener ItemLongClickListener) {
    this.mItemLongClickListener = ItemLongClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  public void setContactItem(@Nullable ChatViewModel ContactItem) {
    this.mContactItem = ContactItem;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }

  @Override
  public void setCallItem(@Nullable CallItemViewModel CallItem) {
    this.mCallItem = CallItem;

    synchronized (this) {
      mDirtyFlags |= 0x80L;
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
    java.lang.String viewModelContactValueViewModelUserID = null;
    android.view.View.OnLongClickListener itemLongClickListener = mItemLongClickListener;
    LiveData<ContactInfo> viewModelContact = null;
    Integer position = mPosition;
    ChatViewModel contactItem = mContactItem;
    android.view.View.OnClickListener itemClickListener = mItemClickListener;
    CallItemViewModel callItem = mCallItem;
    boolean viewModelSelectedJavaUtilArrayListIntegerContainsItemPos = false;
    LiveData<ArrayList<Integer>> viewModelSelectedIds = null;
    java.lang.String viewModelUserName = null;
    int viewModelSelectedViewBOOLEANTRUEViewGONE = 0;
    LiveData<Boolean> viewModelSelected = null;
    boolean viewModelSelectedJavaLangObjectTrue = false;
    boolean viewModelUserNameLength0 = false;
    int viewModelUserNameLength0ViewVISIBLEViewGONE = 0;
    ContactInfo viewModelContactValue = null;
    boolean viewModelContactOnDisplayContact = false;
    boolean viewModelContactValueHasStatus = false;
    int viewModelContactBracesValueViewModelUserIdViewVISIBLEViewG = 0;
    ArrayList<Integer> viewModelSelectedIdsValue = null;

    // 0x136 covers both selection masks below, so neither block runs when only listeners or call
    // data changed.
    if ((dirtyFlags & 0x136L) != 0) {
      // The checkbox is checked when the selected ids contain this row's position. For example,
      // ids [2, 5] with position 5 give true. A null contact item, LiveData or list gives false.
      if ((dirtyFlags & 0x132L) != 0) {
        // read contactItem.getSelectedIds()
        viewModelSelectedIds = (contactItem != null) ? contactItem.getSelectedIds() : null;
        updateLiveDataRegistration(1, viewModelSelectedIds);
        viewModelSelectedIdsValue = ((viewModelSelectedIds != null) ? viewModelSelectedIds.getValue() : null);
        // read contactItem.getSelectedIds().getValue().contains(position)
        viewModelSelectedJavaUtilArrayListIntegerContainsItemPos = ((viewModelSelectedIdsValue != null) ? viewModelSelectedIdsValue.contains(position) : false);
      }
      // safeUnbox turns a null Boolean into false, so a null editing value hides the checkbox
      // (GONE) and true shows it.
      if ((dirtyFlags & 0x124L) != 0) {
        // read contactItem.getEditing()
        viewModelSelected = (contactItem != null) ? contactItem.getEditing() : null;
        updateLiveDataRegistration(2, viewModelSelected);
        viewModelSelectedJavaLangObjectTrue = ViewDataBinding.safeUnbox((viewModelSelected != null) ? viewModelSelected.getValue() : null);
        if ((dirtyFlags & 0x124L) != 0) {
          if(viewModelSelectedJavaLangObjectTrue) {
            dirtyFlags |= 0x4000L;
          }
          else {
            dirtyFlags |= 0x2000L;
          }
        }
        viewModelSelectedViewBOOLEANTRUEViewGONE = viewModelSelectedJavaLangObjectTrue ? View.VISIBLE : View.GONE;
      }
    }

    // Contact block, run on contact, call item or full refresh. With a null call item, field 0 is
    // registered with null, and details, name and status stay null or false.
    if ((dirtyFlags & 0x181L) != 0) {
      if (callItem != null) {
        // read callItem.getContact()
        viewModelContact = callItem.getContact();
        // read callItem.isDetailsVisible()
        viewModelContactOnDisplayContact = callItem.isDetailsVisible();
      }
      updateLiveDataRegistration(0, viewModelContact);
      if ((dirtyFlags & 0x181L) != 0) {
        if(viewModelContactOnDisplayContact) {
          dirtyFlags |= 0x10000L;
        }
        else {
          dirtyFlags |= 0x8000L;
        }
      }

      // read callItem.getContact().getValue()
      viewModelContactValue = ((viewModelContact != null) ? viewModelContact.getValue() : null);
      // getDetails feeds nameText and getName feeds numberText below. hasStatus shows the status
      // icon when true and hides it (GONE) when false.
      if((viewModelContactValue) != null) {
        viewModelUserName = viewModelContactValue.getDetails();
        viewModelContactValueViewModelUserID = viewModelContactValue.getName();
        viewModelContactValueHasStatus = viewModelContactValue.hasStatus();
      }

      if ((dirtyFlags & 0x181L) != 0) {
        if(viewModelContactValueHasStatus) {
          dirtyFlags |= 0x400L;
        }
        else {
          dirtyFlags |= 0x200L;
        }
      }
      viewModelContactBracesValueViewModelUserIdViewVISIBLEViewG = viewModelContactValueHasStatus ? View.VISIBLE : View.GONE;
    }

    // the details text is only shown when the call item asks for it and the text is not empty
    viewModelUserNameLength0 = (dirtyFlags & 0x10000L) != 0 && ((viewModelUserName != null) ? viewModelUserName.length() : 0) > 0;
    // Local bit 0x10000 is set above only when isDetailsVisible returned true, so the preceding
    // assignment already combines visibility with non-empty details; this check applies the same
    // visibility test again. For example, details "Mobile" with details visible gives VISIBLE,
    // while hidden details or an empty string give GONE.
    if ((dirtyFlags & 0x181L) != 0) {
      if (!viewModelContactOnDisplayContact) {
        viewModelUserNameLength0 = false;
      }
      if ((dirtyFlags & 0x181L) != 0) {
        if(viewModelUserNameLength0) {
          dirtyFlags |= 0x1000L;
        }
        else {
          dirtyFlags |= 0x800L;
        }
      }
      viewModelUserNameLength0ViewVISIBLEViewGONE = viewModelUserNameLength0 ? View.VISIBLE : View.GONE;
    }

    // The avatar receives the whole call item, including null. It refreshes only on a call item
    // change or a full refresh, so contact LiveData changes do not reach it.
    if ((dirtyFlags & 0x180L) != 0) {
      this.avatar.setData(callItem);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      TextViewBindingAdapter.setText(this.nameText, viewModelUserName);
      this.nameText.setVisibility(viewModelUserNameLength0ViewVISIBLEViewGONE);
      this.statusIcon.setVisibility(viewModelContactBracesValueViewModelUserIdViewVISIBLEViewG);
      TextViewBindingAdapter.setText(this.numberText, viewModelContactValueViewModelUserID);
    }
    // Click and long-click listeners are set on the whole row, and each is rewritten only when its
    // own bit or the full-refresh bit is set.
    if ((dirtyFlags & 0x140L) != 0) {
      this.rootLayout.setOnClickListener(itemClickListener);
    }
    if ((dirtyFlags & 0x108L) != 0) {
      this.rootLayout.setOnLongClickListener(itemLongClickListener);
    }
    if ((dirtyFlags & 0x100L) != 0) {
      this.selectionCheckBox.setOnClickListener(this.checkClickListener);
    }
    if ((dirtyFlags & 0x124L) != 0) {
      this.selectionCheckBox.setVisibility(viewModelSelectedViewBOOLEANTRUEViewGONE);
    }
    if ((dirtyFlags & 0x132L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.selectionCheckBox, viewModelSelectedJavaUtilArrayListIntegerContainsItemPos);
    }
  }

  @Override
  public final void onViewClicked(int sourceId , View callbackArg_0) {
    // The position and contact item are read at click time, not at bind time, so a row that has
    // been rebound toggles its current position. sourceId is not examined; the only listener
    // created here uses 1. With a null contact item the click does nothing.
    final Integer view_position = mPosition;
    final ChatViewModel view_contactItem = mContactItem;
    boolean contactItemJavaLangObjectNull = false;

    contactItemJavaLangObjectNull = (view_contactItem) != (null);
    if (contactItemJavaLangObjectNull) {

      view_contactItem.toggleSelection(view_position);
    }
  }
}
