/*
 * Declares a single void inject method that receives a PartyCountryHostActivity instance.
 */
package com.ixsafen.call;

public interface PartyCountryHostActivityInjector {
    void inject(PartyCountryHostActivity partyCountryHostActivity);
}
