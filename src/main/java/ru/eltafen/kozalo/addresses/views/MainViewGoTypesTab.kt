/*
 * Types tab: a read-only table of the controller's types and a button that opens the form for a
 * new type.
 */
package ru.eltafen.kozalo.addresses.views

import ru.eltafen.kozalo.addresses.MainController
import ru.eltafen.kozalo.addresses.data.GeographicalObjectType
import tornadofx.*

class MainViewGoTypesTab : View() {
    private val controller: MainController by inject()

    override val root = vbox {
        tableview(controller.types) {
            readonlyColumn("Идентификатор", GeographicalObjectType::id)
            readonlyColumn("Наименование", GeographicalObjectType::fullName)
            readonlyColumn("Сокращение", GeographicalObjectType::shortName)
        }
        buttonbar {
            button("Создать тип") {
                // The new type gets the highest id plus one, or 1 when there are no types yet.
                action { NewGeographicalObjectTypeView((controller.types.maxOfOrNull { it.id } ?: 0) + 1).openModal() }
            }
        }
    }
}
