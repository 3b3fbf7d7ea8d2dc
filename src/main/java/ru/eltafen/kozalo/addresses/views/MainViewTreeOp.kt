package ru.eltafen.kozalo.addresses.views

import javafx.scene.control.TreeView
import ru.eltafen.kozalo.addresses.data.GeographicalObject
import tornadofx.cellFormat

object MainViewTreeOp : (TreeView<GeographicalObject>) -> Unit {
    override fun invoke(treeView: TreeView<GeographicalObject>) {
        // The controller fills the tree under a root that has no object.
        treeView.isShowRoot = false
        treeView.cellFormat { text = it.fullName }
    }
}
