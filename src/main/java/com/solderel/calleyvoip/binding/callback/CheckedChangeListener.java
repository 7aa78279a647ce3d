package com.solderel.calleyvoip.binding.callback;

import android.widget.CompoundButton;

/**
 * A bound switch or checkbox turned on or off, handed to its binding with the source id the
 * binding gave it.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CheckedChangeHandler mListener;
    final int mSourceId;

    public CheckedChangeListener(CheckedChangeHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
        mListener.onCheckedToggled(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface CheckedChangeHandler {
        void onCheckedToggled(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
