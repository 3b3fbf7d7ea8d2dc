/*
 * Window for one object; its model is public so MainViewGoTab can fill it before opening.
 */
package ru.eltafen.kozalo.addresses.views

import tornadofx.View
import tornadofx.form

class EditGeographicalObjectView : View("Географический объект") {
    val model: EditGeographicalObjectModel by inject()

    override val root = form(op = EditGeographicalObjectRoot(this))
}
