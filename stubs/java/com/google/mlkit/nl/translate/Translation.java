// Stand-in for ML Kit Translate (com.google.mlkit:translate, not served by any registry): the
// translator factory. No translation model can be downloaded here (see TranslateRegistrar), so
// every translation fails with an MlKitException through the task's failure listeners.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;

public final class Translation {
    private Translation() {
    }

    public static Translator getClient(TranslatorOptions options) {
        // Ignores the text; ML Kit translates once both models are downloaded.
        return text -> Tasks.<String>forException(new MlKitException(
                "No translation model for " + options.getSourceLanguage() + " -> "
                        + options.getTargetLanguage() + " is available on this device",
                MlKitException.UNAVAILABLE));
    }
}
