/*
 * Checks fullAddress: the empty short name of the district's type leaves just "Арбат" after the
 * city's "г. Москва".
 */
package ru.eltafen.kozalo.addresses

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import ru.eltafen.kozalo.addresses.data.*

class GeographicalObjectTest {
    @Test
    fun typeWithoutShortNameAddsNothingBeforeName() {
        val city = GeographicalObject(1, GeographicalObjectType(1, "город", "г."), "Москва", null)
        val district = GeographicalObject(2, GeographicalObjectType(2, "район", ""), "Арбат", city)
        assertEquals("г. Москва, Арбат", district.fullAddress)
    }
}
