/*
 * Converts the connections query's JSON to and from its nested data classes, with one adapter
 * object per level: Data, Connections, Node, and PageInfo with its fragment. Each fromJson loops
 * on reader.n6(RESPONSE_NAMES), storing the value whose branch number is that name's position in
 * the list, and stops on any other result. It then builds the class, where !! on a required field
 * throws NullPointerException if the field was missing. Each toJson writes the same fields back
 * under the same names.
 */
package com.dravono.apps.android.coreapi.adapter

import com.dravono.apps.android.coreapi.MyEventConnectionsQuery
import com.dravono.apps.android.coreapi.fragment.PageInfoBisImpl_ResponseAdapter
import com.valsafen.android.internal.ah.f
import com.valsafen.android.internal.ah.h
import com.valsafen.android.internal.gs0.u
import com.valsafen.android.internal.wg.b
import com.valsafen.android.internal.wg.d
import com.valsafen.android.internal.wg.d0

/**
 * Child adapters are nested objects, so Data reaches Connections, then Node and PageInfo.
 */
object MyEventConnectionsQuery_ResponseAdapter {
  /**
   * Top-level adapter for the query's data object.
   */
  object Data : b<MyEventConnectionsQuery.Data> {
    /**
     * Branch numbers refer to positions in this list, so a new name needs a matching branch.
     */
    val RESPONSE_NAMES: List<String> = u.k("connections")

    /**
     * Reads the single connections field of the data object.
     */
    override fun fromJson(reader: f, customScalarAdapters: d0): MyEventConnectionsQuery.Data {
      // Stays null until the connections field is read.
      var connections: MyEventConnectionsQuery.Connections? = null
      // Runs until the when hits its else branch.
      while (true) {
        when (reader.n6(RESPONSE_NAMES)) {
          // Parses the nested object with the Connections adapter, wrapped by d.d.
          0 -> connections = d.d(Connections).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if the response had no connections field.
      return MyEventConnectionsQuery.Data(connections = connections!!)
    }

    /**
     * Writes the connections key, then its value through the same wrapped adapter.
     */
    override fun toJson(writer: h, customScalarAdapters: d0, value: MyEventConnectionsQuery.Data) {
      writer.z("connections")
      d.d(Connections).toJson(writer, customScalarAdapters, value.connections)
    }
  }

  /**
   * Adapter for the connections object, which holds nodes and pageInfo.
   */
  object Connections : b<MyEventConnectionsQuery.Connections> {
    /**
     * Position 0 is nodes and position 1 is pageInfo.
     */
    val RESPONSE_NAMES: List<String> = u.k("nodes", "pageInfo")

    /**
     * Reads the node list and the page info in whatever order they appear.
     */
    override fun fromJson(reader: f, customScalarAdapters: d0): MyEventConnectionsQuery.Connections {
      // Stays null until nodes is read.
      var nodes: List<MyEventConnectionsQuery.Node>? = null
      // Stays null until pageInfo is read.
      var pageInfo: MyEventConnectionsQuery.PageInfo? = null
      // Runs until a result matches neither position.
      while (true) {
        when (reader.n6(RESPONSE_NAMES)) {
          // Each list element is parsed by the Node adapter, with the list wrapped by d.a.
          0 -> nodes = d.a(d.d(Node)).fromJson(reader, customScalarAdapters)
          // pageInfo is read through d.c with the PageInfo adapter and true.
          1 -> pageInfo = d.c(PageInfo, true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. A reply missing either throws here.
      return MyEventConnectionsQuery.Connections(nodes = nodes!!, pageInfo = pageInfo!!)
    }

    /**
     * Writes nodes first, then pageInfo.
     */
    override fun toJson(writer: h, customScalarAdapters: d0, value: MyEventConnectionsQuery.Connections) {
      // Writes the nodes key.
      writer.z("nodes")
      // Writes the node list with the same wrappers used for reading.
      d.a(d.d(Node)).toJson(writer, customScalarAdapters, value.nodes)
      // Writes the pageInfo key.
      writer.z("pageInfo")
      // Uses the same d.c(PageInfo, true) call as fromJson.
      d.c(PageInfo, true).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * Adapter for one connected person.
   */
  object Node : b<MyEventConnectionsQuery.Node> {
    /**
     * Positions 0 to 4 are id, firstName, lastName, jobTitle and company.
     */
    val RESPONSE_NAMES: List<String> = u.k("id", "firstName", "lastName", "jobTitle", "company")

    /**
     * Reads a single person object.
     */
    override fun fromJson(reader: f, customScalarAdapters: d0): MyEventConnectionsQuery.Node {
      // The only field later required with !!.
      var id: String? = null
      // Stays null unless the reply has a firstName.
      var firstName: String? = null
      // Stays null unless the reply has a lastName.
      var lastName: String? = null
      // Stays null unless the reply has a jobTitle.
      var jobTitle: String? = null
      // Stays null unless the reply has a company.
      var company: String? = null
      // Loops over the object's fields until the else branch.
      while (true) {
        // Each branch number is the position of a name in RESPONSE_NAMES.
        when (reader.n6(RESPONSE_NAMES)) {
          // id uses d.a_4 directly, with no d.b wrapper.
          0 -> id = d.a_4.fromJson(reader, customScalarAdapters)
          // The optional fields are all read through d.b(d.a_4).
          1 -> firstName = d.b(d.a_4).fromJson(reader, customScalarAdapters)
          // Read the same way as firstName.
          2 -> lastName = d.b(d.a_4).fromJson(reader, customScalarAdapters)
          // Read the same way as firstName.
          3 -> jobTitle = d.b(d.a_4).fromJson(reader, customScalarAdapters)
          // Read the same way as firstName.
          4 -> company = d.b(d.a_4).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A node without an id throws NullPointerException, while missing name, job or company
      // fields stay null.
      return MyEventConnectionsQuery.Node(
        id = id!!,
        firstName = firstName,
        lastName = lastName,
        jobTitle = jobTitle,
        company = company,
      )
    }

    /**
     * Writes the five fields in the order of RESPONSE_NAMES.
     */
    override fun toJson(writer: h, customScalarAdapters: d0, value: MyEventConnectionsQuery.Node) {
      // Writes the id key.
      writer.z("id")
      // Written with the same adapter as it is read.
      d.a_4.toJson(writer, customScalarAdapters, value.id)
      // Writes the firstName key.
      writer.z("firstName")
      // The optional fields are written through d.b(d.a_4).
      d.b(d.a_4).toJson(writer, customScalarAdapters, value.firstName)
      // Writes the lastName key.
      writer.z("lastName")
      // Written through d.b(d.a_4).
      d.b(d.a_4).toJson(writer, customScalarAdapters, value.lastName)
      // Writes the jobTitle key.
      writer.z("jobTitle")
      // Written through d.b(d.a_4).
      d.b(d.a_4).toJson(writer, customScalarAdapters, value.jobTitle)
      // Writes the company key.
      writer.z("company")
      // Written through d.b(d.a_4).
      d.b(d.a_4).toJson(writer, customScalarAdapters, value.company)
    }
  }

  /** Reads __typename, then rewinds for the PageInfoBis fragment on the same object. */
  object PageInfo : b<MyEventConnectionsQuery.PageInfo> {
    /**
     * Only __typename is named here, and the fragment adapter reads the other fields.
     */
    val RESPONSE_NAMES: List<String> = u.k("__typename")

    /**
     * Reads __typename first, then the fragment.
     */
    override fun fromJson(reader: f, customScalarAdapters: d0): MyEventConnectionsQuery.PageInfo {
      // Stays null until __typename is read.
      var __typename: String? = null
      // Loops until a result matches no name.
      while (true) {
        when (reader.n6(RESPONSE_NAMES)) {
          // __typename is read with d.a_4.
          0 -> __typename = d.a_4.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A page info with no __typename fails with IllegalStateException before the fragment is
      // parsed.
      if (__typename == null) {
        // The message names the missing field.
        throw IllegalStateException("__typename was not found")
      }
      // This call must run before the fragment is parsed.
      reader.l0()
      // The fragment's own adapter parses PageInfoBis from the same JSON object.
      val pageInfoBis = PageInfoBisImpl_ResponseAdapter.PageInfoBis.fromJson(reader, customScalarAdapters)
      // Both parts are non-null by the time this runs.
      return MyEventConnectionsQuery.PageInfo(__typename = __typename, pageInfoBis = pageInfoBis)
    }

    /**
     * Writes __typename, then the fragment's fields.
     */
    override fun toJson(writer: h, customScalarAdapters: d0, value: MyEventConnectionsQuery.PageInfo) {
      // Writes the __typename key.
      writer.z("__typename")
      // Written with the same adapter as it is read.
      d.a_4.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object straight after __typename, and no
      // key is written for them here.
      PageInfoBisImpl_ResponseAdapter.PageInfoBis.toJson(writer, customScalarAdapters, value.pageInfoBis)
    }
  }
}
