// Stand-in for an internal of the product-guides SDK (not served): only the members the SDK sources call.
package sdk.pendo.io.g

import java.security.KeyPairGenerator
import java.security.PublicKey

/**
 * The key the SDK ships to verify its content. That key cannot be had, so this one is made afresh
 * in each process: nothing signed elsewhere verifies against it.
 */
object DefaultPublicKey {
    private val key: PublicKey by lazy { KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair().public }

    fun get(): PublicKey = key
}
