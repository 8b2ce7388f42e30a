/*
 * Immutable carrier of a chosen address's id, contact name, phone and address text; the
 * constructor sets all four once, and afterward they are only read.
 */
package com.lorriria.event;

/**
 * The delivery address chosen from the address list.
 */
public class AddressPeopleEvent {
    private final String id;
    private final String name;
    private final String phone;
    private final String address;

    public AddressPeopleEvent(String id, String name, String phone, String address) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
