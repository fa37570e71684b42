/*
 * Mutable orientation fields, defaulting to 0 and false, that subclasses read for each frame.
 */
package app.vision;

public abstract class FrameConfig {

    public int restoreDegree = 0;
    public int rotateDegree = 0;
    public boolean flipped = false;
}
