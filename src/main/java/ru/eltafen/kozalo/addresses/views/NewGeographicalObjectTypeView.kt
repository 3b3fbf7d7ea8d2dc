/*
 * Collects a full name and an abbreviation for a new geographical object type with the number
 * passed in. Create builds the type, fires GeographicalObjectTypeCreated and closes the view;
 * cancel just closes.
 */
package ru.eltafen.kozalo.addresses.views

import javafx.beans.property.SimpleStringProperty
import ru.eltafen.kozalo.addresses.GeographicalObjectTypeCreated
import ru.eltafen.kozalo.addresses.data.GeographicalObjectType
import tornadofx.Form
import tornadofx.View
import tornadofx.action
import tornadofx.bind
import tornadofx.button
import tornadofx.buttonbar
import tornadofx.enableWhen
import tornadofx.field
import tornadofx.fieldset
import tornadofx.form
import tornadofx.paddingTop
import tornadofx.textfield

class NewGeographicalObjectTypeView(
        private val typeId: Int
) : View("Создание нового типа географических объектов") {

    val typeFullName = SimpleStringProperty()
    val typeShortName = SimpleStringProperty()

    override val root = form {
        prefWidth = 450.0

        fieldset("Тип №$typeId") {

            field("Наименование") {
                textfield().bind(typeFullName)
            }

            field("Сокращение") {
                textfield().bind(typeShortName)
            }

            buttonbar {
                paddingTop = 10.0

                button("Создать") {
                    // JavaFX isNotEmpty counts a null value as empty, so Create stays disabled
                    // until a full name is typed, which keeps the non-null assertion below from
                    // failing.
                    enableWhen(typeFullName::isNotEmpty)

                    action {
                        // An abbreviation left unedited is still null and becomes an empty string.
                        val newType = GeographicalObjectType(typeId, typeFullName.value!!, typeShortName.value ?: "")
                        fire(GeographicalObjectTypeCreated(newType))
                        close()
                    }
                }

                button("Отменить").action { close() }
            }
        }
    }
}
