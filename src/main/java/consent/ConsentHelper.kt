package consent

import android.app.Activity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Asks for the user's ad consent through the User Messaging Platform, showing its form when one
 * is required.
 */
class ConsentHelper private constructor() {

    fun requestConsent(activity: Activity) {
        val params = ConsentRequestParameters.Builder().build()
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        // Consent form is offered only after the info update succeeds and only if required; an
        // update failure is ignored and nothing is shown.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { }
            },
            { }
        )
    }

    companion object {
        val instance: ConsentHelper by lazy { ConsentHelper() }
    }
}
