/*
 * Reads the two halves of a parameter-and-flag pair by name: the RequestParameter and the Boolean.
 */
package requestparams

import com.instabug.library.networkv2.request.RequestParameter

val Pair<RequestParameter<*>, Boolean>.asRequestParameter: RequestParameter<*> get() = first
val Pair<RequestParameter<*>, Boolean>.asBoolean: Boolean get() = second
