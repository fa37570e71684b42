/*
 * Builds the AppComponent; it takes no inputs before build is called.
 */
package app.component.builder;

import component.AppComponent;

public interface ComponentBuilder {
    AppComponent build();
}
