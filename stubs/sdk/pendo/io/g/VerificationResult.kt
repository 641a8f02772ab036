// Stand-in for an internal of the product-guides SDK (not served): only the members the SDK sources call.
package sdk.pendo.io.g

/** The outcome of checking a signature. */
sealed class VerificationResult {
    object Success : VerificationResult()

    sealed class Failure : VerificationResult() {
        object Mismatch : Failure()

        data class SignatureError(val cause: Exception) : Failure()

        data class InvalidKey(val cause: Exception) : Failure()

        data class NoSuchAlgorithm(val cause: Exception) : Failure()
    }
}
