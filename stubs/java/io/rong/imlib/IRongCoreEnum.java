// Stand-in for the RongCloud IM SDK, written from the project's calls (no network, no native code).
package io.rong.imlib;

public interface IRongCoreEnum {

    enum CoreErrorCode {
        /**
         * Only this code exists in this stub; the SDK's CoreErrorCode has many more.
         */
        NOT_CONNECTED(33000, "client is not connected");

        public final int code;
        public final String msg;

        CoreErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }
    }
}
