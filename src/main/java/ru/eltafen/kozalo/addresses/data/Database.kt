/*
 * Reads and writes types and objects over JDBC, taking a connection from the data source for each
 * call and closing it afterwards. query maps result rows through a lambda, and update binds
 * positional values. loadObjects rebuilds the parent links from the flat rows.
 */
package ru.eltafen.kozalo.addresses.data

import java.sql.ResultSet
import javax.sql.DataSource

class Database(private val dataSource: DataSource) {

    // Creates from schema.sql only the tables that are missing.
    fun createTables() = dataSource.connection.use {
        // The !! throws NullPointerException when schema.sql is not on the class path; its whole
        // text goes to one execute call.
        it.createStatement().use { statement -> statement.execute(javaClass.getResource("/schema.sql")!!.readText()) }
    }

    fun loadTypes(): List<GeographicalObjectType> =
            query("SELECT id, full_name, short_name FROM geographical_object_types ORDER BY id") { type(it, 1) }

    // Each object gets its type and its parent, whatever the order of the rows.
    fun loadObjects(): List<GeographicalObject> {
        class Row(val id: Int, val type: GeographicalObjectType, val name: String, val parentId: Int?)
        val rows = query("SELECT o.id, o.name, o.parent_id, t.id, t.full_name, t.short_name FROM geographical_objects o " +
                "JOIN geographical_object_types t ON t.id = o.type_id ORDER BY o.id") {
            /**
             * getObject keeps a NULL parent_id as null rather than 0; columns 4 to 6 hold the type
             * for type().
             */
            Row(it.getInt(1), type(it, 4), it.getString(2), it.getObject(3) as Int?)
        }
        val rowsById = rows.associateBy { it.id }
        val objects = mutableMapOf<Int, GeographicalObject>()
        // Memoised recursion builds a parent when it is first needed. Example: rows 1 (parent 2)
        // and 2 (no parent) resolve 1, which builds 2 first; resolving 2 then reuses it. A parent
        // id without a row throws NoSuchElementException.
        fun resolve(row: Row): GeographicalObject = objects.getOrPut(row.id) {
            GeographicalObject(row.id, row.type, row.name, row.parentId?.let { resolve(rowsById.getValue(it)) })
        }
        return rows.map(::resolve)
    }

    fun insertType(type: GeographicalObjectType) =
            update("INSERT INTO geographical_object_types (id, full_name, short_name) VALUES (?, ?, ?)",
                    type.id, type.fullName, type.shortName)

    // Inserts a new object, or updates the one with its id.
    fun saveObject(geographicalObject: GeographicalObject) = with(geographicalObject) {
        // ON CONFLICT turns an insert with an existing id into an update of the other columns.
        update("INSERT INTO geographical_objects (id, type_id, name, parent_id) VALUES (?, ?, ?, ?) ON CONFLICT (id) " +
                "DO UPDATE SET type_id = EXCLUDED.type_id, name = EXCLUDED.name, parent_id = EXCLUDED.parent_id",
                id, type.id, name, parent?.id)
    }

    /**
     * column is the first of three: 1 in loadTypes, 4 in loadObjects.
     */
    private fun type(resultSet: ResultSet, column: Int) = GeographicalObjectType(
            resultSet.getInt(column), resultSet.getString(column + 1), resultSet.getString(column + 2))

    private fun <T> query(sql: String, row: (ResultSet) -> T): List<T> = dataSource.connection.use {
        it.createStatement().use { statement ->
            statement.executeQuery(sql).use { rs -> generateSequence { if (rs.next()) row(rs) else null }.toList() }
        }
    }

    private fun update(sql: String, vararg values: Any?) = dataSource.connection.use {
        it.prepareStatement(sql).use { statement ->
            values.forEachIndexed { i, value -> statement.setObject(i + 1, value) }
            statement.executeUpdate()
        }
    }
}
