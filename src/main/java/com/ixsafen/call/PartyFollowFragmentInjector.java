/*
 * Declares a single void inject method that receives a PartyFollowFragment instance.
 */
package com.ixsafen.call;

public interface PartyFollowFragmentInjector {
    void inject(PartyFollowFragment partyFollowFragment);
}
