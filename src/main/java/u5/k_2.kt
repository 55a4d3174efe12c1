package u5

/** A shared preferences file: the package that owns it and its name. */
data class k_2(@JvmField val packageName: String, @JvmField val name: String)
