/*
 * Declares the binding for a contact detail row. It exposes the avatar, a title, subtitle and
 * detail text and an icon as final fields. It keeps six bound inputs, a chat view model, a contact
 * group, a badge count, a favorite flag and click and long-click listeners, which a concrete
 * subclass receives through the abstract setters.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.viewmodels.ChatViewModel;
import com.solderel.calleyvoip.activities.main.contact.viewmodels.ContactGroupViewModel;
import com.solderel.calleyvoip.contact.ContactAvatarView;

public abstract class ContactDetailBinding extends ViewDataBinding {
   public final ContactAvatarView avatar;
   public final TextView titleView;
   public final ImageView iconView;
   public final TextView subtitleView;
   public final TextView detailView;
   /**
    * Boxed, so null can be bound and stays distinct from a count of 0.
    */
   protected Integer badgeCount;
   protected View.OnClickListener clickListener;
   protected ContactGroupViewModel contactGroup;
   protected View.OnLongClickListener longClickListener;
   /**
    * The setter is setContactData, and it takes a ChatViewModel, not a contact type.
    */
   protected ChatViewModel contactData;
   /**
    * Boxed like badgeCount, so null is a third state besides true and false.
    */
   protected Boolean favorite;

   protected ContactDetailBinding(Object bindingComponent, View root, int localFieldCount, ContactAvatarView avatar, TextView titleView, ImageView iconView, TextView subtitleView, TextView detailView) {
      super(bindingComponent, root, localFieldCount);
      this.avatar = avatar;
      this.titleView = titleView;
      this.iconView = iconView;
      this.subtitleView = subtitleView;
      this.detailView = detailView;
   }

   public abstract void setFavorite(Boolean favorite);

   public abstract void setClickListener(View.OnClickListener listener);

   public abstract void setLongClickListener(View.OnLongClickListener listener);

   public abstract void setContactGroup(ContactGroupViewModel contactGroup);

   public abstract void setBadgeCount(Integer badgeCount);

   public abstract void setContactData(ChatViewModel contactData);
}
