/*
 * Adapts a shape's repeated client data elements to java.util.List by forwarding each call to the
 * owning shape and keeping no copy, so the list reflects the shape's current children.
 */
package com.microsoft.schemas.vml.impl;

import com.microsoft.schemas.office.excel.CTClientData;

import java.util.AbstractList;

/**
 * A live list view over the client data elements of a shape.
 */
final class ClientDataList
    extends AbstractList<CTClientData>
{
    private final CTShapeImpl owner;

    ClientDataList(CTShapeImpl owner) {
        this.owner = owner;
    }

    @Override
    public CTClientData get(int i) { return owner.getClientDataArray(i); }

    @Override
    public CTClientData set(int i, CTClientData o) {
        CTClientData old = owner.getClientDataArray(i);
        owner.setClientDataArray(i, o);
        return old;
    }

    @Override
    public void add(int i, CTClientData o) {
        // Inserts a fresh element at i and copies o's content into it, so the list holds a new
        // element rather than o itself.
        owner.insertNewClientData(i).set(o);
    }

    @Override
    public CTClientData remove(int i) {
        CTClientData old = owner.getClientDataArray(i);
        owner.removeClientData(i);
        return old;
    }

    @Override
    public int size() { return owner.sizeOfClientDataArray(); }
}
