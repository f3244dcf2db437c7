package app.model

/** A bundled ringtone: its shown name and its path under assets. */
data class RingtoneItem(val name: String, val path: String)
