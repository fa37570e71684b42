// Stand-in for the Cosmos beauty SDK (com.galravan.beauty, not public):
// a render chain member that hands its texture to its targets.
// Nothing is drawn: the texture handed on is the one received.
package com.galravan.beauty.filter;

import java.util.ArrayList;
import java.util.List;

public abstract class TextureSource {
    protected final Object listLock = new Object();
    protected final List<TextureTarget> targets = new ArrayList<>();
    /** The texture this member received (0 before any). */
    public int texture_in;
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void addTarget(TextureTarget target) {
        synchronized (listLock) {
            if (!targets.contains(target)) {
                targets.add(target);
            }
        }
    }

    public void removeTarget(TextureTarget target) {
        synchronized (listLock) {
            targets.remove(target);
        }
    }

    /** The texture this member puts out: the one it received, since nothing is drawn. */
    public int getTextOutID() {
        return texture_in;
    }

    /** Hands the output texture to every target. */
    public void drawFrame() {
        int texture = getTextOutID();
        synchronized (listLock) {
            for (TextureTarget target : targets) {
                if (target != null && texture != 0) {
                    target.newTextureReady(texture, this, true);
                }
            }
        }
    }

    public void destroy() {
        synchronized (listLock) {
            targets.clear();
        }
    }
}
