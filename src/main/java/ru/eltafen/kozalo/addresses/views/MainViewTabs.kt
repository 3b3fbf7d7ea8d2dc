/*
 * Builds the main window's tab pane with three fixed tabs and passes the created tree control to
 * the view's controller.
 */
package ru.eltafen.kozalo.addresses.views

import javafx.scene.control.TabPane
import tornadofx.*

class MainViewTabs(private val root: MainViewRoot):(TabPane)->Unit{
    override fun invoke(tabPane: TabPane) {
        // Users cannot close tabs, so all three stay present.
        tabPane.tabClosingPolicy = TabPane.TabClosingPolicy.UNAVAILABLE
        tabPane.tab("ГО") {
            add<MainViewGoTab>()
        }
        tabPane.tab("Типы ГО") {
            add<MainViewGoTypesTab>()
        }
        tabPane.tab("Дерево ГО") {
            // The controller keeps a reference to this tree, and MainViewTreeOp configures it.
            root.view.controller.treeView = treeview(op = MainViewTreeOp)
        }
    }
}
