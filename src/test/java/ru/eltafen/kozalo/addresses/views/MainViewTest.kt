/*
 * Checks that after login the objects tab, the types tab and the tree show the loaded rows.
 */
package ru.eltafen.kozalo.addresses.views

import javafx.scene.control.TableView
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import ru.eltafen.kozalo.addresses.*
import tornadofx.find

class MainViewTest {
    /**
     * Joins each row's cell values with "|", so a top-level object's empty parent shows as two
     * bars side by side.
     */
    private fun TableView<*>.rows() = items.indices.map { row -> columns.joinToString("|") { "${it.getCellData(row)}" } }

    @Test
    fun tabsShowTheRows() {
        login(TYPES, OBJECTS)
        fx {
            assertEquals(listOf("1|улица|Тверская|Москва|г. Москва, ул. Тверская", "2|город|Москва||г. Москва"),
                    (find<MainViewGoTab>().root.lookup(".table-view") as TableView<*>).rows())
            assertEquals(listOf("1|город|г.", "2|улица|ул."), (find<MainViewGoTypesTab>().root.lookup(".table-view") as TableView<*>).rows())
            // The hidden root's single child is the city, with the street beneath it.
            val city = controller.treeView!!.root.children.single()
            assertEquals("Москва", city.value.name)
            assertEquals("Тверская", city.children.single().value.name)
        }
    }
}
