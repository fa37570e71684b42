/*
 * Fluent builder contract: set the Activity, then build an ActivityComponent from it.
 */
package app.component.builder;

import android.app.Activity;

import component.ActivityComponent;

public interface ActivityComponentBuilder {

    ActivityComponentBuilder activity(Activity activity);

    ActivityComponent build();

}
