/*
 * Runs the SMS User Consent flow for an Activity or Fragment host. Each constructor registers a
 * receiver for retrieved-SMS broadcasts and stores a starter lambda that launches an activity for
 * a result from that host. startSmsRetriever asks the client to begin listening. On a successful
 * broadcast, the receiver launches the consent intent under REQ_USER_CONSENT. The host's result
 * callback then passes its arguments to getSmsMessage, and extractOtp reads the code from the
 * text. unregister must be given the context the receiver was registered on.
 */
package app.helpers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task

class SmsRetrieverHelper {
    /**
     * createReceiver runs before starter is assigned, but the receiver reads starter only when a
     * broadcast arrives.
     */
    private val receiver: BroadcastReceiver
    private val intentFilter: IntentFilter
    private val client: SmsRetrieverClient
    private val starter: (intent: Intent?, requestCode: Int) -> Unit

    @Suppress("DEPRECATION")
    constructor(activity: Activity) {
        receiver = createReceiver()
        intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Launches straight on the activity, with no lifecycle check.
        starter = { intent, requestCode -> activity.startActivityForResult(intent, requestCode) }
        // The permission argument limits delivery to senders holding SEND_PERMISSION.
        activity.registerReceiver(receiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        client = SmsRetriever.getClient(activity)
    }

    constructor(fragment: Fragment) {
        receiver = createReceiver()
        intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Skips the launch when the intent is null or the fragment is no longer added.
        starter = { intent, requestCode -> if (fragment.isAdded) intent?.apply { fragment.startActivityForResult(this, requestCode) } }
        fragment.requireContext().registerReceiver(receiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        client = SmsRetriever.getClient(fragment.requireActivity())
    }

    private fun createReceiver(): BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                // Only a successful status launches the consent prompt, so other codes such as a
                // timeout are dropped.
                if (status.statusCode == CommonStatusCodes.SUCCESS) {
                    extras!!.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT).apply {
                        try {
                            // REQ_USER_CONSENT must match the check in getSmsMessage. If no
                            // activity can handle the intent, the exception is swallowed and no
                            // prompt appears.
                            starter(this, REQ_USER_CONSENT)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }
            }
        }
    }

    private fun Task<*>.attachFailureHandler() {
        addOnFailureListener(::ignoreFailure)
    }

    private fun ignoreFailure(exception: Exception) {
    }


    /**
     * A null sender accepts a message from any number.
     */
    fun startSmsRetriever(sender: String?) {
        client.startSmsUserConsent(sender)
            .addOnCompleteListener {
                it.attachFailureHandler()
            }
    }

    /**
     * Exceptions, for example from unregistering twice, are swallowed.
     */
    fun unregister(context: Context) {
        try {
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
        }
    }

    companion object {

        fun extractOtp(message: String) =
            TextUtils2.extractVerificationCode(message)

        /**
         * Returns null unless all three checks pass, so a cancelled prompt (RESULT_CANCELED)
         * yields null.
         */
        fun getSmsMessage(requestCode: Int, resultCode: Int, intent: Intent?) =
            if (requestCode == REQ_USER_CONSENT && resultCode == Activity.RESULT_OK && intent != null)
                intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            else null
    }
}

/**
 * Request code shared by the receiver's launch and getSmsMessage's check.
 */
private const val REQ_USER_CONSENT = 20001
