package ru.eltafen.kozalo.addresses.views

import javafx.event.EventTarget
import javafx.scene.control.ButtonBar
import tornadofx.UIComponent
import tornadofx.add
import tornadofx.find

// tornadofx has add<T>() only as a member of UIComponent, and the builders here are not one. In a
// ButtonBar the root goes among its buttons, since a plain child lies under the bar's own layout.
inline fun <reified T : UIComponent> EventTarget.add() =
        find<T>().root.let { if (this is ButtonBar) buttons += it else add(it) }
