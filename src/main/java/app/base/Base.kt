/*
 * Declares an abstract class that adds nothing to BaseParent.
 */
package app.base

import core.BaseParent

abstract class Base : BaseParent()
