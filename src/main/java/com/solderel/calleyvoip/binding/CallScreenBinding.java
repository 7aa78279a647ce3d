/*
 * Declares the binding for a call screen. It exposes the layout's controls row, duration
 * chronometer, large avatar, info row, nested primary-buttons binding and icon as final fields
 * fixed at construction. It holds three view models, for header, status and controls, which reach
 * a concrete subclass only through the abstract setters. That subclass decides how each model is
 * mapped onto the views.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.call.viewmodels.CallControlsViewModel;
import com.solderel.calleyvoip.activities.call.viewmodels.CallHeaderViewModel;
import com.solderel.calleyvoip.activities.call.viewmodels.CallStatusViewModel;
import com.solderel.calleyvoip.contact.BigContactAvatarView;

public abstract class CallScreenBinding extends ViewDataBinding {
   public final LinearLayout controlsLayout;
   public final Chronometer durationTimer;
   public final BigContactAvatarView avatar;
   public final LinearLayout infoLayout;
   /**
    * Holds an included layout's own binding rather than a plain view, so its views are reached
    * through that object.
    */
   public final CallPrimaryButtonsBinding statusBar;
   public final ImageView iconView;
   protected CallHeaderViewModel callHeader;
   protected CallStatusViewModel callStatus;
   protected CallControlsViewModel callControls;

   protected CallScreenBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout controlsLayout, Chronometer durationTimer, BigContactAvatarView avatar, LinearLayout infoLayout, CallPrimaryButtonsBinding statusBar, ImageView iconView) {
      // localFieldCount goes to the base class as the number of observable slots the concrete
      // subclass uses.
      super(bindingComponent, root, localFieldCount);
      this.controlsLayout = controlsLayout;
      this.durationTimer = durationTimer;
      this.avatar = avatar;
      this.infoLayout = infoLayout;
      this.statusBar = statusBar;
      this.iconView = iconView;
   }

   public abstract void setCallHeader(CallHeaderViewModel callHeader);

   public abstract void setCallStatus(CallStatusViewModel callStatus);

   public abstract void setCallControls(CallControlsViewModel callControls);
}
