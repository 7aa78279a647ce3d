package com.solderel.calleyvoip.binding.callback;

import android.view.View;

/**
 * A long click on a bound view, handed to its binding with the source id the binding gave it.
 * The binding's answer says whether the long click was consumed.
 */
public final class LongClickListener implements View.OnLongClickListener {
    final LongClickHandler mListener;
    final int mSourceId;

    public LongClickListener(LongClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View callbackArg_0) {
        return mListener.onViewLongClicked(mSourceId, callbackArg_0);
    }

    public interface LongClickHandler {
        boolean onViewLongClicked(int sourceId, View callbackArg_0);
    }
}
