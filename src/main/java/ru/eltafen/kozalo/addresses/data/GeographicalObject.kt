package ru.eltafen.kozalo.addresses.data

data class GeographicalObject(
        val id: Int,
        val type: GeographicalObjectType,
        val name: String,
        val parent: GeographicalObject?
) {
    // A type without a short name puts nothing before the name.
    val fullName get() = if (type.shortName.isEmpty()) name else "${type.shortName} $name"

    val fullAddress: String get() = parent?.let { "${it.fullAddress}, $fullName" } ?: fullName
}
