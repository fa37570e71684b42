package com.valsafen;

/**
 * Empty abstract class; a concrete subclass must implement all methods of these three interfaces.
 */
public abstract class AppComponentBase implements e3.c_2, df.d, jf.a_2 {
}
