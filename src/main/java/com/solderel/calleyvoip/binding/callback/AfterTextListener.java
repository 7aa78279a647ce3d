package com.solderel.calleyvoip.binding.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The text of a bound field after a change, handed to its binding with the source id the binding
 * gave it.
 */
public final class AfterTextListener implements TextViewBindingAdapter.AfterTextChanged {
    final AfterTextHandler mListener;
    final int mSourceId;

    public AfterTextListener(AfterTextHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void afterTextChanged(Editable callbackArg_0) {
        mListener.onTextEdited(mSourceId, callbackArg_0);
    }

    public interface AfterTextHandler {
        void onTextEdited(int sourceId, Editable callbackArg_0);
    }
}
