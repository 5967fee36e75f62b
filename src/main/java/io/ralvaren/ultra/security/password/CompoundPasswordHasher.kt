/*
 * Declares an empty PasswordHasher interface and a CompoundPasswordHasher that shares one default
 * instance.
 */
package io.ralvaren.ultra.security.password

interface PasswordHasher

class CompoundPasswordHasher : PasswordHasher {
    companion object {
        val default = CompoundPasswordHasher()
    }
}
