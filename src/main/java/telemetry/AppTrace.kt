package telemetry

/**
 * One trace of a telemetry payload (TracePayloadBuilder.buildPayload takes a list of them). Its fields are read
 * only by the trace serializer, which is not in the tree, so none is declared here.
 */
class AppTrace
