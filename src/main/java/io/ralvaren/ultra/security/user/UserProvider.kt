package io.ralvaren.ultra.security.user

/** Provides the current user. */
fun interface UserProvider {
    fun userId(): String

    companion object {
        val anonymous = UserProvider { "anonymous" }
    }
}
