// Stand-in for the RongCloud IM SDK, written from the project's calls (no network, no native code).
package io.rong.push.pushconfig;

/** Which push channels to use; there is no push service here, so the choice changes nothing. */
public class PushConfig {

    private PushConfig() {
    }

    public static class Builder {
        public Builder enableRongPush(boolean enable) {
            return this;
        }

        public Builder enableFCM(boolean enable) {
            return this;
        }

        public PushConfig build() {
            return new PushConfig();
        }
    }
}
