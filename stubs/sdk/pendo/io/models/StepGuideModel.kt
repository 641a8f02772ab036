// Stand-in for an internal of the product-guides SDK (not served): only the members the SDK sources call.
package sdk.pendo.io.models

/** One step of a guide, as the guide content response carries it. */
class StepGuideModel
