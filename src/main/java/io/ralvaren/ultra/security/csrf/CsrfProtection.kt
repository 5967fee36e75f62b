package io.ralvaren.ultra.security.csrf

/**
 * Anti-CSRF protection
 */
interface CsrfProtection {

    /**
     * Creates a new csrf token with the given [salt].
     */
    fun createToken(salt: String): String

    /**
     * Validate if the give [token] is valid.
     */
    fun validateToken(salt: String, token: String): Boolean
}
