package errors

/**
 * The user has to sign in again: the backend answered 401 or 403 (see ErrorResponseInterceptor), or no session is
 * stored; the crash-report handler opens the sign-in sheet.
 */
typealias ReauthenticationRequiredError = service.error.UnauthorizedServiceError
