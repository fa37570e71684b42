/*
 * A single-method callback; the chosen country arrives as one CountryInfo.
 */
package callback

import com.valsafen.network.business.entity.CountryInfo

/** Implemented by the host-certification pages that receive the country picked in the country list. */
interface CountryCallback {
    fun onCountrySelected(info: CountryInfo)
}
