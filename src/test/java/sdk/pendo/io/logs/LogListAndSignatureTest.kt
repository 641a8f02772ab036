/*
 * Tests DefaultLogListParser and SignatureVerifier against keys, JSON lists and signatures made in
 * the test. Three RSA key pairs are generated for each test instance, and encoded() gives a public
 * key as Base64 of its X.509 encoding, which is the form the list's key field holds.
 */
package sdk.pendo.io.logs

import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import sdk.pendo.io.g.KeyParseFailure
import sdk.pendo.io.g.SerializationFailure
import sdk.pendo.io.g.VerificationResult
import sdk.pendo.io.o.LogListParseResult

/** The log-list parser and the signature verifier on made keys, lists and signatures. */
class LogListAndSignatureTest {
    /**
     * Three distinct pairs, so a signature can also be checked against a key that didn't make it.
     */
    private val keys = List(3) { KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair() }
    private fun encoded(index: Int) = Base64.getEncoder().encodeToString(keys[index].public.encoded)

    @Test
    fun onlyActiveAndRetiredKeysAreKeptInGroupThenEntryOrderWithTheirTimes() {
        val json = """{"version": 3, "groups": [
            {"entries": [{"key": "${encoded(0)}", "status": {"type": "retired", "timestamp": 5}},
                         {"key": "${encoded(1)}", "status": {"type": "pending"}},
                         {"key": "${encoded(2)}"}]},
            {"entries": [{"key": "${encoded(2)}", "status": {"type": "active", "timestamp": 9}},
                         {"key": "not base64 !", "status": {"type": "rejected"}}]}]}"""
        // Key 0 is retired at 5 and kept; key 1 is pending and dropped; key 2 without a status is
        // dropped in the first group but kept as active at 9 in the second; the rejected entry is
        // dropped without a failure even though its key is not Base64.
        val result = DefaultLogListParser().parse(json) as LogListParseResult.Success
        assertEquals(listOf(keys[0].public to 5L, keys[2].public to 9L), result.publicKeys.map { it.publicKey to it.entryTimestamp })
    }

    @Test
    fun malformedListsAndUnreadableKeysAreReportedAsFailures() {
        // This list, with a number as key and an unknown status, is refused as a whole with
        // SerializationFailure rather than KeyParseFailure.
        assertTrue(DefaultLogListParser().parse("""{"groups": [{"entries": [{"key": 1, "status": {"type": "gone"}}]}]}""") is SerializationFailure)
        val bad = Base64.getEncoder().encodeToString(byteArrayOf(1, 2, 3))
        val result = DefaultLogListParser().parse("""{"groups": [{"entries": [{"key": "${encoded(0)}", "status": {"type": "active", "timestamp": 1}},
            {"key": "$bad", "status": {"type": "active", "timestamp": 2}}]}]}""")
        // Valid Base64 of three bytes is still no key, and the failure names that entry's text
        // even though the entry before it was good.
        assertEquals(bad, (result as KeyParseFailure).key)
        // A key that is not Base64 at all is reported the same way.
        val notBase64 = DefaultLogListParser().parse("""{"groups": [{"entries": [{"key": "not base64!", "status": {"type": "active", "timestamp": 1}}]}]}""")
        assertEquals("not base64!", (notBase64 as KeyParseFailure).key)
    }

    @Test
    fun signaturesVerifyOnlyForTheSignedMessageAndKey() {
        val message = "guide content".toByteArray()
        val signature = Signature.getInstance("SHA256withRSA").run {
            initSign(keys[0].private)
            update(message)
            sign()
        }
        val verifier = SignatureVerifier(keys[0].public)
        assertEquals(VerificationResult.Success, verifier.verify(message, signature))
        // A changed message and a different RSA key both give Mismatch, not an error.
        assertEquals(VerificationResult.Failure.Mismatch, verifier.verify("other content".toByteArray(), signature))
        assertEquals(VerificationResult.Failure.Mismatch, SignatureVerifier(keys[1].public).verify(message, signature))
        val ecKey = KeyPairGenerator.getInstance("EC").generateKeyPair().public
        // The EC key, unlike the wrong RSA key above, gives InvalidKey rather than Mismatch.
        assertTrue(SignatureVerifier(ecKey).verify(message, signature) is VerificationResult.Failure.InvalidKey)
    }
}
