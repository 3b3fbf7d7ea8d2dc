package ru.eltafen.kozalo.addresses

import javafx.application.Platform
import javafx.scene.Parent
import javafx.scene.control.Button
import javafx.scene.control.TextField
import javafx.stage.Stage
import javafx.stage.Window
import org.junit.jupiter.api.Assertions.fail
import org.postgresql.ds.PGSimpleDataSource
import ru.eltafen.kozalo.addresses.data.Database
import ru.eltafen.kozalo.addresses.views.DatabaseCredentialsView
import ru.eltafen.kozalo.addresses.views.MainView
import tornadofx.find
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit.SECONDS
import kotlin.concurrent.thread

// The program, started once for all tests by its own main, and the test database it logs in to.
private val started by lazy {
    thread(isDaemon = true) { main(emptyArray()) }
    waitUntil { Window.getWindows().isNotEmpty() }
}
private val dataSource = PGSimpleDataSource().apply {
    databaseName = "addresses_test"
    user = "addresses"
    password = "addresses"
}

const val TYPES = "INSERT INTO geographical_object_types VALUES (1, 'город', 'г.'), (2, 'улица', 'ул.')"
// A street in a city; the street's row comes before its parent's.
const val OBJECTS = "INSERT INTO geographical_objects VALUES (1, 2, 'Тверская', 2), (2, 1, 'Москва', NULL)"

val controller get() = find<MainController>()

fun <T> fx(block: () -> T): T = FutureTask(block).also { Platform.runLater(it) }.get(10, SECONDS)

fun waitUntil(condition: () -> Boolean) {
    repeat(100) { if (runCatching { fx(condition) }.getOrDefault(false)) return else Thread.sleep(100) }
    fail<Unit>("timed out")
}

fun sql(vararg statements: String) = dataSource.connection.use { c -> statements.forEach { c.createStatement().execute(it) } }

fun rows(query: String): List<String> = dataSource.connection.use {
    val rs = it.createStatement().executeQuery(query)
    generateSequence { if (rs.next()) (1..rs.metaData.columnCount).joinToString(" ") { i -> "${rs.getString(i)}" } else null }.toList()
}

// Fills the login form as a user does and presses "Войти", without waiting: a failed login shows
// its error in a window that waits for the user.
fun enter(databaseName: String, password: String): Button {
    started
    return fx {
        val form = find<DatabaseCredentialsView>()
        if (!form.isDocked) find<MainView>().root.button("Подключиться к базе данных").fire()
        form.root.lookupAll(".text-field").zip(listOf(databaseName, "addresses", password)) { f, t -> (f as TextField).text = t }
        form.root.button("Войти").also { Platform.runLater(it::fire) }
    }
}

// Logs in to the test database, emptied and then given the rows, and waits for the form to close.
fun login(vararg rows: String) {
    sql("DROP TABLE IF EXISTS geographical_objects, geographical_object_types")
    if (rows.isNotEmpty()) Database(dataSource).createTables().also { sql(*rows) }
    enter("addresses_test", "addresses")
    waitUntil { !find<DatabaseCredentialsView>().isDocked }
}

fun window(title: String): Parent = Window.getWindows().map { it as Stage }.first { it.title == title }.scene.root

fun Parent.button(text: String) = lookupAll(".button").map { it as Button }.first { it.text == text }
