/*
 * Buttons of the object form; saving needs a type and a non-empty name, and fires
 * GeographicalObjectSaved from the shared model.
 */
package ru.eltafen.kozalo.addresses.views

import ru.eltafen.kozalo.addresses.GeographicalObjectSaved
import ru.eltafen.kozalo.addresses.data.GeographicalObject
import tornadofx.*

class EditGeographicalObjectButtons : View() {
    private val model: EditGeographicalObjectModel by inject()

    override val root = hbox(10) {
        button("Сохранить") {
            enableWhen(model.type.isNotNull.and(model.name.isNotEmpty))
            action {
                // model.id is either the edited object's id or a new one, so the save inserts or
                // updates.
                fire(GeographicalObjectSaved(GeographicalObject(model.id, model.type.value, model.name.value, model.parent.value)))
                close()
            }
        }
        button("Отменить").action { close() }
    }
}
