package app.universe;

import java.util.List;

import app.documents.Site;
import app.model.UniverseGroup;

import kotlin.coroutines.Continuation;

import service.error.MissingUniverseError;

/** Define how we manage universes used by the app. */
public interface UniverseRepository {

    /**
     * Declares MissingUniverseError as a checked failure.
     */
    Site getUniverseRequest() throws MissingUniverseError;

    /**
     * Kotlin suspend form: the result arrives through the continuation or is returned directly.
     */
    Object loadUniverses(Continuation<? super List<UniverseGroup>> continuation);

    void observeUniverses();

    void observeRequest(Site request);

}
