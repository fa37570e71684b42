// Stand-in for ML Kit Translate (com.google.mlkit:translate, not served by any registry): registers
// the manager of TranslateRemoteModel with the served ML Kit RemoteModelManager. It is found through
// the app manifest, as a meta-data entry of com.google.mlkit.common.internal.MlKitComponentDiscoveryService
// named "com.google.firebase.components:com.google.mlkit.nl.translate.internal.TranslateRegistrar"
// with the value "com.google.firebase.components.ComponentRegistrar".
// Models cannot be downloaded here: download fails with an MlKitException, no model is ever
// downloaded, and deleting one has nothing to do.
package com.google.mlkit.nl.translate.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.common.sdkinternal.model.RemoteModelManagerInterface;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class TranslateRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.intoSet(
                new RemoteModelManager.RemoteModelManagerRegistration(TranslateRemoteModel.class, ModelManager::new),
                RemoteModelManager.RemoteModelManagerRegistration.class));
    }

    static final class ModelManager implements RemoteModelManagerInterface<TranslateRemoteModel> {
        @Override
        public Task<Void> download(TranslateRemoteModel model, DownloadConditions conditions) {
            // Download conditions are ignored; ML Kit would fetch the model once they are met.
            return Tasks.forException(new MlKitException("The translation model for "
                    + model.getLanguage() + " cannot be downloaded on this device", MlKitException.UNAVAILABLE));
        }

        @Override
        public Task<Boolean> isModelDownloaded(TranslateRemoteModel model) {
            return Tasks.forResult(false);
        }

        @Override
        public Task<Set<TranslateRemoteModel>> getDownloadedModels() {
            return Tasks.forResult(Collections.emptySet());
        }

        @Override
        public Task<Void> deleteDownloadedModel(TranslateRemoteModel model) {
            return Tasks.forResult(null);
        }
    }
}
