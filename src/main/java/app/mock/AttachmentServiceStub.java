/*
 * Stub AttachmentApi whose download does nothing. Its upload only suspends for two seconds and
 * then completes with Unit.
 */
package app.mock;

import com.fendedex.espaceclient.data.dto.JsonAttachment;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.DelayKt;

public final class AttachmentServiceStub implements AttachmentApi {

    @Override
    public final Object downloadAttachment(String attachmentId, String options, Continuation $completion) {
        // Returning a plain value instead of the suspension marker means a Kotlin caller resumes
        // at once with null.
        return null;
    }

    @Override
    public final Object uploadAttachments(List<JsonAttachment> files, Continuation<? super Unit> $completion) {
        Object coroutine_suspended = DelayKt.delay(2000L, $completion);
        // When delay actually suspends, it returns COROUTINE_SUSPENDED, and that marker must be
        // passed back so the caller waits. Otherwise the upload finishes immediately with Unit.
        return coroutine_suspended == CoroutineSingletons.COROUTINE_SUSPENDED ? coroutine_suspended : Unit.INSTANCE;
    }
}
