/*
 * Issues stateless CSRF tokens of the form expiry, a dot, then the hex HMAC-SHA256 of salt, expiry
 * and current user id, keyed by secret, so validation only recomputes that signature.
 */
package io.ralvaren.ultra.security.csrf

import io.ralvaren.ultra.security.user.UserProvider
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** A token is an expiry time and an HMAC of the salt, expiry and user. */
class StatelessCsrfProtection(val secret: String, val ttlMillis: Long, val userProvider: UserProvider) : CsrfProtection {

    override fun createToken(salt: String) = sign(salt, System.currentTimeMillis() + ttlMillis)

    /**
     * Re-signs using the token's own expiry, so any change to salt, user or expiry breaks
     * equality; a non-numeric prefix gives null and thus false.
     */
    override fun validateToken(salt: String, token: String) = token.substringBefore('.').toLongOrNull()
        ?.let { sign(salt, it) == token && it > System.currentTimeMillis() } == true

    private fun sign(salt: String, expiry: Long) = Mac.getInstance("HmacSHA256").run {
        init(SecretKeySpec(secret.toByteArray(), algorithm))
        "$expiry." + doFinal("$salt|$expiry|${userProvider.userId()}".toByteArray()).toHexString()
    }
}
