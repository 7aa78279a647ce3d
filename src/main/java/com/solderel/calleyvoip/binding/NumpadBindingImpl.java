/*
 * Connects the twelve numpad keys to a CallInfo. The constructor maps the layout and key views,
 * creates one listener per tap and per long press, each carrying its own source id, and a first
 * pass attaches them. A tap or long press then comes back to onViewClicked or onViewLongClicked
 * with that id, which is turned into a character and passed to the current dialer listener. The
 * listener is read at event time, not at bind time, so replacing it needs no new pass; the dirty
 * bits only decide when listeners are attached to views.
 */
package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.main.dialer.CallInfo;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Acts as the handler for every ClickListener and LongClickListener it creates, so all key events
 * funnel into the two callbacks below.
 */
public class NumpadBindingImpl extends NumpadBinding implements com.solderel.calleyvoip.binding.callback.ClickListener.ClickHandler, com.solderel.calleyvoip.binding.callback.LongClickListener.LongClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map: mapBindings finds all thirteen views, the layout and twelve keys, without ids.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ImageView buttonOne;
    private final ImageView buttonStar;
    private final ImageView buttonZero;
    private final ImageView buttonHash;
    private final ImageView buttonTwo;
    private final ImageView buttonThree;
    private final ImageView buttonFour;
    private final ImageView buttonFive;
    private final ImageView buttonSix;
    private final ImageView buttonSeven;
    private final ImageView buttonEight;
    private final ImageView buttonNine;
    // listeners
    private final View.OnClickListener onClickSix;
    /**
     * Fourteen listeners, twelve for taps and two for long presses; the number each is built with
     * is the source id the switches below decode.
     */
    private final View.OnClickListener onClickSeven;
    private final View.OnClickListener onClickFour;
    private final View.OnClickListener onClickFive;
    private final View.OnClickListener onClickTwo;
    private final View.OnClickListener onClickHash;
    private final View.OnClickListener onClickThree;
    private final View.OnClickListener onClickOne;
    private final View.OnClickListener onClickZero;
    private final View.OnLongClickListener onLongClickOne;
    private final View.OnLongClickListener onLongClickPlus;
    private final View.OnClickListener onClickNine;
    private final View.OnClickListener onClickStar;
    private final View.OnClickListener onClickEight;
    // dirty flag
    private long mDirtyFlags = -1L;

    public NumpadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: slot 0 is the flexbox layout, 1 to 9 the digit keys in order, 10 star,
        // 11 zero and 12 hash, as the constructor below reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NumpadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FlexboxLayout) bindings[0]
        );
        this.buttonOne = (ImageView) bindings[1];
        this.buttonOne.setTag(null);
        this.buttonStar = (ImageView) bindings[10];
        this.buttonStar.setTag(null);
        this.buttonZero = (ImageView) bindings[11];
        this.buttonZero.setTag(null);
        this.buttonHash = (ImageView) bindings[12];
        this.buttonHash.setTag(null);
        this.buttonTwo = (ImageView) bindings[2];
        this.buttonTwo.setTag(null);
        this.buttonThree = (ImageView) bindings[3];
        this.buttonThree.setTag(null);
        this.buttonFour = (ImageView) bindings[4];
        this.buttonFour.setTag(null);
        this.buttonFive = (ImageView) bindings[5];
        this.buttonFive.setTag(null);
        this.buttonSix = (ImageView) bindings[6];
        this.buttonSix.setTag(null);
        this.buttonSeven = (ImageView) bindings[7];
        this.buttonSeven.setTag(null);
        this.buttonEight = (ImageView) bindings[8];
        this.buttonEight.setTag(null);
        this.buttonNine = (ImageView) bindings[9];
        this.buttonNine.setTag(null);
        this.numpadLayout.setTag(null);
        // setRootTag links the root view back to this binding, so the binding can be found again
        // from the view.
        setRootTag(root);
        // listeners
        onClickSix = new com.solderel.calleyvoip.binding.callback.ClickListener(this, 7);
        // Tap ids skip 2 and 13, which belong to the two long-press listeners: 1 and 3 to 10 are
        // digits 1 to 9, 11 is star, 12 zero and 14 hash.
        onClickSeven = new com.solderel.calleyvoip.binding.callback.ClickListener(this, 8);
        onClickFour = new com.solderel.calleyvoip.binding.callback.ClickListener(this, 5);
        onClickFive = new com.solderel.calleyvoip.binding.callback.ClickListener(this, 6);
        onClickTwo = new com.solderel.calleyvoip.binding.callback.ClickListener(this, 3);
        onClickHash = new com.solderel.calleyvoip.binding.callback.ClickListener(this, 14);
        onClickThree = new com.solderel.calleyvoip.binding.callback.ClickListener(this, 4);
        onClickOne = new com.solderel.calleyvoip.binding.callback.ClickListener(this, 1);
        onClickZero = new com.solderel.calleyvoip.binding.callback.ClickListener(this, 12);
        // Long press on key 1 uses id 2; the one built as onLongClickPlus uses 13 and is attached
        // to the zero key in executeBindings.
        onLongClickOne = new com.solderel.calleyvoip.binding.callback.LongClickListener(this, 2);
        onLongClickPlus = new com.solderel.calleyvoip.binding.callback.LongClickListener(this, 13);
        onClickNine = new com.solderel.calleyvoip.binding.callback.ClickListener(this, 10);
        onClickStar = new com.solderel.calleyvoip.binding.callback.ClickListener(this, 11);
        onClickEight = new com.solderel.calleyvoip.binding.callback.ClickListener(this, 9);
        // Sets the full-rebind bit 0x2, so the first pass attaches every listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter
            // or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x2 is the only bit executeBindings reads, and it covers
            // every listener.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 54 is the dialer listener's id; any other id is refused with false. A variable of
        // another type fails the cast.
        if (54 == variableId) {
            setDialerListener((CallInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialerListener(CallInfo DialerListener) {
        // Bit 0x1 records the change, but executeBindings ignores it: the key callbacks read this
        // field on each event, so the new listener, or null, takes effect at once.
        this.mDialerListener = DialerListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // localize instance variables to guarantee capture
        CallInfo dialerListener = this.mDialerListener;
        // With no dialer listener every tap is dropped; an id not in the switch, such as a
        // long-press id, also does nothing.
        if (dialerListener != null) {
            switch(sourceId) {
                // Example: a tap on key 2 arrives as source id 3 and becomes pressKey('2'); ids
                // run one ahead of the digit from 3 to 10 because 2 is a long-press id.
                case 1: {
                    if ((dialerListener == null ? false : true)) {
                        dialerListener.pressKey('1');
                    }
                    break;
                }
                case 3: {
                    if ((dialerListener == null ? false : true)) {
                        dialerListener.pressKey('2');
                    }
                    break;
                }
                case 4: {
                    if ((dialerListener == null ? false : true)) {
                        dialerListener.pressKey('3');
                    }
                    break;
                }
                case 5: {
                    if ((dialerListener == null ? false : true)) {
                        dialerListener.pressKey('4');
                    }
                    break;
                }
                case 6: {
                    if ((dialerListener == null ? false : true)) {
                        dialerListener.pressKey('5');
                    }
                    break;
                }
                case 7: {
                    if ((dialerListener == null ? false : true)) {
                        dialerListener.pressKey('6');
                    }
                    break;
                }
                case 8: {
                    if ((dialerListener == null ? false : true)) {
                        dialerListener.pressKey('7');
                    }
                    break;
                }
                case 9: {
                    if ((dialerListener == null ? false : true)) {
                        dialerListener.pressKey('8');
                    }
                    break;
                }
                case 10: {
                    if ((dialerListener == null ? false : true)) {
                        dialerListener.pressKey('9');
                    }
                    break;
                }
                // The last three keys are not in dial order: 11 is star, 12 zero and 14 hash, with
                // 13 taken by the plus long press.
                case 11: {
                    if ((dialerListener == null ? false : true)) {
                        dialerListener.pressKey('*');
                    }
                    break;
                }
                case 12: {
                    if ((dialerListener == null ? false : true)) {
                        dialerListener.pressKey('0');
                    }
                    break;
                }
                case 14: {
                    if ((dialerListener == null ? false : true)) {
                        dialerListener.pressKey('#');
                    }
                    break;
                }
            }
        }
    }
    @Override
    public final boolean onViewLongClicked(int sourceId, View callbackArg_0) {
        // localize instance variables to guarantee capture
        CallInfo dialerListener = this.mDialerListener;
        // dialerListener != null
        boolean dialerListenerJavaLangObjectNull = false;
        // Returns the listener's own answer. A false result, from the listener or because none is
        // set or the id is unknown, leaves the press unconsumed, and Android then also delivers
        // the tap on release.
        switch(sourceId) {
            case 2: {
                dialerListenerJavaLangObjectNull = (dialerListener) != (null);
                if (dialerListenerJavaLangObjectNull) {
                    return dialerListener.longPressKey('1');
                }
                return false;
            }
            // Long press on the zero key asks for '+', while a plain tap on it gives '0'.
            case 13: {
                dialerListenerJavaLangObjectNull = (dialerListener) != (null);
                if (dialerListenerJavaLangObjectNull) {
                    return dialerListener.longPressKey('+');
                }
                return false;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during the pass
            // marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the full-rebind bit attaches listeners; one and zero get a long-press listener as
        // well as a tap listener, the other ten only a tap listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonOne.setOnClickListener(this.onClickOne);
            this.buttonOne.setOnLongClickListener(this.onLongClickOne);
            this.buttonStar.setOnClickListener(this.onClickStar);
            this.buttonZero.setOnClickListener(this.onClickZero);
            this.buttonZero.setOnLongClickListener(this.onLongClickPlus);
            this.buttonHash.setOnClickListener(this.onClickHash);
            this.buttonTwo.setOnClickListener(this.onClickTwo);
            this.buttonThree.setOnClickListener(this.onClickThree);
            this.buttonFour.setOnClickListener(this.onClickFour);
            this.buttonFive.setOnClickListener(this.onClickFive);
            this.buttonSix.setOnClickListener(this.onClickSix);
            this.buttonSeven.setOnClickListener(this.onClickSeven);
            this.buttonEight.setOnClickListener(this.onClickEight);
            this.buttonNine.setOnClickListener(this.onClickNine);
        }
    }
}
