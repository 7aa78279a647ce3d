package com.solderel.calleyvoip

import android.content.Context
import org.linphone.core.Core
import org.linphone.core.Factory

/**
 * Holds the app's one SIP core, started as soon as it is created.
 */
class CoreManager(context: Context) {
    val core: Core = Factory.instance().createCore(
        context.filesDir.absolutePath + "/.linphonerc", null, context
    )

    init {
        core.start()
    }

    /**
     * Places a call to address (a number or a SIP address). Nothing is dialled when the core
     * cannot make an address of it.
     */
    fun dial(address: String) {
        val remoteAddress = core.interpretUrl(address) ?: return
        core.inviteAddress(remoteAddress)
    }
}
