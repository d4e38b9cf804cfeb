// Stand-in for the Hyphenate helpdesk SDK's VisitorInfo: the visitor's name and phone shown to the service.
package com.hyphenate.helpdesk.model;

public class VisitorInfo {
    private String name;
    private String phone;

    public VisitorInfo name(String name) {
        this.name = name;
        return this;
    }

    public VisitorInfo phone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
