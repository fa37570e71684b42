/*
 * Declares an empty abstract base class with no members or behavior.
 */
package com.valsafen;

public abstract class AbstractBase {}
