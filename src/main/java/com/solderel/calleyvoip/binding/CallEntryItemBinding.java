/*
 * Binds one row to an AccountViewModel's LiveData values; the row is a clickable container holding
 * a text view and an image. Setting the view model, any observed LiveData change, or invalidateAll
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings later swaps the flags to zero,
 * re-reads only the values whose bits are set, re-registers their observers and pushes the results
 * into the views. The text is the display name plus a space plus either the secondary text or the
 * subtitle, chosen by useSecondaryText. A click on the container sends the current subtitle value
 * to the view model's settings option.
 */
package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.activities.main.settings.SpinnerViewModel;
import com.solderel.calleyvoip.activities.main.settings.viewmodels.AccountViewModel;
import com.solderel.calleyvoip.binding.callback.ClickListener;
import com.solderel.calleyvoip.utils.BindingAdapters;

public class CallEntryItemBinding extends ItemBaseBinding implements ClickListener.ClickHandler {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   /**
    * Bit layout: 1 subtitle, 2 display name, 4 secondary text, 8 icon, 16 tint, 32 view model
    * replaced, 64 full refresh. Bits 128 and 256 are only set on the local copy inside
    * executeBindings, to record which text branch was chosen. Every read and write happens under
    * synchronized(this).
    */
   private long mDirtyFlags;
   private final RelativeLayout mboundView0;
   private final TextView mboundView1;
   private final ImageView mboundView2;
   /**
    * Created once and attached to the root container only on a full-refresh pass (bit 64), so the
    * same listener object stays in place across view model swaps.
    */
   private final View.OnClickListener mCallback1;

   public CallEntryItemBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings collects the layout's three views into the array: index 0 is the root
      // container, 1 the text and 2 the image, matching the casts below.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private CallEntryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 5 is the number of LiveData observer slots, matching localFieldId cases 0 to 4 in
      // onFieldChange and the slot numbers used in executeBindings.
      super(bindingComponent, root, 5);
      this.mDirtyFlags = -1L;
      this.mboundView0 = (RelativeLayout)bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView1 = (TextView)bindings[1];
      this.mboundView1.setTag(null);
      this.mboundView2 = (ImageView)bindings[2];
      this.mboundView2.setTag(null);
      this.setRootTag(root);
      this.mCallback1 = new ClickListener(this, 1);
      // Replaces the -1 start value with bit 64 alone. Every mask in executeBindings includes 64,
      // so the first pass reads every value and attaches the click listener.
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // True from any change until the next executeBindings clears the flags.
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs, dropping other pending bits. Nothing is skipped, though,
         // because 64 lies inside masks 103, 104, 112 and 127.
         this.mDirtyFlags = 64L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the slot number given to updateLiveDataRegistration: 0 subtitle, 1 display
      // name, 2 secondary text, 3 icon, 4 tint. Both places must agree, or a change would dirty
      // the wrong view.
      switch(localFieldId) {
      case 0:
         return this.onSubtitleChanged((MutableLiveData)object, fieldId);
      case 1:
         return this.onDisplayNameChanged((MutableLiveData)object, fieldId);
      case 2:
         return this.onSecondaryTextChanged((MutableLiveData)object, fieldId);
      case 3:
         return this.onIconResChanged((MutableLiveData)object, fieldId);
      case 4:
         return this.onTintResChanged((MutableLiveData)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onSubtitleChanged(MutableLiveData<String> LiveData, int fieldId) {
      // Only a fieldId of 0 marks the value dirty. Returning true tells the base class a rebind is
      // needed; returning false means the change is ignored.
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * The following handlers keep the same rule with their own bit, and the bit decides which masks
    * pick it up. For example, 2 falls only inside 103, so a display name change recomputes the
    * text and nothing else.
    */
   private boolean onDisplayNameChanged(MutableLiveData<String> LiveData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onSecondaryTextChanged(MutableLiveData<String> LiveData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onIconResChanged(MutableLiveData<Integer> LiveData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onTintResChanged(MutableLiveData<Integer> LiveData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Only variable id 30 is accepted, and any other id returns false. This id must equal the
      // one passed to notifyPropertyChanged in setViewModel.
      if (30 != variableId) {
         variableSet = false;
      } else {
         // A non-AccountViewModel value throws ClassCastException; null passes and clears the
         // row's observers on the next pass.
         this.setViewModel((AccountViewModel)variable);
      }

      return variableSet;
   }

   public void setViewModel(AccountViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized (this) {
         // Bit 32 lies in masks 103, 104 and 112, so a new view model re-reads every value and
         // moves all observers to the new model's LiveData.
         this.mDirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(30);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags = 0L;
      String CallEntryItemViewModelDisplayNameFromAccountTelecomP = null;
      String CallEntryItemViewModelSubtitleFromAccountTelecomPro = null;
      int CallEntryItemViewModelGetIconRes = 0;
      int CallEntryItemViewModelGetTintRes = 0;
      String CallEntryItemViewModelSecondaryTextFromAccountTelecom = null;
      String displayNameObject = null;
      boolean CallEntryItemViewModelIsSubtitleExceptionFromAccountT = false;
      LiveData CallEntryItemViewModelDisplayNameFromAccount = null;
      LiveData CallEntryItemViewModelSubtitleFromAccountTelecom = null;
      LiveData CallEntryItemViewModelSecondaryTextFromAccountTeleco = null;
      LiveData CallEntryItemViewModelIconResLiveData = null;
      LiveData CallEntryItemViewModelTintResLiveData = null;
      String CallEntryItemViewModelDisplayNameFromAccountTele = null;
      synchronized (this) {
         // The flags are copied and cleared under the lock, so a change arriving during this pass
         // sets fresh bits and triggers another pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      AccountViewModel viewModel = this.mViewModel;

      // 127 covers bits 1 through 64. The inner masks are 103 = 64+32+4+2+1 for the text, 104 =
      // 64+32+8 for the icon and 112 = 64+32+16 for the tint.
      if ((dirtyFlags & 127L) != 0L) {

         if ((dirtyFlags & 103L) != 0L) {

            // With a null view model every LiveData stays null and useSecondaryText stays false,
            // so the registrations below are removed and the subtitle branch is chosen.
            if (viewModel != null) {
               // read viewModel.displayName
               CallEntryItemViewModelDisplayNameFromAccount = viewModel.getDisplayName();
               // read viewModel.useSecondaryText
               CallEntryItemViewModelIsSubtitleExceptionFromAccountT = viewModel.useSecondaryText();
            }

            // Moves slot 1's observer to the current displayName LiveData, or removes it when that
            // is null.
            this.updateLiveDataRegistration(1, CallEntryItemViewModelDisplayNameFromAccount);

            if ((dirtyFlags & 103L) != 0L) {
               // Chooses which text is read below: 256 for the secondary text, 128 for the
               // subtitle. Only the chosen one is re-registered this pass; the other slot keeps
               // whatever observer it already had.
               if (CallEntryItemViewModelIsSubtitleExceptionFromAccountT) {
                  dirtyFlags |= 256L;
               } else {
                  dirtyFlags |= 128L;
               }
            }

         }

         if ((dirtyFlags & 104L) != 0L) {

            if (viewModel != null) {
               // read viewModel.iconRes
               CallEntryItemViewModelIconResLiveData = viewModel.getIconRes();
            }

            this.updateLiveDataRegistration(3, CallEntryItemViewModelIconResLiveData);


            // safeUnbox turns a missing LiveData or a null value into 0, so setIconRes then
            // receives 0.
            CallEntryItemViewModelGetIconRes = ViewDataBinding.safeUnbox(CallEntryItemViewModelIconResLiveData != null ?
                  (Integer)CallEntryItemViewModelIconResLiveData.getValue() : null);
         }

         if ((dirtyFlags & 112L) != 0L) {


            if (viewModel != null) {
               // read viewModel.tintRes
               CallEntryItemViewModelTintResLiveData = viewModel.getTintRes();
            }

            this.updateLiveDataRegistration(4, CallEntryItemViewModelTintResLiveData);


            CallEntryItemViewModelGetTintRes = ViewDataBinding.safeUnbox(CallEntryItemViewModelTintResLiveData != null ?
                  (Integer)CallEntryItemViewModelTintResLiveData.getValue() : null);
         }

      }

      // Bit 128 is reached only through the branch above, so the subtitle is re-read only on
      // passes where 103 matched and useSecondaryText is false.
      if ((dirtyFlags & 128L) != 0L) {

         if (viewModel != null) {
            // read viewModel.subtitle
            CallEntryItemViewModelSubtitleFromAccountTelecom = viewModel.getSubtitle();
         }

         this.updateLiveDataRegistration(0, CallEntryItemViewModelSubtitleFromAccountTelecom);


         if (CallEntryItemViewModelSubtitleFromAccountTelecom != null) {
            //noinspection ConstantConditions
            CallEntryItemViewModelSubtitleFromAccountTelecomPro = (String)CallEntryItemViewModelSubtitleFromAccountTelecom.getValue();
         }
      }

      if ((dirtyFlags & 256L) != 0L) {

         if (viewModel != null) {
            // read viewModel.secondaryText
            CallEntryItemViewModelSecondaryTextFromAccountTeleco = viewModel.getSecondaryText();
         }

         this.updateLiveDataRegistration(2, CallEntryItemViewModelSecondaryTextFromAccountTeleco);


         if (CallEntryItemViewModelSecondaryTextFromAccountTeleco != null) {
            //noinspection ConstantConditions
            CallEntryItemViewModelSecondaryTextFromAccountTelecom = (String)CallEntryItemViewModelSecondaryTextFromAccountTeleco.getValue();
         }
      }




      if ((103L & dirtyFlags) != 0L) {

         if (CallEntryItemViewModelDisplayNameFromAccount != null) {
            //noinspection ConstantConditions
            CallEntryItemViewModelDisplayNameFromAccountTelecomP = (String)CallEntryItemViewModelDisplayNameFromAccount.getValue();
         }

         //noinspection ConstantConditions
         CallEntryItemViewModelDisplayNameFromAccountTele = CallEntryItemViewModelDisplayNameFromAccountTelecomP + " ";
         if (CallEntryItemViewModelIsSubtitleExceptionFromAccountT) {
            CallEntryItemViewModelDisplayNameFromAccountTelecomP = CallEntryItemViewModelSecondaryTextFromAccountTelecom;
         } else {
            CallEntryItemViewModelDisplayNameFromAccountTelecomP = CallEntryItemViewModelSubtitleFromAccountTelecomPro;
         }
         //noinspection ConstantConditions
         displayNameObject = CallEntryItemViewModelDisplayNameFromAccountTele + CallEntryItemViewModelDisplayNameFromAccountTelecomP;// displayName + ' ' + (useSecondaryText ? secondaryText : subtitle)
      }




      // Only a full-refresh pass attaches the listener; a view model swap (bit 32) alone leaves
      // the existing one in place.
      if ((64L & dirtyFlags) != 0L) {
         this.mboundView0.setOnClickListener(this.mCallback1);
      }


      if ((103L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.mboundView1, displayNameObject);
      }

      // Each view update runs only when its own mask matched. A tint change (bit 16) calls setTint
      // alone and leaves the text and icon untouched.
      if ((104L & dirtyFlags) != 0L) {
         BindingAdapters.setIconRes(this.mboundView2, CallEntryItemViewModelGetIconRes);
      }

      if ((112L & dirtyFlags) != 0L) {
         BindingAdapters.setTint(this.mboundView2, CallEntryItemViewModelGetTintRes);
      }

   }

   @Override
   public final void onViewClicked(int sourceId, View view) {
      // sourceId is not checked; mCallback1 is the only callback. The view model is read at click
      // time, so clicks after a swap reach the new model. A null view model, settings option or
      // subtitle LiveData ends the call silently, and the subtitle value is passed even while the
      // secondary text is displayed.
      AccountViewModel viewModel = this.mViewModel;
      boolean present = viewModel != null ? true : false;
      if (present) {
         SpinnerViewModel option = viewModel.getSettingsOption();
         present = option != null ? true : false;
         if (present) {
            LiveData subtitle = viewModel.getSubtitle();
            present = subtitle != null ? true : false;
            if (present) {
               option.onClicked((String)subtitle.getValue());
            }
         }
      }

   }
}
