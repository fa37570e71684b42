/*
 * Declares an empty final class with no fields or methods.
 */
package com.valsafen;

public final class EmptyHolderJ {}
