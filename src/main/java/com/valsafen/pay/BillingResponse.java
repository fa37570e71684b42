/*
 * Wraps an integer result code in a value object and offers static predicates that classify a raw
 * code without creating a wrapper. The instance equals, hashCode and toString methods delegate to
 * static *_impl helpers that take the bare int. Callers holding only the int therefore get the
 * same results as callers holding the object.
 */
package com.valsafen.pay;

import kotlin.collections.SetsKt;

public final class BillingResponse {
   public final int code;

   public static final BillingResponse of(final int code) {
      return new BillingResponse(code);
   }

   public static int constructor_impl(int code) {
      return code;
   }

   @Override
   public boolean equals(Object other) {
      return equals_impl(this.code, other);
   }

   public static boolean equals_impl(int $this, Object other) {
      if (!(other instanceof BillingResponse)) {
         return false;
      } else {
         // Two wrappers are equal exactly when their codes match. Any other type, including null,
         // yields false because instanceof fails on null.
         return $this == ((BillingResponse)other).unbox_impl();
      }
   }

   public static final boolean isItemAlreadyOwned(final int $this) {
      return $this == 7;
   }

   public static final boolean isSuccess(final int $this) {
      return $this == 0;
   }

   // codes for which the request may be tried again
   public static final boolean isRetryable(final int $this) {
      // Builds a new three-element set on each call. It returns true only for 6, -1 and 2, so 0
      // gives false.
      return SetsKt.setOf(new Integer[]{6, -1, 2}).contains($this);
   }

   @Override
   public int hashCode() {
      return hashCode_impl(this.code);
   }

   public static int hashCode_impl(int $this) {
      return Integer.hashCode($this);
   }

   @Override
   public String toString() {
      return toString_impl(this.code);
   }

   public static String toString_impl(int $this) {
      return "BillingResponse(code=" + $this + ")";
   }

   public final int unbox_impl() {
      return this.code;
   }

   public BillingResponse(int code) {
      this.code = code;
   }
}
