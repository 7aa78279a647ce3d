/*
 * Binds a single ConferenceParticipantView, which is the layout root, to a
 * ConferenceParticipantData value. setParticipant stores the value, sets a dirty bit and requests
 * a rebind; executeBindings then passes the stored value to the view's setData. Nothing is
 * observed, so a change inside the data object reaches this binding only when the participant is
 * set again or the binding is invalidated.
 */
package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.activities.call.data.ConferenceParticipantData;
import com.solderel.calleyvoip.activities.call.views.ConferenceParticipantView;

public class ConferenceParticipantBinding extends ConferenceParticipantBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConferenceParticipantView participantView;
    /**
     * Bits: 0x1 participant, 0x2 full refresh; the value -1 stands until the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public ConferenceParticipantBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ConferenceParticipantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots means no LiveData or observable is ever registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.participantView = (ConferenceParticipantView) bindings[0];
        this.participantView.setTag(null);
        setRootTag(root);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this id is accepted; any other id returns false.
        if (30 == variableId) {
            setParticipant((ConferenceParticipantData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParticipant(ConferenceParticipantData participant) {
        this.mParticipantData = participant;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConferenceParticipantData participantData = mParticipantData;
        if ((dirtyFlags & 0x3L) != 0) {
                // Runs for either bit, so a null participant is passed on to the view as well.
                this.participantView.setData(participantData);
        }
    }
}
