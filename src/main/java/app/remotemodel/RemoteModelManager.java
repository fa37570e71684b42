/*
 * Implements the h interface for a custom remote model on top of ML Kit common classes. a refuses
 * listing with error code 12. b gives the download conditions to a task from createModelTask and
 * chains ResultMapper onto that task. c runs checkDownloaded through ModelCallable; d runs
 * executeTask through ModelTaskRunnable and an m_2 source. c and d each attach a callback that
 * builds a wb_2 event tagged CUSTOM and passes it to the logger field, under
 * REMOTE_MODEL_IS_DOWNLOADED or REMOTE_MODEL_DELETE_ON_DEVICE.
 */
package app.remotemodel;

import androidx.credentials.playservices.controllers.BeginSignIn.BeginSignInControllerUtility$Companion$$ExternalSyntheticThrowCCEIfNotNull0;

import ca.l_2;
import ca.m_2;
import ca.o_2;

import com.google.android.gms.internal.mlkit_common.ch_2;
import com.google.android.gms.internal.mlkit_common.ec_2;
import com.google.android.gms.internal.mlkit_common.hb_2;
import com.google.android.gms.internal.mlkit_common.ma_2;
import com.google.android.gms.internal.mlkit_common.mh_2;
import com.google.android.gms.internal.mlkit_common.ph_2;
import com.google.android.gms.internal.mlkit_common.vb_2;
import com.google.android.gms.internal.mlkit_common.wb_2;
import com.google.android.gms.internal.mlkit_common.xh_2;

import hc.a_2;
import hc.b_2;
import hc.c_2;

import ic.g;
import ic.k_2;

import jc.e;
import jc.h;

public final class RemoteModelManager implements h {
    public final mh_2 logger = xh_2.b("common");
    /**
     * These are the options passed into each jc.c_2 that executeTask and createModelTask
     * construct.
     */
    public final g options;
    public RemoteModelManager(g options) {
        this.options = options;
    }
    @Override
    public final l_2 a() {
        // The result carries an ec.a_2 with this message and code 12 instead of a list of models.
        return o_2.e(new ec.a_2("Custom Remote model does not support listing downloaded models", 12));
    }

    @Override
    public final l_2 b(c_2 model, b_2 downloadConditions) {
        BeginSignInControllerUtility$Companion$$ExternalSyntheticThrowCCEIfNotNull0.m(model);
        e modelTask = this.createModelTask(null);
        modelTask.c(downloadConditions);
        // ResultMapper holds the modelTask configured above, so the chained result comes from that
        // task's a().
        return o_2.f(null).r(ic.f.f(), new ResultMapper(modelTask));
    }

    @Override
    public final l_2 c(c_2 model) {
        BeginSignInControllerUtility$Companion$$ExternalSyntheticThrowCCEIfNotNull0.m(model);
        return ic.f.b().c(new ModelCallable(this, null)).b((task) -> {
            // The cast relies on ModelCallable returning the Boolean from checkDownloaded.
            Boolean downloaded = (Boolean) task.l();
            downloaded.booleanValue();
            wb_2 event = new wb_2();
            hb_2 downloadStatusEventBuilder = new hb_2();
            // The status event records the custom model kind and the downloaded flag, then goes to
            // the logger under REMOTE_MODEL_IS_DOWNLOADED.
            downloadStatusEventBuilder.b(ec_2.CUSTOM);
            downloadStatusEventBuilder.a(downloaded);
            event.g(downloadStatusEventBuilder.c());
            ch_2 mlKitLoggerEvent = ph_2.f(event);
            this.logger.d(mlKitLoggerEvent, vb_2.REMOTE_MODEL_IS_DOWNLOADED);
        });
    }

    @Override
    public final l_2 d(c_2 model) {
        BeginSignInControllerUtility$Companion$$ExternalSyntheticThrowCCEIfNotNull0.m(model);
        // The same source goes into ModelTaskRunnable for ic.f.f().execute, and its a() is what
        // the returned chain is built on.
        m_2 source = new m_2();
        ic.f.f().execute(new ModelTaskRunnable(this, null, source));
        return source.a().b((task) -> {
            // The flag from task.p() goes into the erasure event, which is logged under
            // REMOTE_MODEL_DELETE_ON_DEVICE.
            boolean downloaded = task.p();
            wb_2 event = new wb_2();
            ma_2 ErasureEventOnBuilder = new ma_2();
            ErasureEventOnBuilder.b(ec_2.CUSTOM);
            ErasureEventOnBuilder.a(downloaded);
            event.e(ErasureEventOnBuilder.c());
            ch_2 mlKitLoggerEvent = ph_2.f(event);
            this.logger.d(mlKitLoggerEvent, vb_2.REMOTE_MODEL_DELETE_ON_DEVICE);
        });
    }

    public final Boolean checkDownloaded(a_2 model) {
        return this.createModelTask(model).b();
    }

    public final void executeTask(a_2 model, m_2 source) {
        // Any runtime failure is reported through the task source.
        try {
            new jc.c_2(options);
            k_2 modelType = k_2.UNKNOWN;
            throw null;
        } catch (RuntimeException exception) {
            // The error carries code 13 and keeps the RuntimeException as its cause; checked
            // exceptions are not caught here.
            source.b(new ec.a_2("Internal error has occurred when executing ML Kit tasks", 13, exception));
        }
    }

    /**
     * b and checkDownloaded both use this method to obtain their jc.e task.
     */
    public final e createModelTask(a_2 model) {
        Object taskController = jc.f.g;
        Object manager = jc.c_2.b;
        new jc.c_2(options);
        Object executor = ModelTaskDefaults.DEFAULT;
        throw null;
    }
}
