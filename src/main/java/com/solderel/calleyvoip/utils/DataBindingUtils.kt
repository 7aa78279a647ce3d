package com.solderel.calleyvoip.utils

import android.view.ViewGroup

/**
 * Data-binding helpers called from binding/ under this name.
 */
class DataBindingUtils {
    companion object {
        /** One cell per entry, inflated from layoutId, as BindingAdapters.setEntries. */
        @JvmStatic
        fun setEntries(viewGroup: ViewGroup, entries: List<*>?, layoutId: Int) {
            BindingAdapters.setEntries(viewGroup, entries, layoutId)
        }
    }
}
