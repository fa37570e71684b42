/*
 * Writes adapter instances straight into a CallTabFragment's fields from outside the fragment, one
 * static setter per field.
 */
package com.ixsafen.call;

import app.party.room.CallHotCountryAdapter;
import app.party.room.CallUserItemAdapter;

public abstract class CallTabFragmentFieldSetters {
    /**
     * Stores the given CallUserItemAdapter in mCallUserAdapter; a null argument is stored
     * unchanged.
     */
    public static void setCallViewModelName(CallTabFragment callTabFragment, CallUserItemAdapter callUserItemAdapter) {
        callTabFragment.mCallUserAdapter = callUserItemAdapter;
    }

    /**
     * Stores the given CallHotCountryAdapter in mCountryAdapter, with no check on the value.
     */
    public static void setCallViewModelResolver(CallTabFragment callTabFragment, CallHotCountryAdapter callHotCountryAdapter) {
        callTabFragment.mCountryAdapter = callHotCountryAdapter;
    }
}
