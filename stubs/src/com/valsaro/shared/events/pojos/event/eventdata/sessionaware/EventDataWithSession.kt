// Stand-in for the maker's shared event schema library, which no registry serves: the base of events that belong
// to an app session.
package com.valsaro.shared.events.pojos.event.eventdata.sessionaware

open class EventDataWithSession {
    var sessionId: String? = null
}
