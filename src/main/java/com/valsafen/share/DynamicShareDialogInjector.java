/*
 * Injection entry point that the dynamic share dialog base calls on its component.
 */
package com.valsafen.share;

public interface DynamicShareDialogInjector {
   void inject(DynamicShareDialog dialog);
}
