/*
 * Groups an index count, selected index, nullable selected title and view type.
 */
package sdk.pendo.io.models.screenManagerModels

data class ScreenDataIndexAndTitleAdditionalInfo(
    val numOfIndexes: Int,
    val selectedIndex: Int,
    val selectedTitle: String?,
    val viewType: String
)
