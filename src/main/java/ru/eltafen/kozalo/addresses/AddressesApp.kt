package ru.eltafen.kozalo.addresses

import ru.eltafen.kozalo.addresses.views.MainView
import tornadofx.App
import tornadofx.find
import tornadofx.launch

class AddressesApp : App(MainView::class) {
    override fun stop() {
        find<MainController>().server?.stop()
        super.stop()
    }
}

// Launched from outside the App class, so JavaFX on the class path starts.
fun main(args: Array<String>) = launch<AddressesApp>(args)
