/*
 * Declares an abstract binding for one list row. The avatar, the two scrolling text views and
 * their container are public final fields, fixed once by the constructor. The row's variables are
 * kept in protected fields: a position, a chat view model, a call item view model, and click and
 * long-click listeners. Subclasses implement the setters and decide how each value reaches the
 * views.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.contacts.detail.CallItemViewModel;
import com.solderel.calleyvoip.activities.main.viewmodels.ChatViewModel;
import com.solderel.calleyvoip.contact.ContactAvatarView;
import com.solderel.calleyvoip.views.MarqueeTextView;

public abstract class ContactItemBinding extends ViewDataBinding {
  public final ContactAvatarView avatar;

  public final MarqueeTextView nameText;

  public final MarqueeTextView numberText;

  public final LinearLayout container;

  protected Integer mPosition;

  protected ChatViewModel mContactItem;

  protected CallItemViewModel mCallItem;

  protected View.OnClickListener mItemClickListener;

  protected View.OnLongClickListener mItemLongClickListener;

  /**
   * The view references are stored once and never reassigned. The local field count goes to
   * ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected ContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContactAvatarView avatar, MarqueeTextView nameText, MarqueeTextView numberText,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameText = nameText;
    this.numberText = numberText;
    this.container = container;
  }

  public abstract void setItemClickListener(View.OnClickListener itemClickListener);

  public abstract void setItemLongClickListener(
      View.OnLongClickListener itemLongClickListener);

  public abstract void setPosition(Integer position);

  public abstract void setContactItem(ChatViewModel contactItem);

  public abstract void setCallItem(CallItemViewModel callItem);
}
