/*
 * Checks that VisibleList writes through to the client data's visible elements: after an add, an
 * insert at 0, a set and a remove, the list and the client data both hold only T.
 */
package com.microsoft.schemas.office.excel.impl;

import com.microsoft.schemas.office.excel.CTClientData;
import com.microsoft.schemas.office.excel.STTrueFalseBlank;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class VisibleListTest {
    @Test
    void changesTheVisibleElementsOfTheClientData() {
        CTClientDataImpl clientData = (CTClientDataImpl) CTClientData.Factory.newInstance();
        List<STTrueFalseBlank.Enum> list = new VisibleList(clientData);
        list.add(STTrueFalseBlank.TRUE);
        list.add(0, STTrueFalseBlank.FALSE);
        // set returns the element it replaced.
        assertEquals(STTrueFalseBlank.TRUE, list.set(1, STTrueFalseBlank.T));
        assertEquals(STTrueFalseBlank.FALSE, list.remove(0));
        assertEquals(List.of(STTrueFalseBlank.T), list);
        assertEquals(1, clientData.sizeOfVisibleArray());
        assertEquals(STTrueFalseBlank.T, clientData.getVisibleArray(0));
    }
}
