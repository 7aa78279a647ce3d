/*
 * Binds a chat reply preview, made of a reply indicator, a clickable container, a list of reply
 * entries, a sender name and the message text, all read from a ChatMessageModel. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes those bits under the lock, re-reads only the view-model parts whose bits are set,
 * and writes the matching views. Each LiveData it reads is registered under a local field id from
 * 0 to 3, and onFieldChange maps that id back to the bit for that source. The sender name is the
 * contact's name, or the display name when the contact or its name is null.
 */
package com.solderel.calleyvoip.binding;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.main.chat.viewmodels.ChatMessageModel;
import com.solderel.calleyvoip.activities.main.chat.data.ChatMessageReplyEntry;
import com.solderel.calleyvoip.contact.ContactInfo;
import com.solderel.calleyvoip.utils.BindingAdapters;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

import org.linphone.core.ChatMessage;

public class ChatMessageReplyBinding extends ChatMessageReplyBindingBase {

  private static final ViewDataBinding.IncludedLayouts sIncludes =
          null;
  private static final SparseIntArray sViewsWithIds =
          null;
  @NonNull
  private final LinearLayout replyLayout;
  @NonNull
  private final ConstraintLayout listContainer;
  @NonNull
  private final FlexboxLayout replyItemsLayout;
  @NonNull
  private final TextView nameText;
  @NonNull
  private final TextView messageText;

  /**
   * One bit per input: 0x1 reply list, 0x2 display name, 0x4 message text, 0x8 contact, 0x10 view
   * model, 0x20 click listener, 0x40 full refresh. Bits from 0x80 up are set only on the local
   * copy inside executeBindings. The -1 start value is overwritten by invalidateAll in the
   * constructor.
   */
  private long mDirtyFlags = -1L;

  public ChatMessageReplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps six views of the inflated root into an array, indexed the way the private constructor
    // reads it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ChatMessageReplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observable local fields and matches the ids 0 to 3 used with
    // updateLiveDataRegistration and onFieldChange; bindings[1] becomes the base class's
    // replyIndicator.
    super(bindingComponent, root, 4
            , (View) bindings[1]
    );
    // Tags are cleared after mapping, setRootTag links this binding to the root, and invalidateAll
    // schedules the first full bind.
    this.replyIndicator.setTag(null);
    this.replyLayout = (LinearLayout) bindings[0];
    this.replyLayout.setTag(null);
    this.listContainer = (ConstraintLayout) bindings[2];
    this.listContainer.setTag(null);
    this.replyItemsLayout = (FlexboxLayout) bindings[3];
    this.replyItemsLayout.setTag(null);
    this.nameText = (TextView) bindings[4];
    this.nameText.setTag(null);
    this.messageText = (TextView) bindings[5];
    this.messageText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Reached through onFieldChange when the reply list registered as field 0 changes. Only fieldId
   * 0 marks bit 0x1 and returns true, which lets a rebind follow; any other fieldId is ignored.
   */
  private boolean onChangeReplyList(MutableLiveData<ArrayList<ChatMessageReplyEntry>> object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Same pattern for the display name with bit 0x2. This LiveData is registered only in a bind
   * where the contact name was null.
   */
  private boolean onChangeDisplayName(MutableLiveData<String> object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Marks bit 0x4, which re-reads the message text and also recomputes its visibility.
   */
  private boolean onChangeMessageText(MutableLiveData<Spannable> object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Marks bit 0x8, which is part of the name mask 0x5a, so the sender name is chosen again.
   */
  private boolean onChangeContact(MutableLiveData<ContactInfo> object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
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
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeReplyList((MutableLiveData<ArrayList<ChatMessageReplyEntry>>) object, fieldId);
      case 1:
        return onChangeDisplayName((MutableLiveData<String>) object, fieldId);
      case 2:
        return onChangeMessageText((MutableLiveData<Spannable>) object, fieldId);
      case 3:
        return onChangeContact((MutableLiveData<ContactInfo>) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Id 30 selects the view model and id 20 the click listener. Any other id returns false to
    // report that this layout has no such variable, and a value of the wrong type fails the cast.
    boolean variableSet = true;
    if (30 == variableId) {
      setViewModel((ChatMessageModel) variable);
    } else if (20 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else
    {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable ChatMessageModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the lock means a change that arrives during this bind
    // sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelReplyListItemsSizeViewVISIBLEViewGONE = 0;
    ChatMessageModel viewModel = mViewModel;
    ArrayList<ChatMessageReplyEntry> viewModelReplyListValue = null;
    boolean viewModelReplyListItemsSizeViewVISIB = false;
    int viewModelReplyListItemsSize = 0;
    LiveData<Spannable> viewModelMessageText = null;
    int viewModelMessageTextInt0Viewmod = 0;
    Spannable viewModelMessageTextValue = null;
    boolean viewModelMessageTextInt0ViewmodViewGONEViewVISIBLE = false;
    int viewModelMessageTextInt0ViewmodViewGONEViewVISIBLE2 = 0;
    ChatMessage viewModelMessage = null;
    LiveData<String> viewModelDisplayName = null;
    boolean viewModelContactValueViewModelUserIdViewModelDisplayNameJavaLang = false;
    String viewModelDisplayNameValue = null;
    boolean viewModelMessageOutgoing = false;
    LiveData<ArrayList<ChatMessageReplyEntry>> viewModelReplyList = null;
    Drawable replyIndicatorDrawable = null;
    LiveData<ContactInfo> viewModelContact = null;
    String viewModelContactValue = null;
    ContactInfo viewModelContactValue2 = null;
    View.OnClickListener clickListener = mClickListener;
    String viewModelContactValueViewModelUserIdValue = null;

    // 0x5f is the union of the four model masks below, so when only the click listener changed
    // (0x20) the whole read block is skipped.
    if ((dirtyFlags & 0x5fL) != 0) {
      // Reply list section, run on bit 0x1, 0x10 or 0x40. The list is registered as field 0 before
      // it is read, so its later changes come back through onFieldChange. For example, 3 entries
      // give size 3 and the container is VISIBLE; a null LiveData, a null value or an empty list
      // gives 0 and the container is GONE.
      if ((dirtyFlags & 0x51L) != 0) {
        // read viewModel.getReplyList()
        viewModelReplyList = (viewModel != null) ? viewModel.getReplyList() : null;
        // read viewModel.getReplyList().getValue()
        updateLiveDataRegistration(0, viewModelReplyList);
        viewModelReplyListValue = ((viewModelReplyList != null) ? viewModelReplyList.getValue() : null);
        // read viewModel.getReplyList().getValue().size()
        viewModelReplyListItemsSize = ((viewModelReplyListValue != null) ? viewModelReplyListValue.size() : 0);
        // read viewModel.getReplyList().getValue().size() > 0
        viewModelReplyListItemsSizeViewVISIB = (viewModelReplyListItemsSize) > (0);
        if ((dirtyFlags & 0x51L) != 0) {
          if(viewModelReplyListItemsSizeViewVISIB) {
            dirtyFlags |= 0x400L;
          }
          else {
            dirtyFlags |= 0x200L;
          }
        }
        // read viewModel.getReplyList().getValue().size() > 0 ? View.VISIBLE : View.GONE
        viewModelReplyListItemsSizeViewVISIBLEViewGONE = ((viewModelReplyListItemsSizeViewVISIB) ? (View.VISIBLE) : (View.GONE));
      }
      // Message text section, registered as field 2. A null value or a length of 0 hides
      // messageText (GONE), and any non-empty text, for example 5 characters, shows it. The same
      // value is then set as the text.
      if ((dirtyFlags & 0x54L) != 0) {
        // read viewModel.getMessageText()
        viewModelMessageText = (viewModel != null) ? viewModel.getMessageText() : null;
        // read viewModel.getMessageText().getValue()
        updateLiveDataRegistration(2, viewModelMessageText);
        viewModelMessageTextValue = ((viewModelMessageText != null) ? viewModelMessageText.getValue() : null);
        // read viewModel.getMessageText().getValue().length()
        viewModelMessageTextInt0Viewmod = ((viewModelMessageTextValue != null) ? viewModelMessageTextValue.length() : 0);
        // read viewModel.getMessageText().getValue().length() == 0
        viewModelMessageTextInt0ViewmodViewGONEViewVISIBLE = (viewModelMessageTextInt0Viewmod) == (0);
        if ((dirtyFlags & 0x54L) != 0) {
          if(viewModelMessageTextInt0ViewmodViewGONEViewVISIBLE) {
            dirtyFlags |= 0x1000L;
          }
          else {
            dirtyFlags |= 0x800L;
          }
        }
        // read viewModel.getMessageText().getValue().length() == 0 ? View.GONE : View.VISIBLE
        viewModelMessageTextInt0ViewmodViewGONEViewVISIBLE2 = ((viewModelMessageTextInt0ViewmodViewGONEViewVISIBLE) ? (View.GONE) : (View.VISIBLE));
      }
      // The indicator background follows the chat message's direction: outgoing uses the outgoing
      // indicator drawable, and incoming or a null message uses the incoming one. This value reads
      // no LiveData, so it refreshes only on a new view model or a full refresh (0x50).
      if ((dirtyFlags & 0x50L) != 0) {
        // read viewModel.getMessage()
        viewModelMessage = (viewModel != null) ? viewModel.getChatMessage() : null;
        // read viewModel.getMessage().isOutgoing()
        viewModelMessageOutgoing = ((viewModelMessage != null) ? viewModelMessage.isOutgoing() : false);
        if ((dirtyFlags & 0x50L) != 0) {
          if(viewModelMessageOutgoing) {
            dirtyFlags |= 0x100L;
          }
          else {
            dirtyFlags |= 0x80L;
          }
        }
        // read AppCompatResources.getDrawable(replyIndicator.getContext(), viewModel.getMessage().isOutgoing() ? R.drawable.chat_bubble_reply_outgoing_indicator : R.drawable.chat_bubble_reply_incoming_indicator)
        replyIndicatorDrawable = AppCompatResources.getDrawable(replyIndicator.getContext(), viewModelMessageOutgoing ? R.drawable.chat_bubble_reply_outgoing_indicator : R.drawable.chat_bubble_reply_incoming_indicator);
      }
      // Name section, run on display name, contact, view model or full refresh. A null contact or
      // a null name sets local bit 0x4000, and only that bit causes the display name to be read
      // and observed; otherwise the display name is neither read nor registered in this pass.
      if ((dirtyFlags & 0x5aL) != 0) {
        // read viewModel.getContact()
        viewModelContact = (viewModel != null) ? viewModel.getContact() : null;

        // read viewModel.getContact().getValue()
        updateLiveDataRegistration(3, viewModelContact);
        viewModelContactValue2 = ((viewModelContact != null) ? viewModelContact.getValue() : null);
        if((viewModelContactValue2) != null) {
          viewModelContactValue = viewModelContactValue2.getName();
        }

        // read viewModel.getContact().getValue().getName() == null
        viewModelContactValueViewModelUserIdViewModelDisplayNameJavaLang = (viewModelContactValue) == (null);
        if ((dirtyFlags & 0x5aL) != 0) {
          if(viewModelContactValueViewModelUserIdViewModelDisplayNameJavaLang) {
            dirtyFlags |= 0x4000L;
          }
          else {
            dirtyFlags |= 0x2000L;
          }
        }
      }
    }
    // The display name is read and registered as field 1 only when the contact has no name. A null
    // display name then leaves nameText with null text.
    if ((dirtyFlags & 0x4000L) != 0) {
      // read viewModel.getDisplayName()
      viewModelDisplayName = (viewModel != null) ? viewModel.getDisplayName() : null;
      // read viewModel.getDisplayName().getValue()
      updateLiveDataRegistration(1, viewModelDisplayName);
      viewModelDisplayNameValue = ((viewModelDisplayName != null) ? viewModelDisplayName.getValue() : null);
    }
    // Uses the contact name when present and the display name otherwise. For example, a contact
    // name of null with a display name set shows the display name.
    if ((dirtyFlags & 0x5aL) != 0) {
      // read viewModel.getContact().getValue().getName() == null ? viewModel.getDisplayName().getValue() : viewModel.getContact().getValue().getName()
      viewModelContactValueViewModelUserIdValue = ((viewModelContactValueViewModelUserIdViewModelDisplayNameJavaLang) ? (viewModelDisplayNameValue) : (viewModelContactValue));
    }

    // Each view write is guarded by the same mask as the read that produced its value, so views
    // whose inputs did not change are not rewritten.
    if ((dirtyFlags & 0x50L) != 0) {
      ViewBindingAdapter.setBackground(this.replyIndicator, replyIndicatorDrawable);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      this.replyLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x51L) != 0) {
      this.listContainer.setVisibility(viewModelReplyListItemsSizeViewVISIBLEViewGONE);
      // The reply entries and the cell layout are handed to BindingAdapters.setEntries to fill
      // replyItemsLayout; a null list is passed through unchanged.
      BindingAdapters.setEntries(replyItemsLayout, viewModelReplyListValue, R.layout.chat_message_reply_content_cell);
    }
    if ((dirtyFlags & 0x5aL) != 0) {
      TextViewBindingAdapter.setText(this.nameText, viewModelContactValueViewModelUserIdValue);
    }
    if ((dirtyFlags & 0x54L) != 0) {
      this.messageText.setVisibility(viewModelMessageTextInt0ViewmodViewGONEViewVISIBLE2);
      TextViewBindingAdapter.setText(this.messageText, viewModelMessageTextValue);
    }
  }
}
