package scancapture;

import com.fendedex.espaceclient.app.demande.scan.capture.ScannerCaptureViewModel;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Réinitialise la session de demande de l'utilisateur.
 * @property viewModel référence vers le viewModel en cours
 */
@DebugMetadata(
        c = "com.fendedex.espaceclient.app.demande.scan.capture.ScannerCaptureViewModel$reinitDemandeSession$1",
        f = "ScannerCaptureViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class ReinitDemandeSessionCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final ScannerCaptureViewModel viewModel;

    public ReinitDemandeSessionCoroutine(
            final ScannerCaptureViewModel viewModel,
            final Continuation<? super ReinitDemandeSessionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    // Builds a fresh instance bound to completion, then runs its body with Unit.
    @Override
    public final Object invoke(final CoroutineScope from, final Continuation<? super Unit> completion) {
        return ((ReinitDemandeSessionCoroutine) (Object) create(from, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(
            final Object value,
            final Continuation<?> completion) {
        // Each call yields a new instance sharing the same viewModel, so no state carries over
        // between runs.
        return (Continuation<Unit>) (Continuation) new ReinitDemandeSessionCoroutine(viewModel, (Continuation) completion);
    }

    // Order: the session is reset first, then the stored scans, then the cache directory's files.
    // The result is always Unit.
    @Override
    public final Object invokeSuspend(final Object obj) {
        ResultKt.throwOnFailure(obj);
        viewModel.getDemandeSessionRepository().reset();
        viewModel.getDemandeRouter().reset();
        File[] cachedFiles = viewModel.getFileProvider().getCacheDir().listFiles();
        if (cachedFiles != null) {
            for (File cachedFile : cachedFiles) {
                FilesKt.deleteRecursively(cachedFile);
            }
        }
        return Unit.INSTANCE;
    }
}
