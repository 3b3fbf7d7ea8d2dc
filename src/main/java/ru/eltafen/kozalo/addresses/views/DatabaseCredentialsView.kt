/*
 * Collects a database name, login and password in a TornadoFX form and fires a LoginToDatabase
 * event with them when the user logs in. The view closes itself on cancel or when a
 * DataSourceLoaded event arrives. Both close paths go through closeForm, which runs the optional
 * callback first and then schedules the close.
 */
package ru.eltafen.kozalo.addresses.views

import javafx.application.Platform
import javafx.beans.property.SimpleStringProperty
import javafx.scene.paint.Color
import ru.eltafen.kozalo.addresses.DataSourceLoaded
import ru.eltafen.kozalo.addresses.LoginToDatabase
import tornadofx.View
import tornadofx.box
import tornadofx.button
import tornadofx.buttonbar
import tornadofx.enableWhen
import tornadofx.field
import tornadofx.fieldset
import tornadofx.form
import tornadofx.passwordfield
import tornadofx.style
import tornadofx.textfield
import tornadofx.action

class DatabaseCredentialsView : View("Данные для подключения к базе данных") {

    /**
     * Each property is bound to its input field and holds null until the user types into that
     * field.
     */
    private val databaseName = SimpleStringProperty()
    private val login = SimpleStringProperty()
    private val password = SimpleStringProperty()

    /**
     * Runs on every close through closeForm, whether from cancel or from a loaded data source, and
     * before the window closes.
     */
    var onCloseCallback: (() -> Unit)? = null

    init {
        // Login only fires an event; the form closes only when some listener reports a loaded data
        // source.
        subscribe<DataSourceLoaded> { closeForm() }
    }

    override val root = form {
        fieldset("Введите необходимую для входа информацию") {
            field("Название базы") {
                textfield(databaseName)
            }
            field("Логин") {
                textfield(login)
            }
            field("Пароль") {
                passwordfield(password)
            }
            buttonbar {
                button("Войти") {
                    // A null value counts as empty, so the button stays disabled until both name
                    // and login have text. The password may stay blank.
                    enableWhen(
                        databaseName.isNotEmpty.and(login.isNotEmpty)
                    )
                    shortcut("Enter")
                    action { fire(
                        LoginToDatabase(
                            databaseName.value, login.value, password.value
                        )
                    ) }
                }
                button("Отмена") {
                    action { closeForm() }
                }
            }
        }
        style {
            borderColor += box(Color.BLACK)
        }
    }

    private fun closeForm() {
        onCloseCallback?.invoke()
        // runLater puts the close on the FX application thread after the current handler and the
        // callback finish.
        Platform.runLater { close() }
    }
}
