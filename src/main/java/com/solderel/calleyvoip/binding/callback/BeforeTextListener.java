package com.solderel.calleyvoip.binding.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The text of a bound field before a change (start, count replaced, after added), handed to its
 * binding with the source id the binding gave it.
 */
public final class BeforeTextListener implements TextViewBindingAdapter.BeforeTextChanged {
    final BeforeTextHandler mListener;
    final int mSourceId;

    public BeforeTextListener(BeforeTextHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void beforeTextChanged(CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        mListener.onTextAboutToChange(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
    }

    public interface BeforeTextHandler {
        void onTextAboutToChange(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3);
    }
}
