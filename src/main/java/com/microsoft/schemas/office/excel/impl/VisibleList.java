/*
 * Presents the owner's repeated visible values as a java.util.List that stores nothing itself:
 * each get, set, add, remove and size call is forwarded to the owner, so edits made through either
 * one show in the other at once.
 */
package com.microsoft.schemas.office.excel.impl;

import com.microsoft.schemas.office.excel.STTrueFalseBlank;

import java.util.AbstractList;

/**
 * A live list view over the visible elements of a client data object.
 */
final class VisibleList
    extends AbstractList<STTrueFalseBlank.Enum>
{
    private final CTClientDataImpl owner;

    VisibleList(CTClientDataImpl owner) {
        this.owner = owner;
    }

    @Override
    public STTrueFalseBlank.Enum get(int i) { return owner.getVisibleArray(i); }

    @Override
    public STTrueFalseBlank.Enum set(int i, STTrueFalseBlank.Enum o) {
        // The old value is read before overwriting so it can be returned, as the List contract for
        // set requires.
        STTrueFalseBlank.Enum old = owner.getVisibleArray(i);
        owner.setVisibleArray(i, o);
        return old;
    }

    @Override
    public void add(int i, STTrueFalseBlank.Enum o) { owner.insertVisible(i, o); }

    @Override
    public STTrueFalseBlank.Enum remove(int i) {
        STTrueFalseBlank.Enum old = owner.getVisibleArray(i);
        owner.removeVisible(i);
        return old;
    }

    @Override
    public int size() { return owner.sizeOfVisibleArray(); }
}
