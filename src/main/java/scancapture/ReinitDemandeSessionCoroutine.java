package scancapture;

import app.coroutines.i_2;

import com.fendedex.espaceclient.app.demande.scan.capture.ScannerCaptureViewModel;

import app.ui.functional.p_2;

import rm.b0_2;

import ul.n_2;

/**
 * Réinitialise la session de demande de l'utilisateur.
 * @property viewModel référence vers le viewModel en cours
 */
@am.e(
        c = "com.fendedex.espaceclient.app.demande.scan.capture.ScannerCaptureViewModel$reinitDemandeSession$1",
        f = "ScannerCaptureViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class ReinitDemandeSessionCoroutine extends i_2 implements p_2 {

    public final ScannerCaptureViewModel viewModel;

    public ReinitDemandeSessionCoroutine(
            final ScannerCaptureViewModel viewModel,
            final yl.d_2<? super ReinitDemandeSessionCoroutine> continuation) {
        super(2, (yl.d_2) continuation);
        this.viewModel = viewModel;
    }

    // Builds a fresh instance bound to completion, then runs its body with n_2.a.
    @Override
    public final Object j0(final Object from,final Object completion) {
        return ((ReinitDemandeSessionCoroutine) (Object) a((b0_2) from,(yl.d_2) completion)).m(n_2.a);
    }

    @Override
    public final yl.d_2<n_2> a(
            final Object value,
            final yl.d_2<?> completion) {
        // Each call yields a new instance sharing the same viewModel, so no state carries over
        // between runs.
        return (yl.d_2<n_2>) (yl.d_2) new ReinitDemandeSessionCoroutine(viewModel,(yl.d_2) completion);
    }

    // Order: the session is reset first, then the stored scans, then the cache directory. The
    // result is always n_2.a.
    @Override
    public final Object m(final Object obj) {
        a3.a_2.Y(obj);
        viewModel.demandeSession.reinit();
        viewModel.scanStorage.clear();
        viewModel.contextProvider.context.getCacheDir().delete();
        return n_2.a;
    }
}
