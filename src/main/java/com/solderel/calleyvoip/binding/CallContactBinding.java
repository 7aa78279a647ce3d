/*
 * Keeps a call contact row in step with a CallViewModel: the avatar, the remote address of the
 * current call, a name and an open or closed chevron. Setters and LiveData change callbacks set
 * bits in dirtyFlags and request a rebind. executeBindings then takes the bits under the lock and
 * updates only the views whose masks match. Three LiveData slots are observed: 0 for the expansion
 * state, 1 for the display name and 2 for the contact. A click on the root layout calls
 * toggleExpanded on the model.
 */
package com.solderel.calleyvoip.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.call.viewmodels.CallViewModel;
import com.solderel.calleyvoip.contact.ContactAvatarView;
import com.solderel.calleyvoip.contact.ContactInfo;
import com.solderel.calleyvoip.binding.callback.ClickListener;
import com.solderel.calleyvoip.views.MarqueeTextView;

import org.linphone.core.Address;
import org.linphone.core.Call;

public class CallContactBinding extends CallContactBaseBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    private final MarqueeTextView nameView;
    private final MarqueeTextView addressView;
    private final View.OnClickListener clickListener;
    /**
     * Bits: 0x1 expansion state, 0x2 display name, 0x4 contact, 0x8 view model, 0x10 full refresh.
     * The value -1 marks everything pending until the constructor's invalidateAll narrows it to
     * 0x10. Guarded by this.
     */
    private long dirtyFlags = -1;

    public CallContactBinding(DataBindingComponent bindingComponent, View root) {
        // The layout has five tagged views and no includes or id-only views, so mapBindings fills
        // bindings[0] to bindings[4] from the views' tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CallContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots back the three LiveData observations registered in
        // executeBindings.
        super(bindingComponent, root, 3
                , (ContactAvatarView) bindings[1]
                , (ImageView) bindings[4]
        );
        this.contactAvatar.setTag(null);
        this.chevronIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (MarqueeTextView) bindings[2];
        this.nameView.setTag(null);
        this.addressView = (MarqueeTextView) bindings[3];
        this.addressView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone is enough because every mask tested in executeBindings includes it, so
            // the next pass recomputes all views and also sets the click listener, which only a
            // full refresh installs.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; returning
        // true makes the base class request a rebind.
        switch (localFieldId) {
            case 0: {
                return onChevronStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 1: {
                return onDisplayNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 2: {
                return onContactChanged((androidx.lifecycle.MutableLiveData<ContactInfo>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChevronStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ChevronState, int fieldId) {
        // A LiveData change arrives with field id 0, so that is the only id that marks the chevron
        // dirty; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onDisplayNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> DisplayName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onContactChanged(androidx.lifecycle.MutableLiveData<ContactInfo> Contact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the call view model id is accepted; any other id returns false, so the caller knows
        // the variable does not belong to this layout.
        if (30 == variableId) {
            setCallViewModel((CallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallViewModel(CallViewModel callViewModel) {
        this.mCallViewModel = callViewModel;
        synchronized(this) {
            // 0x8 falls inside the address, chevron and name masks (0x18, 0x19, 0x1e), so a new
            // model refreshes the whole row and re-registers slots 0 and 2, and slot 1 when the
            // contact has no name.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(int id, View v) {

        CallViewModel callVMObj = mCallViewModel;
        boolean callVMObjJavaLangObjectNull = false;



        callVMObjJavaLangObjectNull = (callVMObj) != (null);
        // With no view model set, clicks do nothing.
        if (callVMObjJavaLangObjectNull) {




            callVMObj.toggleExpanded();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and cleared under the lock, a change that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CallViewModel callViewModel = mCallViewModel;
        LiveData callViewModelChevronState = null;
        LiveData callViewModelContact = null;
        LiveData callViewModelDisplayName = null;
        boolean chevronStateIsOpenBoolean = false;
        java.lang.String displayName = null;
        ContactInfo contact = null;
        java.lang.String contactNickname = null;
        boolean contactNicknameNull = false;
        java.lang.String nameText = null;
        java.lang.String callViewModelGCurrentCallRemoteAddressAsStringUriOnly = null;
        Call callViewModelGCurrentCall = null;
        Address callViewModelGCurrentCallRemoteAddress = null;
        Drawable chevronIconAndroidDrawableChevronListOpenChevronIconAndroidDrawableChevronListClose = null;

        // Example: a contact change sets only 0x4. Both 0x4 & 0x18 and 0x4 & 0x19 are zero, so the
        // address, avatar and chevron are skipped, and only the name path under 0x1e runs.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                // Each step tolerates null, so a missing model, call or remote address leaves the
                // address text null.
                if (callViewModel != null) {
                    // read callViewModel.getCurrentCall()
                    callViewModelGCurrentCall = callViewModel.getCurrentCall();
                }
                if (callViewModelGCurrentCall != null) {
                    callViewModelGCurrentCallRemoteAddress = callViewModelGCurrentCall.getRemoteAddress();
                }
                if (callViewModelGCurrentCallRemoteAddress != null) {
                    callViewModelGCurrentCallRemoteAddressAsStringUriOnly = callViewModelGCurrentCallRemoteAddress.asStringUriOnly();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (callViewModel != null) {
                    callViewModelChevronState = callViewModel.isExpanded();
                }
                // Registering, even with null, replaces whatever slot 0 observed before, so a new
                // model stops the old model's expansion state from triggering rebinds.
                this.updateLiveDataRegistration(0, callViewModelChevronState);

                // A null LiveData or a null value unboxes to false, which selects the closed
                // chevron.
                chevronStateIsOpenBoolean = ViewDataBinding.safeUnbox(callViewModelChevronState != null ? (Boolean) callViewModelChevronState.getValue() : null);

                if ((dirtyFlags & 0x19L) != 0) {
                    if (chevronStateIsOpenBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                Context chevronIconContext = chevronIcon.getContext();
                chevronIconAndroidDrawableChevronListOpenChevronIconAndroidDrawableChevronListClose = AppCompatResources.getDrawable(chevronIconContext,
                        chevronStateIsOpenBoolean ? R.drawable.chevron_list_open : R.drawable.chevron_list_close);
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                if (callViewModel != null) {
                    callViewModelContact = callViewModel.getContact();
                }
                this.updateLiveDataRegistration(2, callViewModelContact);

                if (callViewModelContact != null) {
                    contact = (ContactInfo) callViewModelContact.getValue();
                }
                if (contact != null) {
                    contactNickname = contact.getName();
                }

                // Example: a contact whose getName() returns a non-null string shows that string;
                // a null contact, or a contact with a null name, falls back to the display name
                // read below.
                contactNicknameNull = (contactNickname) == (null);

                if ((dirtyFlags & 0x1eL) != 0) {
                    if (contactNicknameNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // the display name is only observed while the contact has no name of its own
        if ((dirtyFlags & 0x100L) != 0) {
            if (callViewModel != null) {
                callViewModelDisplayName = callViewModel.getDisplayName();
            }
            this.updateLiveDataRegistration(1, callViewModelDisplayName);

            if (callViewModelDisplayName != null) {
                displayName = (java.lang.String) callViewModelDisplayName.getValue();
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // displayName stays null when the 0x100 block was skipped, but it is only chosen when
            // contactNicknameNull is true, and that is exactly when the 0x1e block set 0x100 in
            // this same pass.
            nameText = (contactNicknameNull) ? (displayName) : (contactNickname);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The avatar receives the whole view model, so it is refreshed on a new model or a
            // full refresh, not on contact or display name changes.
            this.contactAvatar.setData(callViewModel);
            TextViewBindingAdapter.setText(this.addressView, callViewModelGCurrentCallRemoteAddressAsStringUriOnly);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.chevronIcon, chevronIconAndroidDrawableChevronListOpenChevronIconAndroidDrawableChevronListClose);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The click listener never changes, so it is installed only on a full refresh.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, nameText);
        }
    }
}
