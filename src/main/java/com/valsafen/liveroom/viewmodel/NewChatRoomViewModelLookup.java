package com.valsafen.liveroom.viewmodel;

import inject.KeyProvider;
import inject.Provisions;

public abstract class NewChatRoomViewModelLookup implements KeyProvider {
    public static String resolveClass() {
        // Casts the provided value; a non-String throws ClassCastException, null passes through.
        return (String) Provisions.checkProvided(NewChatRoomViewModelClassName.getClassName());
    }
}
