package service.error

/** Any failure that has no more precise error: an unknown error code, a 5xx, a missing answer. */
object GenericServiceError : ServiceError()

/** The session is refused: no valid login, or the backend answers 401 or 403. */
object UnauthorizedServiceError : ServiceError()

/** The device has no network, so the call is not made. */
object NoNetworkServiceError : ServiceError()

/** Backend error codes E015 and E017. */
object BffE015ServiceError : ServiceError()

/** Backend error code E016. */
object BffE016ServiceError : ServiceError()

/** Backend error code E018. */
object BffE018ServiceError : ServiceError()

/** No universe (site) has been chosen yet. */
object MissingUniverseError : ServiceError()

/** The sign-in redirect carried no authorization response. */
object AuthenticationError : ServiceError()

/** The backend answered without the expected body. */
object EmptyResponseException : ServiceError()
