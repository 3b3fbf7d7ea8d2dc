/*
 * Builds the main window: a bar with the login button and the website link, then tabs that fill
 * the rest of the height.
 */
package ru.eltafen.kozalo.addresses.views

import javafx.scene.layout.Priority
import javafx.scene.layout.VBox
import tornadofx.*

class MainViewRoot(val view: MainView) : (VBox) -> Unit {
    override fun invoke(vBox: VBox) {
        vBox.prefWidth = 800.0
        vBox.hbox(10) {
            paddingAll = 5.0
            button("Подключиться к базе данных") {
                action {
                    // The button stays disabled while the credentials form is open; the form's
                    // close callback enables it again.
                    isDisable = true
                    find<DatabaseCredentialsView>().onCloseCallback = { isDisable = false }
                    find<DatabaseCredentialsView>().openModal()
                }
                // At start the form opens once the window is shown.
                runLater { fire() }
            }
            hyperlink(view.controller.websiteAddress) {
                // Opens the address in the system browser.
                action { view.hostServices.showDocument(text) }
            }
        }
        vBox.tabpane(MainViewTabs(this)).vgrow = Priority.ALWAYS
    }
}
