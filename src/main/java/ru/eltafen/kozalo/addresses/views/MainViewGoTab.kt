/*
 * Objects tab: a table bound to the controller's object list, with buttons that open the edit form
 * for a new object or the selected one.
 */
package ru.eltafen.kozalo.addresses.views

import ru.eltafen.kozalo.addresses.MainController
import ru.eltafen.kozalo.addresses.data.GeographicalObject
import tornadofx.*

class MainViewGoTab : View() {
    private val controller: MainController by inject()

    override val root = vbox {
        val table = tableview(controller.objects) {
            readonlyColumn("Идентификатор", GeographicalObject::id)
            // Type and parent are nested values, so these columns wrap them in properties; a
            // top-level object shows an empty parent.
            column<GeographicalObject, String>("Тип") { it.value.type.fullName.toProperty() }
            readonlyColumn("Наименование", GeographicalObject::name)
            column<GeographicalObject, String>("Родитель") { (it.value.parent?.name ?: "").toProperty() }
            readonlyColumn("Полный адрес", GeographicalObject::fullAddress)
        }
        buttonbar {
            button("Создать") {
                action { edit(null) }
            }
            button("Изменить") {
                enableWhen(table.selectionModel.selectedItemProperty().isNotNull)
                action { edit(table.selectedItem) }
            }
        }
    }

    // A new object gets the next free id.
    private fun edit(geographicalObject: GeographicalObject?) {
        val view = find<EditGeographicalObjectView>()
        // Example: with ids 1 and 2 the new id is 3; with no objects it is 1.
        view.model.edit(geographicalObject, (controller.objects.maxOfOrNull { it.id } ?: 0) + 1)
        view.openModal()
    }
}
