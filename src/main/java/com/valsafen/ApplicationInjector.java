package com.valsafen;

/**
 * Injects the members of the application.
 */
public interface ApplicationInjector {
    /**
     * HiltInjectedApplication calls this at most once, guarded by its injected flag.
     */
    void injectApplication(MCApplication applicationInjectorApplication);
}
