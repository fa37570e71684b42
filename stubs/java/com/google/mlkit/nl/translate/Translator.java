// Stand-in for ML Kit Translate (com.google.mlkit:translate, not served by any registry): a
// translator for one language pair.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;

public interface Translator {
    Task<String> translate(String text);

    /** Releases the client; the stand-in holds no model, so there is nothing to free. */
    default void close() {
    }
}
