package bean

/** One entry of assets/solarTermName/solar_term_config.json, in SolarTermProvider.solarTerms order. */
data class SolarTermConfig(val title: String, val picture: Int, val content: String)
