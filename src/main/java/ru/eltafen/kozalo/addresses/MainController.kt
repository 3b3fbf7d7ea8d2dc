/*
 * Connects to PostgreSQL on LoginToDatabase and keeps the types and objects as observable lists
 * for the views. A successful connection runs createTables and fires DataSourceLoaded, which
 * reloads the lists and starts the website. A type or object event writes to the database and then
 * reloads. database is lateinit, so a write event that comes before a successful login throws.
 */
package ru.eltafen.kozalo.addresses

import javafx.beans.property.SimpleStringProperty
import javafx.scene.control.TreeItem
import javafx.scene.control.TreeView
import org.postgresql.ds.PGSimpleDataSource
import ru.eltafen.kozalo.addresses.data.*
import ru.eltafen.kozalo.addresses.server.*
import tornadofx.*
import java.sql.SQLException

class MainController : Controller() {

    val types = observableListOf<GeographicalObjectType>()
    val objects = observableListOf<GeographicalObject>()
    /**
     * When null, reload skips the tree and fills only the lists.
     */
    var treeView: TreeView<GeographicalObject>? = null
    val websiteAddress = SimpleStringProperty()
    /**
     * Stopped by AddressesApp.stop on exit, and replaced on each new login.
     */
    var server: WebsiteServer? = null
        private set

    private lateinit var database: Database

    init {
        subscribe<LoginToDatabase> { event ->
            val dataSource = PGSimpleDataSource().apply {
                databaseName = event.databaseName
                user = event.login
                password = event.password
            }
            try {
                // The field is assigned only after createTables succeeds, so a failed login keeps
                // any earlier connection.
                database = Database(dataSource).apply { createTables() }
                fire(DataSourceLoaded)
            } catch (e: SQLException) {
                // The form stays open for another try.
                error("Не удалось подключиться к базе данных", e.message)
            }
        }
        subscribe<DataSourceLoaded> {
            reload()
            startWebsite()
        }
        subscribe<GeographicalObjectTypeCreated> {
            database.insertType(it.type)
            reload()
        }
        subscribe<GeographicalObjectSaved> {
            database.saveObject(it.geographicalObject)
            reload()
        }
    }

    private fun reload() {
        types.setAll(database.loadTypes())
        objects.setAll(database.loadObjects())
        treeView?.apply {
            // A fresh root on each reload drops the old tree before populate rebuilds it.
            root = TreeItem<GeographicalObject>().apply { isExpanded = true }
            // The hidden root has no value, so top-level objects come first, then each one's children.
            populate { item -> objects.filter { it.parent == item.value } }
        }
    }

    // Pages read the database at each request, so what is created later shows without a restart.
    private fun startWebsite() {
        val processors = Processors().apply {
            route("/") { indexPage() }
            route("/geographical-objects") { geographicalObjectsPage(database.loadObjects()) }
            route("/types") { typesPage(database.loadTypes()) }
            route("/tree") { treePage(database.loadObjects()) }
        }
        // Stops the server of an earlier login before starting one for the new database.
        server?.stop()
        server = SimpleWebsiteServer(processors).also { websiteAddress.value = "http://localhost:${it.port}/" }
    }
}
