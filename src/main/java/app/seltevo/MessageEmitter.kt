package app.seltevo

/**
 * Who wrote a message of a request: the member (EMETTEUR) or the insurer's case handler
 * (RECEPTEUR, emitter 2 in the request's details).
 */
enum class MessageEmitter {
    EMETTEUR,
    RECEPTEUR,
}
