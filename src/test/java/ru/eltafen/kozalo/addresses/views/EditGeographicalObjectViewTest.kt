/*
 * Drives the object form the way a user would, through the objects tab, and checks what is saved
 * and which parents are offered.
 */
package ru.eltafen.kozalo.addresses.views

import javafx.scene.control.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import ru.eltafen.kozalo.addresses.*
import ru.eltafen.kozalo.addresses.data.GeographicalObject
import tornadofx.find

/**
 * The lookups return plain nodes, which are cast here to generic controls.
 */
@Suppress("UNCHECKED_CAST")
class EditGeographicalObjectViewTest {
    // Opens the form from the objects tab for the object, or for a new one.
    private fun open(edited: GeographicalObject?) = find<MainViewGoTab>().root.run {
        (lookup(".table-view") as TableView<GeographicalObject>).selectionModel.select(edited)
        // The selection made just before decides which object "Изменить" edits.
        button(if (edited == null) "Создать" else "Изменить").fire()
        find<EditGeographicalObjectView>().root
    }

    // Saves the object with the type and name, and returns the parents that were offered.
    private fun save(edited: GeographicalObject?, type: Int, name: String, parent: GeographicalObject? = null) = fx {
        val form = open(edited)
        // The destructuring expects two combo boxes, type first and parent second, in lookup
        // order.
        val (typeBox, parentBox) = form.lookupAll(".combo-box").map { it as ComboBox<Any?> }
        typeBox.value = controller.types[type]
        (form.lookup(".text-field") as TextField).text = name
        // show() fills the parent choices through the field's showing handler, so they can be
        // returned.
        parentBox.show()
        if (parent != null) parentBox.value = parent
        form.button("Сохранить").fire()
        parentBox.items.toList()
    }.also { waitUntil { controller.objects.any { it.name == name } } }

    @Test
    fun createsAndRenamesObjects() {
        login(TYPES)
        // With no objects yet, the first save is offered no parents.
        assertEquals(listOf<Any>(), save(null, 0, "Москва"))
        val city = controller.objects.single()
        assertEquals(listOf(city), save(null, 1, "Тверская", city))
        // Neither the city itself nor its street may become its parent.
        assertEquals(listOf<Any>(), save(city, 0, "Тверь"))
        // Renaming keeps id 1 and changes the row in place; the street still points to parent 1.
        assertEquals(listOf("1 1 Тверь null", "2 2 Тверская 1"), rows("SELECT * FROM geographical_objects ORDER BY id"))
        // The street's address follows the renamed city after the reload.
        assertEquals("г. Тверь, ул. Тверская", controller.objects[1].fullAddress)
    }

    @Test
    fun saveNeedsTypeAndName() {
        login(TYPES)
        fx {
            val form = open(null)
            val save = form.button("Сохранить")
            (form.lookup(".text-field") as TextField).text = "Москва"
            // A name alone is not enough; a type must also be chosen.
            assertTrue(save.isDisabled)
            (form.lookup(".combo-box") as ComboBox<Any?>).value = controller.types[0]
            assertFalse(save.isDisabled)
            (form.lookup(".text-field") as TextField).text = ""
            // Clearing the name disables it again.
            assertTrue(save.isDisabled)
            form.button("Отменить").fire()
        }
    }
}
