package ru.eltafen.kozalo.addresses.views

import javafx.beans.property.SimpleObjectProperty
import javafx.beans.property.SimpleStringProperty
import ru.eltafen.kozalo.addresses.data.GeographicalObject
import ru.eltafen.kozalo.addresses.data.GeographicalObjectType
import tornadofx.ViewModel

/**
 * The values of the object in EditGeographicalObjectView, shared with its fields.
 */
class EditGeographicalObjectModel : ViewModel() {
    var id = 0
    val type = SimpleObjectProperty<GeographicalObjectType>()
    val name = SimpleStringProperty()
    val parent = SimpleObjectProperty<GeographicalObject>()

    // Takes the values of the object, or empty ones and newId for a new object.
    fun edit(geographicalObject: GeographicalObject?, newId: Int) {
        id = geographicalObject?.id ?: newId
        type.value = geographicalObject?.type
        name.value = geographicalObject?.name
        parent.value = geographicalObject?.parent
    }
}
