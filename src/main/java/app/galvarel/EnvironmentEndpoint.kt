package app.galvarel

/** An endpoint the environment configuration names: its full URL. */
class EnvironmentEndpoint(val url: String)
