/*
 * Events that MainController subscribes to, carrying credentials, a new type or a saved object.
 */
package ru.eltafen.kozalo.addresses

import ru.eltafen.kozalo.addresses.data.GeographicalObject
import ru.eltafen.kozalo.addresses.data.GeographicalObjectType
import tornadofx.FXEvent

/**
 * The password may be null; it goes unchanged to PGSimpleDataSource.
 */
class LoginToDatabase(val databaseName: String, val login: String, val password: String?) : FXEvent()

object DataSourceLoaded : FXEvent()

class GeographicalObjectTypeCreated(val type: GeographicalObjectType) : FXEvent()

class GeographicalObjectSaved(val geographicalObject: GeographicalObject) : FXEvent()
