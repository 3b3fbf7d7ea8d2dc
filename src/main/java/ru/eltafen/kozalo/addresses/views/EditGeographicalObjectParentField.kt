package ru.eltafen.kozalo.addresses.views

import ru.eltafen.kozalo.addresses.MainController
import tornadofx.View
import tornadofx.combobox

/**
 * Left empty for a top-level object.
 */
class EditGeographicalObjectParentField : View() {
    private val model: EditGeographicalObjectModel by inject()
    private val controller: MainController by inject()

    override val root = combobox(model.parent) {
        cellFormat { text = it.fullAddress }
        // Neither the object itself nor one of its descendants is offered: that would make a cycle.
        setOnShowing {
            items.setAll(controller.objects.filter { o -> generateSequence(o) { it.parent }.none { it.id == model.id } })
        }
    }
}
