/*
 * Binds the call detail screen's views to a CallViewModel, a ContactsListViewModel and three click
 * listeners, and keeps an included wait layout in step. Setters and LiveData callbacks only OR a
 * bit into dirtyFlags and request a rebind. executeBindings later takes a copy of those bits,
 * clears them, reads the models and updates only the views whose bits are set. Bits 0x1 to 0x8
 * track the four observed LiveData slots, 0x10 to 0x100 the five variables, and 0x200 a full
 * invalidation. Clicks on three internal views go through onViewClicked to the CallViewModel.
 */
package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.main.history.detail.CallViewModel;
import com.solderel.calleyvoip.activities.main.viewmodels.ContactsListViewModel;
import com.solderel.calleyvoip.contact.BigContactAvatarView;
import com.solderel.calleyvoip.contact.ContactInfo;
import com.solderel.calleyvoip.binding.callback.ClickListener;
import com.solderel.calleyvoip.utils.BindingAdapters;
import com.solderel.calleyvoip.views.MarqueeTextView;

import java.util.ArrayList;

/**
 * Acts as the handler for the three ClickListener instances, each created with its own source id
 * (1 to 3) that onViewClicked switches on.
 */
public class CallDetailBinding extends CallDetailBindingBase implements ClickListener.ClickHandler {

    /**
     * Describes the included layouts for mapBindings; 13 is the total number of view slots it
     * fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    // Bit set of bindings that still have to be refreshed
    private long dirtyFlags = -1L;

    private final RelativeLayout rootLayout;

    /**
     * Binding of the included wait layout; its lifecycle owner, invalidation, pending state and
     * execution are forwarded from this binding.
     */
    private final WaitLayoutBinding waitLayout;

    private final LinearLayout historyLayout;

    private final ImageView leftIcon;

    private final ImageView rightIcon;

    private final TextView nameText;

    private final MarqueeTextView subtitleText;

    private final ImageView actionIcon;

    private final ImageView muteButton;

    private final RelativeLayout favoriteLayout;

    /**
     * Created in the constructor with source ids 1, 3 and 2, and attached to actionIcon,
     * favoriteLayout and muteButton only when a full rebind (0x200) runs.
     */
    private final View.OnClickListener clickListener1;

    private final View.OnClickListener clickListener3;


    private final View.OnClickListener clickListener2;


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The wait_layout binding is included under the root (slot 0) and is stored in views slot
        // 11.
        sIncludes.setIncludes(0, new String[]{"wait_layout"}, new int[]{11}, new int[]{R.layout.wait_layout});
        sViewsWithIds = new SparseIntArray();
        // R.id.top_bar goes to slot 12, which the constructor hands to the base class as a
        // LinearLayout.
        sViewsWithIds.put(R.id.top_bar, 12);
    }

    public CallDetailBinding(DataBindingComponent component, View root) {
        // mapBindings walks the inflated root and returns the 13 view slots that the private
        // constructor casts into fields.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }

    private CallDetailBinding(DataBindingComponent component, View root, Object[] views){
        // 4 is the number of observed local field ids (slots 0 to 3, used by onFieldChange and
        // updateLiveDataRegistration); slots 4, 1 and 12 become the base class's avatar, back
        // button and top bar.
        super(component, root, 4
                , (BigContactAvatarView) views[4]
                , (ImageView) views[1]
                , (LinearLayout) views[12]
        );

        // Clearing a tag removes the marker that mapBindings used to find that view; the same is
        // done for each bound view below.
        contactAvatar.setTag(null);

        backButton.setTag(null);

        this.rootLayout = (RelativeLayout) views[0];

        this.rootLayout.setTag(null);

        this.waitLayout = (WaitLayoutBinding) views[11];
        // Makes this binding the container of the included one, so the included layout's rebind
        // requests are routed through this binding.
        setContainedBinding(this.waitLayout);
        this.historyLayout = (LinearLayout) views[10];
        this.historyLayout.setTag(null);
        this.leftIcon = (ImageView) views[2];
        this.leftIcon.setTag(null);
        this.rightIcon = (ImageView) views[3];
        this.rightIcon.setTag(null);
        this.nameText = (TextView) views[5];
        this.nameText.setTag(null);
        this.subtitleText = (MarqueeTextView) views[6];
        this.subtitleText.setTag(null);
        this.actionIcon = (ImageView) views[7];
        this.actionIcon.setTag(null);
        this.muteButton = (ImageView) views[8];
        this.muteButton.setTag(null);
        this.favoriteLayout = (RelativeLayout) views[9];
        this.favoriteLayout.setTag(null);

        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        this.clickListener1 = new ClickListener(this, 1);
        this.clickListener3 = new ClickListener(this, 3);
        this.clickListener2 = new ClickListener(this, 2);
        // Marks everything dirty (0x200), so the first executeBindings fills every view and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the same lock the setters use; pending work in the included
        // layout also counts.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.waitLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200 is part of every mask executeBindings tests first, so
            // other set bits add nothing. It also replaces the -1 starting value.
            this.dirtyFlags = 512L;
        }
        this.waitLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 contact, 1 display name,
        // 2 waiting state, 3 back button visibility, mapped to bits 0x1, 0x2, 0x4 and 0x8.
        // Returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return onChangeContact((androidx.lifecycle.MutableLiveData<ContactInfo>) object, fieldId);
            case 1:
                return onChangeDisplayName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeBooleanFlag((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeBooleanState((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }

    }

    private boolean onChangeContact(androidx.lifecycle.MutableLiveData<ContactInfo> resultContact, int fieldId) {
        // Only field id 0, a change of the whole LiveData value, sets the bit; any other id
        // returns false and changes nothing. The three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeDisplayName(androidx.lifecycle.MutableLiveData<String> displayName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBooleanFlag(androidx.lifecycle.MutableLiveData<Boolean> booleanFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBooleanState(androidx.lifecycle.MutableLiveData<Boolean> booleanState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included layout needs the same owner to observe its own LiveData.
        this.waitLayout.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Ids are matched to the five setters; an unknown id leaves the binding unchanged and
        // returns false.
        boolean handled = true;
        if (10 == variableId) {
            setBackListener((View.OnClickListener) object);
        } else if (63 == variableId) {
            setLeftIconListener((View.OnClickListener) object);
        } else if (95 == variableId) {
            setDetailModel((ContactsListViewModel) object);
        } else if (23 == variableId) {
            setHistoryListener((View.OnClickListener) object);
        } else if (111 == variableId) {
            setViewModel((CallViewModel) object);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setBackListener(View.OnClickListener controlListener) {
        this.backListener = controlListener;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        // Each setter stores the value, sets its own dirty bit (here 0x10), announces the property
        // and schedules a rebind; the views change only later, in executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setHistoryListener(View.OnClickListener historyListener) {
        this.historyListener = historyListener;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLeftIconListener(View.OnClickListener leftIconListener) {
        this.leftIconListener = leftIconListener;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setDetailModel(ContactsListViewModel detailModel) {
        this.detailModel = detailModel;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CallViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x100 is part of the masks 768, 769, 771, 772 and 775, so a new CallViewModel
            // re-reads the contact, name, subtitle, history, options and waiting state.
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // With no CallViewModel set, every click is ignored. Ids: 1 action icon calls
        // onActionClicked, 2 mute button calls onOptionClicked(false), 3 favorite layout calls
        // onOptionClicked(true).
        boolean viewModelLocal = false;
        switch (sourceId) {
            default:
                break;
            case 1:
                CallViewModel callViewModel = this.viewModel;
                viewModelLocal = (callViewModel != null);
                if (viewModelLocal) {
                    callViewModel.onActionClicked();
                }
                break;
            case 2:
                CallViewModel callViewModel1 = this.viewModel;
                viewModelLocal = (callViewModel1 != null);
                if (viewModelLocal) {
                    callViewModel1.onOptionClicked(false);
                }
                break;
            case 3:
                CallViewModel callViewModel2 = this.viewModel;
                viewModelLocal = (callViewModel2 != null);
                if (viewModelLocal) {
                    callViewModel2.onOptionClicked(true);
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0L;
        View.OnClickListener backListenerLocal = null;
        View.OnClickListener leftIconListenerLocal = null;
        ContactsListViewModel detailModelLocal = null;
        int backButtonVisibility = 0;
        LiveData<Boolean> unlockLive = null;
        View.OnClickListener historyListenerLocal = null;
        CallViewModel viewModelLocal = null;
        // Bits are copied and cleared under the lock, so a bit set during this pass leaves
        // dirtyFlags non-zero and leads to another rebind instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        backListenerLocal = this.backListener;
        leftIconListenerLocal = this.leftIconListener;
        detailModelLocal = this.detailModel;
        historyListenerLocal = this.historyListener;
        viewModelLocal = this.viewModel;
        // 584 = 0x200 | 0x40 | 0x8: a full rebind, a new detail model, or a change in its back
        // button LiveData.
        if ((dirtyFlagsLocal & 584L) != 0L) {
            if (detailModelLocal != null) {
                unlockLive = detailModelLocal.isBackButtonVisible();
            }
            // Points slot 3 at the current LiveData, or passes null when there is no detail model,
            // so later value changes come back through onFieldChange case 3.
            updateLiveDataRegistration(3, unlockLive);
            // safeUnbox turns a missing model or a null value into false, so the back button is
            // then GONE.
            boolean unlockLiveValue2 = ViewDataBinding.safeUnbox(unlockLive != null ? unlockLive.getValue() : null);
            if ((dirtyFlagsLocal & 584L) != 0L) {
                dirtyFlagsLocal |= unlockLiveValue2 ? 2097152L : 1048576L;
            }
            backButtonVisibility = unlockLiveValue2 ? View.VISIBLE : View.GONE;
        }
        LiveData<ContactInfo> contactValue = null;
        LiveData<Boolean> waitingLive = null;
        ContactInfo contactInfo = null;
        boolean notContactVisibility = false;
        boolean contactVisibility = false;
        boolean contactNameMissing = false;
        boolean optionEnabled = false;
        Boolean waiting = null;
        int contactIconVisibility = 0;
        int favoriteIconVisibility = 0;
        int optionVisibility = 0;
        String contactDisplayName = null;
        String subtitle = null;
        ArrayList<CallViewModel> historyEntries = null;
        // 775 covers a full rebind, a new view model, and the contact, display name and waiting
        // LiveData.
        if ((dirtyFlagsLocal & 775L) != 0L) {
            if ((dirtyFlagsLocal & 771L) != 0L) {
                if (viewModelLocal != null) {
                    contactValue = viewModelLocal.getContact();
                }
                updateLiveDataRegistration(0, contactValue);
                contactInfo = (contactValue != null) ? contactValue.getValue() : null;
                if ((dirtyFlagsLocal & 769L) != 0L) {
                    notContactVisibility = contactInfo == null;
                    contactVisibility = contactInfo != null;
                    if ((dirtyFlagsLocal & 769L) != 0L) {
                        dirtyFlagsLocal |= notContactVisibility ? 524288L : 262144L;
                    }
                    if ((dirtyFlagsLocal & 769L) != 0L) {
                        dirtyFlagsLocal |= contactVisibility ? 8192L : 4096L;
                    }
                    // Example: with a null contact, leftIcon is VISIBLE and rightIcon is GONE;
                    // with a contact present, leftIcon is GONE and rightIcon is VISIBLE (applied
                    // in the 769 block below).
                    contactIconVisibility = notContactVisibility ? View.GONE : View.VISIBLE;
                    favoriteIconVisibility = contactVisibility ? View.GONE : View.VISIBLE;
                }
                contactDisplayName = (contactInfo != null) ? contactInfo.getName() : null;
                contactNameMissing = contactDisplayName == null;
                if ((dirtyFlagsLocal & 771L) != 0L) {
                    // Bit 0x20000 marks a missing contact name; only then is the display name
                    // LiveData read and registered below, and used in place of the name.
                    dirtyFlagsLocal |= contactNameMissing ? 131072L : 65536L;
                }
            }
            // Subtitle, history entries and option flags come from plain getters, not LiveData, so
            // they refresh only on a full rebind or a new view model (768).
            if ((dirtyFlagsLocal & 768L) != 0L) {
                if (viewModelLocal != null) {
                    historyEntries = viewModelLocal.getHistoryEntries();
                    optionEnabled = viewModelLocal.isPrimaryOptionEnabled();
                    subtitle = viewModelLocal.getSubtitle();
                }
                if ((dirtyFlagsLocal & 768L) != 0L) {
                    // Bit 0x800 records that the primary option is enabled, which gates reading
                    // the secondary option below.
                    dirtyFlagsLocal |= optionEnabled ? 2048L : 1024L;
                }
                if ((dirtyFlagsLocal & 768L) != 0L) {
                    dirtyFlagsLocal |= optionEnabled ? 32768L : 16384L;
                }
                optionVisibility = optionEnabled ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlagsLocal & 772L) != 0L) {
                if (viewModelLocal != null) {
                    waitingLive = viewModelLocal.getWaitingState();
                }
                updateLiveDataRegistration(2, waitingLive);
                waiting = (waitingLive != null) ? waitingLive.getValue() : null;
            }
        }
        int favoriteVisibility = 0;
        boolean secondaryEnabled = false;
        LiveData<String> displayNameLive = null;
        String displayNameValue2 = null;
        // isSecondaryOptionEnabled is called only when the primary option was found enabled in
        // this pass.
        if ((dirtyFlagsLocal & 2048L) != 0L) {
            if (viewModelLocal != null) {
                secondaryEnabled = viewModelLocal.isSecondaryOptionEnabled();
            }
        }
        if ((dirtyFlagsLocal & 131072L) != 0L) {
            if (viewModelLocal != null) {
                displayNameLive = viewModelLocal.getDisplayName();
            }
            updateLiveDataRegistration(1, displayNameLive);
            if (displayNameLive != null) {
                displayNameValue2 = displayNameLive.getValue();
            }
        }
        // Example: primary false and secondary true gives secondaryEnabled false, so
        // favoriteLayout is GONE; both true gives VISIBLE. The mute button follows the primary
        // flag alone.
        if ((dirtyFlagsLocal & 768L) != 0L) {
            if (!optionEnabled) {
                secondaryEnabled = false;
            }
            if ((dirtyFlagsLocal & 768L) != 0L) {
                dirtyFlagsLocal |= secondaryEnabled ? 8388608L : 4194304L;
            }
            favoriteVisibility = secondaryEnabled ? View.VISIBLE : View.GONE;
        }
        String contact_displayname = null;
        if ((dirtyFlagsLocal & 771L) != 0L) {
            // Example: a null contact gives a null contact name, so nameText shows the display
            // name LiveData value, which may itself be null.
            contact_displayname = contactNameMissing ? displayNameValue2 : contactDisplayName;

        }
        if ((dirtyFlagsLocal & 768L) != 0L) {
            // Applied together on a full rebind or a view model change; the history entries go to
            // BindingAdapters.setEntries with the history_detail_cell layout.
            this.contactAvatar.setViewModel(viewModelLocal);
            BindingAdapters.setEntries(this.historyLayout, historyEntries, R.layout.history_detail_cell);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            this.muteButton.setVisibility(optionVisibility);
            this.favoriteLayout.setVisibility(favoriteVisibility);
        }
        if ((dirtyFlagsLocal & 528L) != 0L) {
            this.backButton.setOnClickListener(backListenerLocal);
        }
        if ((dirtyFlagsLocal & 584L) != 0L) {
            this.backButton.setVisibility(backButtonVisibility);
        }
        if ((dirtyFlagsLocal & 772L) != 0L) {
            // waiting may be null when there is no view model or no value; it is passed to the
            // included layout unchanged.
            this.waitLayout.setLoading(waiting);
        }
        // Bits 0x10, 0x20 and 0x80 each gate only their own listener call, along with a full
        // rebind.
        if ((dirtyFlagsLocal & 544L) != 0L) {
            this.leftIcon.setOnClickListener(leftIconListenerLocal);
        }
        if ((dirtyFlagsLocal & 769L) != 0L) {
            this.leftIcon.setVisibility(favoriteIconVisibility);
            this.rightIcon.setVisibility(contactIconVisibility);
        }
        if ((dirtyFlagsLocal & 640L) != 0L) {
            this.rightIcon.setOnClickListener(historyListenerLocal);
        }
        if ((dirtyFlagsLocal & 771L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, contact_displayname);
        }
        // These three listeners are fixed in the constructor, so they are attached only on a full
        // rebind.
        if ((dirtyFlagsLocal & 512L) != 0L) {
            this.actionIcon.setOnClickListener(this.clickListener1);
            this.muteButton.setOnClickListener(this.clickListener2);
            this.favoriteLayout.setOnClickListener(this.clickListener3);
        }
        // Runs the included layout's pending bindings in this same pass, after its loading state
        // has been set above.
        ViewDataBinding.executeBindingsOn(this.waitLayout);
    }

}
