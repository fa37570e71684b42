package com.ixsafen.call;

import javax.inject.Provider;

import app.call.adapter.CallHotCountryAdapter;
import app.call.adapter.CallTabUserAdapter;

/**
 * Sets adapters straight into CallTabFragment's fields, so callUserAdapter and countryAdapter must
 * stay accessible from this package under these names.
 */
public final class CallTabFragmentMembersInjector {

 public final Provider<CallTabUserAdapter> callUserAdapterProvider;
 public final Provider<CallHotCountryAdapter> countryAdapterProvider;

 public CallTabFragmentMembersInjector(Provider<CallTabUserAdapter> callUserAdapterProvider, Provider<CallHotCountryAdapter> countryAdapterProvider) {
  this.callUserAdapterProvider = callUserAdapterProvider;
  this.countryAdapterProvider = countryAdapterProvider;
 }

 /**
  * Plain assignment with no null check; the fragment keeps whatever instance is passed.
  */
 public static void injectCallUserAdapter(CallTabFragment callTabFragment, CallTabUserAdapter callTabUserAdapter) {
  callTabFragment.callUserAdapter = callTabUserAdapter;
 }

 public static void injectCountryAdapter(CallTabFragment callTabFragment, CallHotCountryAdapter callHotCountryAdapter) {
  callTabFragment.countryAdapter = callHotCountryAdapter;
 }

}
