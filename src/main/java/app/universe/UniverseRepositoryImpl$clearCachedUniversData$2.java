/*
 * Coroutine body for the repository's clear-cache step: it removes the "univers_cache" entry
 * through the repository's cacheManager and finishes with Unit, with no suspension point in
 * between. create copies the repository into a fresh instance, and invoke runs that instance.
 */
package app.universe;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.fendedex.espaceclient.data.repositories.universe.UniverseRepositoryImpl$clearCachedUniversData$2",
        f = "UniverseRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UniverseRepositoryImpl$clearCachedUniversData$2 extends SuspendLambda implements Function2 {
    public final UniverseRepositoryImpl repository;

    public UniverseRepositoryImpl$clearCachedUniversData$2(UniverseRepositoryImpl repository, Continuation<? super UniverseRepositoryImpl$clearCachedUniversData$2> continuation) {
        // Arity 2 matches invoke's two parameters, a CoroutineScope and a Continuation.
        super(2, (Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets its own instance, and the value argument is not used.
        return (Continuation<Unit>) (Continuation) new UniverseRepositoryImpl$clearCachedUniversData$2(repository, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UniverseRepositoryImpl$clearCachedUniversData$2) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        a3.a_2.Y(value);
        // Clears by key only; other cache entries are not touched here.
        repository.cacheManager.clear("univers_cache");
        return Unit.INSTANCE;
    }
}
