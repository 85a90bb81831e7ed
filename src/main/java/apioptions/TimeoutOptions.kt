package apioptions

/**
 * Per-request timeout overrides. The request builders read this slot but never pass it on (they
 * always send null), so it carries no settings.
 */
class TimeoutOptions
