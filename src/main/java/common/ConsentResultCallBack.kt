/*
 * A single-method callback that receives the outcome of consent gathering.
 */
package common

import com.google.android.ump.FormError

/** Told when consent gathering ends; error is null when it ended without one. */
interface ConsentResultCallBack {
    fun consentResult(error: FormError?)
}
