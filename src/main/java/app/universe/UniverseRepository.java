package app.universe;

import java.util.List;

import app.api.UniverseRequest;
import app.errors.RepositoryException;
import app.model.UniverseGroup;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Define how we manage universes used by the app. */
public interface UniverseRepository {

    /**
     * Declares RepositoryException as a checked failure.
     */
    UniverseRequest getUniverseRequest() throws RepositoryException;

    /**
     * Kotlin suspend form: the result arrives through the continuation or is returned directly.
     */
    Object loadUniverses(Continuation<? super List<UniverseGroup>> continuation);

    Unit observeUniverses();

    Unit saveUniverseRequest(UniverseRequest request);

}
