/*
 * Builds the GraphQL query that fetches one community's suggested events, one page at a time,
 * using an optional pagination cursor. The variables adapter writes communityId and cursor to
 * JSON. The response adapter parses the reply into the nested classes below: Data, then
 * Communities, then Node, then SuggestedEvents, which holds Node1 items and a PageInfo. The query
 * text filters communities to the single id given and sorts events by BEGINS_AT in ascending
 * order. Each event and the page info keep their __typename next to the data from the
 * EventBasicInfo and PageInfoBis fragments.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.adapter.SuggestedEventsListQuery_ResponseAdapter
import com.dravono.apps.android.coreapi.adapter.SuggestedEventsListQuery_VariablesAdapter
import com.dravono.apps.android.coreapi.fragment.EventBasicInfo
import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.dravono.apps.android.coreapi.selections.SuggestedEventsListQuerySelections
import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput
import com.dravono.apps.android.coreapi.type.Query
import com.valsafen.android.internal.wg.d0
import com.valsafen.android.internal.wg.n1

/**
 * communityId feeds the non-null $communityId ID! variable. The cursor feeds $cursor, which the
 * document declares as nullable, so the first page can be requested without one.
 */
data class SuggestedEventsListQuery(
  val communityId: kotlin.String,
  val cursor: n1<Core_CursorPaginationInput> = n1.a.b,
) : com.valsafen.android.internal.wg.s1<SuggestedEventsListQuery.Data> {
  /**
   * Returns the fixed companion string, so every instance reports the same id whatever its
   * variables are.
   */
  override fun id(): kotlin.String = OPERATION_ID

  override fun document(): kotlin.String = OPERATION_DOCUMENT

  override fun name(): kotlin.String = OPERATION_NAME

  @Throws(java.io.IOException::class)
  override fun serializeVariables(writer: com.valsafen.android.internal.ah.h,
      customScalarAdapters: d0) {
    // Only writing is done here. The variables adapter reads communityId and cursor from this
    // instance, and errors from the writer come out as IOException.
    SuggestedEventsListQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Response parsing starts from the generated Data adapter, so changes to the selection set must
   * stay in step with SuggestedEventsListQuery_ResponseAdapter.
   */
  override fun adapter(): com.valsafen.android.internal.wg.b<Data> =
      com.valsafen.android.internal.wg.d.d(SuggestedEventsListQuery_ResponseAdapter.Data,
      false, 1, null)

  /**
   * The root is a field named "data" of type Query, and its sub-selections come from
   * SuggestedEventsListQuerySelections.__root.
   */
  override fun rootField(): com.valsafen.android.internal.wg.u = com.valsafen.android.internal.wg.u.a("data",
      Query.type).g(SuggestedEventsListQuerySelections.__root).c()

  /**
   * One event from suggestedEvents.nodes. The __typename and the EventBasicInfo fragment fields
   * are requested together for each node.
   */
  data class Node1(
    public val __typename: kotlin.String,
    public val eventBasicInfo: EventBasicInfo,
  )

  /**
   * Both nodes and pageInfo are non-null here. A page with no events therefore shows up as an
   * empty list, not as null.
   */
  data class SuggestedEvents(
    public val nodes: kotlin.collections.List<Node1>,
    public val pageInfo: PageInfo,
  )

  data class PageInfo(
    public val __typename: kotlin.String,
    public val pageInfoBis: PageInfoBis,
  )

  /**
   * suggestedEvents is nullable, so a matching community can still return no event list, and
   * callers must check for null.
   */
  data class Node(
    public val suggestedEvents: SuggestedEvents?,
  )

  /**
   * The filter passes exactly one id, but the list type still allows null entries.
   */
  data class Communities(
    public val nodes: kotlin.collections.List<Node?>,
  )

  data class Data(
    public val communities: Communities,
  ) : com.valsafen.android.internal.wg.s1.a

  public companion object {
    /**
     * Value returned by id(); it is kept separate from the document text.
     */
    public const val OPERATION_ID: kotlin.String =
        "6dd74b755fdc41d4bf94058383614ae9b401099ceb8efc6842fd76d9974ffe33"

    /**
     * The getter returns the same literal every time. The document aliases Core_communities to
     * communities and _id to id, and asks for beginsAt and endsAt in ISO8601 format.
     */
    public val OPERATION_DOCUMENT: kotlin.String
      get() = "query SuggestedEventsListQuery(\$communityId: ID!, \$cursor: Core_CursorPaginationInput) { communities: Core_communities(filter: { ids: [\$communityId] } ) { nodes { suggestedEvents(cursor: \$cursor, sort: [{ field: BEGINS_AT order: ASC } ]) { nodes { __typename ...EventBasicInfo } pageInfo { __typename ...PageInfoBis } } } } }  fragment EventView on Core_EventViewInterface { id name color iconUrl backgroundImageUrl }  fragment BadgeEventView on Core_EventBadgeView { __typename ...EventView allowUserToPrintBadge: allowPrint badgeType badges { code url ticketType { name } } }  fragment ChatroomEventView on Core_EventChatroomView { __typename ...EventView }  fragment ExhibitorsEventView on Core_EventExhibitorListView { __typename ...EventView }  fragment MyVisitEventView on Core_EventMyVisitView { __typename ...EventView tabs }  fragment PeopleListEventView on Core_EventPeopleListView { __typename ...EventView }  fragment ProgramEventView on Core_EventPlanningListView { __typename ...EventView displayMode }  fragment RedirectEventView on Core_EventRedirectUrlView { __typename ...EventView redirectUrl redirectUrlOpenAs }  fragment ProductCategory on Core_ProductCategory { id name color imageUrl }  fragment ProductsEventView on Core_EventProductListView { __typename ...EventView category { __typename ... on Core_ProductCategory { __typename ...ProductCategory } } viewMode }  fragment QuadaRixMapsProvider on Core_EventMapsProviderQuadaRix { mapsApiKey mapsVenueId mapOrientationInDegrees: orientation mapZoomLevels: zoom { mapDefaultZoomLevel: default mapMaximumZoomLevel: max mapMinimumZoomLevel: min } }  fragment ExpoFpMapsProvider on Core_EventMapsProviderExpoFP { mapsUrl }  fragment MapsProvider on Core_EventMapsProviderUnion { __typename ...QuadaRixMapsProvider ...ExpoFpMapsProvider }  fragment PelveVikConfiguration on Core_PelveVikConfiguration { appKey token secret }  fragment PositionProvidersConfig on Core_PositioningProviderUnion { __typename ...PelveVikConfiguration }  fragment MapsEventView on Core_EventMapsView { __typename ...EventView eventMapsProvider { __typename ...MapsProvider } positioningProvider { __typename ...PositionProvidersConfig } }  fragment FeedEventView on Core_EventFeedView { __typename ...EventView }  fragment EventViewFragment on Core_EventView { __typename ...BadgeEventView ...ChatroomEventView ...ExhibitorsEventView ...MyVisitEventView ...PeopleListEventView ...ProgramEventView ...RedirectEventView ...ProductsEventView ...MapsEventView ...FeedEventView }  fragment RegistrationSettings on Core_RegistrationSettings { externalRegistrationUrl: url type }  fragment EventBasicInfo on Core_Event { id: _id title beginsAt(format: ISO8601) bannerUrl endsAt(format: ISO8601) type slug timezone contents { views { __typename ...EventViewFragment } } userStatus { isAdmin isAttending } registrationSettings { __typename ...RegistrationSettings } community { id } eventPerson { isScanningBadgesAllowed: canScanBadge } }  fragment PageInfoBis on Core_PageInfo { startCursor endCursor hasNextPage hasPreviousPage }"

    /**
     * Matches the operation name written in the document text.
     */
    public const val OPERATION_NAME: kotlin.String = "SuggestedEventsListQuery"
  }
}
