// Stand-in for ML Kit Language ID (com.google.mlkit:language-id, not served by any registry): the
// client factory. The on-device identification model is not available here, so every text is
// answered with "und" (undetermined).
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class LanguageIdentification {
    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier() {
            @Override
            public Task<String> identifyLanguage(String text) {
                // ML Kit runs its model, answering "und" only when unsure.
                return Tasks.forResult(UNDETERMINED_LANGUAGE_TAG);
            }
        };
    }
}
