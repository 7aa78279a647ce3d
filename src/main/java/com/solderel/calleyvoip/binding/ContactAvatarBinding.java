/*
 * Declares the binding for a contact avatar. It exposes the avatar view and two icon views as
 * final fields, and keeps the bound ContactItem and click listener, which a concrete subclass
 * receives through the abstract setters and applies to those views.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.contact.data.ContactItem;
import com.solderel.calleyvoip.contact.ContactAvatarView;

public abstract class ContactAvatarBinding extends ViewDataBinding {
   public final ContactAvatarView avatar;
   public final ImageView primaryIcon;
   public final ImageView secondaryIcon;
   protected ContactItem contactItem;
   protected View.OnClickListener clickListener;

   protected ContactAvatarBinding(Object bindingComponent, View root, int localFieldCount, ContactAvatarView avatar, ImageView primaryIcon, ImageView secondaryIcon) {
      super(bindingComponent, root, localFieldCount);
      this.avatar = avatar;
      this.primaryIcon = primaryIcon;
      this.secondaryIcon = secondaryIcon;
   }

   public abstract void setClickListener(View.OnClickListener listener);

   /**
    * The setter is named setContact but fills the contactItem field.
    */
   public abstract void setContact(ContactItem contact);
}
