/*
 * Fills a form fieldset with type, name and parent fields plus a button bar, taking the name's
 * model property from the parent view.
 */
package ru.eltafen.kozalo.addresses.views

import tornadofx.*

class EditGeographicalObjectFieldset(private val root: EditGeographicalObjectRoot):(Fieldset)->Unit{
    // Fields are laid out in call order, with the buttons last.
    override fun invoke(fieldset: Fieldset) {
        fieldset.field("Тип"){
            add<EditGeographicalObjectTypeField>()
        }
        fieldset.field("Наименование"){
            textfield().bind(root.view.model.name)
        }
        fieldset.field("Родительский объект"){
            add<EditGeographicalObjectParentField>()
        }
        fieldset.buttonbar {
            add<EditGeographicalObjectButtons>()
        }
    }
}
