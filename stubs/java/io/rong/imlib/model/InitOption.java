// Stand-in for the RongCloud IM SDK, written from the project's calls (no network, no native code).
package io.rong.imlib.model;

public class InitOption {
    private InitOption() {
    }

    /** No push service here, so there is nothing to enable. */
    public void setEnablePush(boolean enablePush) {
    }

    public static class Builder {
        public InitOption build() {
            return new InitOption();
        }
    }
}
