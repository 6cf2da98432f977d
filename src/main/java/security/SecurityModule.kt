package security

/**
 * The security module given to the app component; its bindings are written in the component itself.
 */
class SecurityModule
