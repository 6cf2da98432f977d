package zalreren.beneficiary;

/**
 * Companion instance held by app.http.RequestHandler.SHARED_HELPER; it has no members of its own.
 */
public final class ComposableLambdaKt {
}
