/*
 * Checks that ClientDataList writes through to the shape: after adding NOTE, inserting BUTTON at
 * 0, replacing NOTE with LIST and removing BUTTON, the shape holds just LIST.
 */
package com.microsoft.schemas.vml.impl;

import com.microsoft.schemas.office.excel.CTClientData;
import com.microsoft.schemas.office.excel.STObjectType;
import com.microsoft.schemas.vml.CTShape;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ClientDataListTest {
    /**
     * Builds detached client data that carries only the object type the test compares.
     */
    private static CTClientData clientData(STObjectType.Enum objectType) {
        CTClientData clientData = CTClientData.Factory.newInstance();
        clientData.setObjectType(objectType);
        return clientData;
    }

    @Test
    void changesTheClientDataOfTheShape() {
        CTShapeImpl shape = (CTShapeImpl) CTShape.Factory.newInstance();
        List<CTClientData> list = new ClientDataList(shape);
        list.add(clientData(STObjectType.NOTE));
        list.add(0, clientData(STObjectType.BUTTON));
        list.set(1, clientData(STObjectType.LIST));
        assertEquals(STObjectType.BUTTON, list.get(0).getObjectType());
        list.remove(0);
        assertEquals(1, list.size());
        // The shape itself, not just the list, must end with one element.
        assertEquals(1, shape.sizeOfClientDataArray());
        assertEquals(STObjectType.LIST, shape.getClientDataArray(0).getObjectType());
    }
}
