package util

/** A shared preferences file: the package that owns it and its name. */
data class PreferencesFile(@JvmField val packageName: String, @JvmField val name: String)
