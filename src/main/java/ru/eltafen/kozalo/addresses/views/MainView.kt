/*
 * Main window; its controller is public so MainViewRoot can reach the website address.
 */
package ru.eltafen.kozalo.addresses.views

import ru.eltafen.kozalo.addresses.MainController
import tornadofx.View
import tornadofx.vbox

class MainView : View("Адреса") {
    val controller: MainController by inject()

    override val root = vbox(op = MainViewRoot(this))
}
