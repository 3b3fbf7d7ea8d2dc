/*
 * Builds the object form: fixes its preferred width and adds one fieldset, with this builder
 * passed to EditGeographicalObjectFieldset.
 */
package ru.eltafen.kozalo.addresses.views

import tornadofx.Form
import tornadofx.fieldset

class EditGeographicalObjectRoot(val view: EditGeographicalObjectView) : (Form) -> Unit {
    override fun invoke(form: Form) {
        form.prefWidth = 450.0
        form.fieldset(op = EditGeographicalObjectFieldset(this))
    }
}
