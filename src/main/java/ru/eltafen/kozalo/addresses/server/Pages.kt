/*
 * Builds whole HTML pages as strings with kotlinx.html: a link index, a table of geographical
 * objects, a table of object types and a nested-list tree of objects. Each page function fills one
 * StringBuilder, writing the doctype line by hand and then streaming the html element into the
 * same builder through appendHTML. Both table pages add a shared style block to their head. The
 * tree page starts from parentless objects and recurses through populate, which finds each
 * object's children by scanning the full list.
 */
package ru.eltafen.kozalo.addresses.server

import kotlinx.html.HEAD
import kotlinx.html.UL
import kotlinx.html.a
import kotlinx.html.body
import kotlinx.html.head
import kotlinx.html.html
import kotlinx.html.li
import kotlinx.html.style
import kotlinx.html.stream.appendHTML
import kotlinx.html.table
import kotlinx.html.tbody
import kotlinx.html.td
import kotlinx.html.th
import kotlinx.html.thead
import kotlinx.html.title
import kotlinx.html.tr
import kotlinx.html.ul
import ru.eltafen.kozalo.addresses.data.GeographicalObject
import ru.eltafen.kozalo.addresses.data.GeographicalObjectType

fun indexPage(): String = buildString {
    // The doctype goes into the builder first, so it comes before the html element that appendHTML
    // then writes into the same builder.
    doctype()
    appendHTML().html {
        head {
            title("Главная страница")
        }
        body {
            ul {
                li {
                    a(href = "/geographical-objects") {
                        text("Географически объекты")
                    }
                }
                li {
                    a(href = "/types") {
                        text("Типы географических объектов")
                    }
                }
                li {
                    a(href = "/tree") {
                        text("Дерево географических объектов")
                    }
                }
            }
        }
    }
}

/**
 * Rows follow the list order, one per object; an empty list still yields the header row.
 */
fun geographicalObjectsPage(geographicalObjects: List<GeographicalObject>): String = buildString {
    doctype()
    appendHTML().html {
        head {
            title("Географические объекты")
            tableStyles()
        }
        body {
            table {
                thead {
                    tr {
                        th {
                            text("Идентификатор")
                        }
                        th {
                            text("Тип")
                        }
                        th {
                            text("Наименование")
                        }
                        th {
                            text("Родитель")
                        }
                        th {
                            text("Полный адрес")
                        }
                    }
                }
                tbody {
                    for (geographicalObject in geographicalObjects) {
                        tr {
                            td {
                                text(geographicalObject.id)
                            }
                            td {
                                text(geographicalObject.type.fullName)
                            }
                            td {
                                text(geographicalObject.name)
                            }
                            td {
                                // An object with a null parent gets an empty cell here rather than
                                // a missing cell, so the columns stay aligned.
                                text(geographicalObject.parent?.name ?: "")
                            }
                            td {
                                text(geographicalObject.fullAddress)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Same layout as the objects page: one row per type in list order, with the header present even
 * when the list is empty.
 */
fun typesPage(geographicalObjectTypes: List<GeographicalObjectType>): String = buildString {
    doctype()
    appendHTML().html {
        head {
            title("Типы географических объектов")
            tableStyles()
        }
        body {
            table {
                thead {
                    tr {
                        th {
                            text("Идентификатор")
                        }
                        th {
                            text("Наименование")
                        }
                        th {
                            text("Сокращение")
                        }
                    }
                }
                tbody {
                    for (geographicalObjectType in geographicalObjectTypes) {
                        tr {
                            td {
                                text(geographicalObjectType.id)
                            }
                            td {
                                text(geographicalObjectType.fullName)
                            }
                            td {
                                text(geographicalObjectType.shortName)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * For the list [A with no parent, B under A, C under B], the output is li A, then a ul holding li
 * B, then a ul holding li C and an empty ul. An object whose parent is not itself reachable from a
 * parentless object in this list never appears.
 */
fun treePage(geographicalObjects: List<GeographicalObject>): String = buildString {
    doctype()
    appendHTML().html {
        head {
            title("Дерево географических объектов")
        }
        body {
            ul {
                for (root in geographicalObjects.filter { it.parent == null }) {
                    populate(geographicalObjects, root)
                }
            }
        }
    }
}

/**
 * Writes the doctype followed by a line separator, before any markup.
 */
private fun StringBuilder.doctype() = append("<!DOCTYPE html>").appendln()

// Renders the object as a list item followed by a nested list of its children.
private fun UL.populate(objects: List<GeographicalObject>, root: GeographicalObject) {
    li {
        text(root.fullName)
    }
    // This ul is written even when no child matches, so every leaf is followed by an empty nested
    // list.
    ul {
        for (child in objects.filter { it.parent == root }) {
            populate(objects, child)
        }
    }
}

/**
 * trimMargin removes each line's indentation up to the '|' marker. border-collapse makes
 * neighbouring cells share a single 1px border instead of drawing two.
 */
private fun HEAD.tableStyles() {
    style {
        +"""
        |table {
        |   border-collapse: collapse;
        |}
        |table, th, td {
        |   border: 1px solid black;
        |   padding: 2px 3px;
        |}
        |""".trimMargin()
    }
}
