// Stand-in for an internal of the product-guides SDK (not served): only the members the SDK sources call.
package sdk.pendo.io.fragment

/** The SDK's record of the shown fragments; this stand-in records none. */
class FragmentRegistry {
    companion object {
        fun refresh() {
        }
    }
}
