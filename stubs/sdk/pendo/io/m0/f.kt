// Stand-in for an internal of the product-guides SDK (not served): only the members the SDK sources call.
package sdk.pendo.io.m0

/** The carousels part of a guide content response, kept unread. */
class f
