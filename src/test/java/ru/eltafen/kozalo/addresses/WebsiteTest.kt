/*
 * Checks the website started on login: each page's HTML, compared with whitespace removed,
 * reflects the database, and a new login stops the old server.
 */
package ru.eltafen.kozalo.addresses

import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.io.IOException
import java.net.URL

class WebsiteTest {
    @Test
    fun pagesShowWhatTheDatabaseHolds() {
        login(TYPES, OBJECTS)
        val address = controller.websiteAddress.value
        // With all whitespace removed, the checks do not depend on the page layout, so the
        // expected HTML is written without spaces, as in "г.Москва".
        val page = { path: String -> URL(address + path).readText().replace(Regex("\\s"), "") }
        assertTrue(page("").contains("<ahref=\"/tree\">"))
        assertTrue(page("geographical-objects").contains("<td>1</td><td>улица</td><td>Тверская</td><td>Москва</td><td>г.Москва,ул.Тверская</td>"))
        assertTrue(page("tree").contains("<li>г.Москва</li><ul><li>ул.Тверская</li>"))
        // Each request reads the database.
        sql("INSERT INTO geographical_object_types VALUES (3, 'область', 'обл.')")
        assertTrue(page("types").contains("<td>3</td><td>область</td><td>обл.</td>"))

        login(TYPES, OBJECTS)
        // The second login stops the first server, so its address no longer answers.
        assertThrows<IOException> { page("") }
    }
}
