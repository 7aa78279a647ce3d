/*
 * Declares the binding for a pair of image buttons. It exposes the primary and secondary icon
 * views as final fields and keeps one click listener for each plus an ImageButtonsViewModel state.
 * A concrete subclass receives these through the abstract setters and wires each listener to its
 * icon.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.call.viewmodels.ImageButtonsViewModel;

public abstract class ImageButtonsBinding extends ViewDataBinding {
   public final ImageView primaryIcon;
   public final ImageView secondaryIcon;
   protected View.OnClickListener primaryClickListener;
   protected View.OnClickListener secondaryClickListener;
   protected ImageButtonsViewModel state;

   protected ImageButtonsBinding(Object bindingComponent, View root, int localFieldCount, ImageView primaryIcon, ImageView secondaryIcon) {
      super(bindingComponent, root, localFieldCount);
      this.primaryIcon = primaryIcon;
      this.secondaryIcon = secondaryIcon;
   }

   public abstract void setSecondaryClickListener(View.OnClickListener listener);

   public abstract void setPrimaryClickListener(View.OnClickListener listener);

   public abstract void setState(ImageButtonsViewModel state);
}
