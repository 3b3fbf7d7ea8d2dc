/*
 * Combo box for the object's type, bound to the shared model, listing the controller's types by
 * their full name.
 */
package ru.eltafen.kozalo.addresses.views

import ru.eltafen.kozalo.addresses.MainController
import tornadofx.View
import tornadofx.combobox

class EditGeographicalObjectTypeField : View() {
    private val model: EditGeographicalObjectModel by inject()
    private val controller: MainController by inject()

    override val root = combobox(model.type, controller.types) {
        cellFormat { text = it.fullName }
    }
}
