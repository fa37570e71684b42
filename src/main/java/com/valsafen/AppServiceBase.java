package com.valsafen;

/**
 * Empty abstract class; a concrete subclass must implement all methods of these three interfaces.
 */
public abstract class AppServiceBase implements df.e, hf.c_2.c_3, jf.a_2 {
}
