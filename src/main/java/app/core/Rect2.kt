/*
 * Mutable rectangle exposing x, y, width and height as plain Java fields, unvalidated.
 */
package app.core

class Rect2(x: Int, y: Int, width: Int, height: Int) {
    @JvmField var x: Int = x
    @JvmField var y: Int = y
    @JvmField var width: Int = width
    @JvmField var height: Int = height
}
