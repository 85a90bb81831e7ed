package events

import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

/** The event bus of the network layer: EventBusInterceptor posts every request and response on it. */
object NetworkEventBus : EventBus()

/** Posted just before a request goes out. */
data class RequestStartedEvent(val request: Request)

/** Posted when the response to a request has come back. */
data class RequestCompletedEvent(val response: Response)
