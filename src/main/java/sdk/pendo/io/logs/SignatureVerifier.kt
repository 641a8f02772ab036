/*
 * Checks an RSA signature over a message with SHA-256 against one public key, which defaults to
 * DefaultPublicKey. verify maps each outcome to a VerificationResult. A valid signature gives
 * Success and a non-matching one gives Mismatch. Each of the three caught exceptions becomes its
 * own failure type carrying the cause.
 */
package sdk.pendo.io.logs

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import sdk.pendo.io.g.DefaultPublicKey
import sdk.pendo.io.g.VerificationResult

class SignatureVerifier(
    private val publicKey: PublicKey = DefaultPublicKey.get(),
) {
    fun verify(message: ByteArray, signature: ByteArray): VerificationResult {
        return try {
            // A fresh Signature is made on each call, so no state carries over between calls.
            val sig = Signature.getInstance("SHA256withRSA")
            sig.initVerify(publicKey)
            sig.update(message)
            if (sig.verify(signature)) VerificationResult.Success else VerificationResult.Failure.Mismatch
        } catch (e: SignatureException) {
            VerificationResult.Failure.SignatureError(cause = e)
        } catch (e: InvalidKeyException) {
            VerificationResult.Failure.InvalidKey(cause = e)
        } catch (e: NoSuchAlgorithmException) {
            VerificationResult.Failure.NoSuchAlgorithm(cause = e)
        }
    }
}
