// Stand-in for LitePal (org.litepal.guolindev:core, not served by any registry): thrown when a
// database operation fails.
package org.litepal.exceptions;

public class LitePalSupportException extends RuntimeException {
    public LitePalSupportException(String message, Throwable cause) {
        super(message, cause);
    }
}
