/*
 * Tests logging in through the credentials form against the test database: loading the rows, a
 * failed login and a disabled login button.
 */
package ru.eltafen.kozalo.addresses

import javafx.scene.control.Button
import javafx.scene.control.ButtonType
import javafx.scene.control.DialogPane
import javafx.stage.Window
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import ru.eltafen.kozalo.addresses.views.DatabaseCredentialsView
import tornadofx.find

class LoginTest {
    @Test
    fun loginLoadsRowsWhateverTheirOrder() {
        login(TYPES, OBJECTS)
        // OBJECTS inserts the street before its city, yet the street still gets its parent in
        // fullAddress.
        assertEquals(listOf("г. Москва, ул. Тверская", "г. Москва"), controller.objects.map { it.fullAddress })
        assertEquals(listOf("город", "улица"), controller.types.map { it.fullName })
    }

    @Test
    fun wrongPasswordShowsErrorAndKeepsForm() {
        enter("addresses_test", "wrong")
        val dialog = { Window.getWindows().firstNotNullOfOrNull { it.scene.root as? DialogPane } }
        // The error dialog appears asynchronously, so the test polls for it before reading it on
        // the FX thread.
        waitUntil { dialog() != null }
        fx {
            assertTrue(dialog()!!.contentText.contains("password authentication failed"))
            (dialog()!!.lookupButton(ButtonType.OK) as Button).fire()
        }
        // After the dialog is dismissed with OK, the credentials form must still be docked.
        assertTrue(fx { find<DatabaseCredentialsView>().isDocked })
    }

    @Test
    fun emptyDatabaseNameDisablesLogin() {
        assertTrue(enter("", "addresses").isDisabled)
    }
}
