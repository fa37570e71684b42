// Stand-in for ML Kit Language ID (com.google.mlkit:language-id, not served by any registry): the
// client that identifies the language of a text.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;

public interface LanguageIdentifier {
    String UNDETERMINED_LANGUAGE_TAG = "und";

    Task<String> identifyLanguage(String text);

    /** Releases the client; the stand-in holds no model, so there is nothing to free. */
    default void close() {
    }
}
