/*
 * Empty abstract class that declares no fields, methods or constructors.
 */
package com.valsafen.liveroom.widget;

public abstract class WidgetBase {
}
