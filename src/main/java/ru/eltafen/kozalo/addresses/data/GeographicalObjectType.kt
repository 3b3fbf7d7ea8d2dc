/*
 * Object type; its short name, if not empty, prefixes object names.
 */
package ru.eltafen.kozalo.addresses.data

data class GeographicalObjectType(val id: Int, val fullName: String, val shortName: String)
