package com.solderel.calleyvoip.binding.callback;

import android.view.View;

/**
 * A click on a bound view, handed to its binding with the source id the binding gave it.
 */
public final class ClickListener implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onViewClicked(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void onViewClicked(int sourceId, View callbackArg_0);
    }
}
