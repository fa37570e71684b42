/*
 * Assigns the two list adapters into a CallTabFragment's fields through one static setter per
 * adapter type. The constructor only stores a Provider for each adapter type, while the static
 * setters take ready instances directly, so callers can inject without building this class.
 */
package com.ixsafen.call;

import javax.inject.Provider;

import app.party.room.CallHotCountryAdapter;
import app.party.room.CallUserItemAdapter;

/**
 * Sets adapters straight into CallTabFragment's fields, so mCallUserAdapter and mCountryAdapter must
 * stay accessible from this package under these names.
 */
public final class CallTabFragmentMembersInjector {

 /**
  * Provider for the call user adapter, stored as given and not read by any code here.
  */
 public final Provider<CallUserItemAdapter> callUserAdapterProvider;
 public final Provider<CallHotCountryAdapter> countryAdapterProvider;

 public CallTabFragmentMembersInjector(Provider<CallUserItemAdapter> callUserAdapterProvider, Provider<CallHotCountryAdapter> countryAdapterProvider) {
  this.callUserAdapterProvider = callUserAdapterProvider;
  this.countryAdapterProvider = countryAdapterProvider;
 }

 /**
  * Writes the field directly with no null check, so passing null leaves the fragment without a
  * user adapter.
  */
 public static void injectCallUserAdapter(CallTabFragment callTabFragment, CallUserItemAdapter callTabUserAdapter) {
  callTabFragment.mCallUserAdapter = callTabUserAdapter;
 }

 public static void injectCountryAdapter(CallTabFragment callTabFragment, CallHotCountryAdapter callHotCountryAdapter) {
  callTabFragment.mCountryAdapter = callHotCountryAdapter;
 }

}
