/*
 * Returns the fully qualified PartyViewModel class name as a fixed string literal.
 */
package com.ixsafen.call.viewmodel;

public abstract class PartyViewModelClassName {
    public static String getClassName() {
        return "com.ixsafen.call.viewmodel.PartyViewModel";
    }
}
