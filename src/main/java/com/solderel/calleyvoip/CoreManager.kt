package com.solderel.calleyvoip

import android.content.Context
import android.content.Intent
import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.Factory

/**
 * Holds the app's one SIP core, started as soon as it is created.
 */
class CoreManager(context: Context) {
    val core: Core = Factory.instance().createCore(
        context.filesDir.absolutePath + "/.linphonerc", null, context
    )

    init {
        // When a call ends, HomeActivity's CallStatusReceiver reads the call log and asks for the
        // outcome. It is registered not exported, so the broadcast names this app's package.
        core.addListener(object : CoreListenerStub() {
            override fun onCallStateChanged(core: Core, call: Call, state: Call.State, message: String?) {
                if (state == Call.State.End) {
                    context.sendBroadcast(Intent("com.codinginflow.EXAMPLE_ACTION").setPackage(context.packageName))
                }
            }
        })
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
