/*
 * Configuration reply; feature_config stays null when the reply lacks it.
 */
package app.ras.session

data class ConfigResponse(val feature_config: String? = null)
