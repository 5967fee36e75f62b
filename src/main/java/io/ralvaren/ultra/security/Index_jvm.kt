/*
 * Registers the security services in a kontainer module configured by UltraSecurityConfig. These
 * are an anonymous user provider, a stateless CSRF protection, and a single default compound
 * password hasher. ultraSecurity applies the module with a given config.
 */
package io.ralvaren.ultra.security

import io.ralvaren.ultra.kontainer.KontainerBuilder
import io.ralvaren.ultra.kontainer.module
import io.ralvaren.ultra.security.csrf.CsrfProtection
import io.ralvaren.ultra.security.csrf.StatelessCsrfProtection
import io.ralvaren.ultra.security.password.CompoundPasswordHasher
import io.ralvaren.ultra.security.password.PasswordHasher
import io.ralvaren.ultra.security.user.UserProvider

@Suppress("FunctionName")
val Ultra_Security = module<UltraSecurityConfig> { config ->

    dynamic(UserProvider::class) { UserProvider.anonymous }

    // The lambda parameter makes the container supply the registered UserProvider, which is passed
    // to StatelessCsrfProtection together with the config's secret and TTL.
    dynamic(CsrfProtection::class) { userProvider: UserProvider ->
        StatelessCsrfProtection(config.csrfSecret, config.csrfTtlMillis, userProvider)
    }

    // Registered with singleton rather than dynamic, unlike the two services above.
    singleton(PasswordHasher::class) { CompoundPasswordHasher.default }
}

fun KontainerBuilder.ultraSecurity(config: UltraSecurityConfig) = module(Ultra_Security, config)

data class UltraSecurityConfig(val csrfSecret: String, val csrfTtlMillis: Long)
