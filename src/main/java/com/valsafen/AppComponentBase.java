/*
 * Abstract Hilt service component type that also implements e3.c_2.
 */
package com.valsafen;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppComponentBase implements e3.c_2, ServiceComponent, GeneratedComponent {
}
