/*
 * Checks that the new type form needs a name and saves the type with the next id, 3 after the two
 * loaded types.
 */
package ru.eltafen.kozalo.addresses.views

import javafx.scene.control.TextField
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import ru.eltafen.kozalo.addresses.*
import tornadofx.find

class NewGeographicalObjectTypeViewTest {
    @Test
    fun createsTypeWithNextId() {
        login(TYPES)
        fx {
            find<MainViewGoTypesTab>().root.button("Создать тип").fire()
            val form = window("Создание нового типа географических объектов")
            assertTrue(form.button("Создать").isDisabled)
            (form.lookup(".text-field") as TextField).text = "область"
            form.button("Создать").fire()
        }
        waitUntil { controller.types.size == 3 }
        // The empty short name shows as the trailing space in the row string.
        assertEquals(listOf("3 область "), rows("SELECT * FROM geographical_object_types WHERE id = 3"))
    }
}
