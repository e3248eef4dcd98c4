package com.evnonor.app.rscl.SingleClasses;

public class ContactMember {

    private String name;
    /**
     * The phone number, dialled as "tel:" followed by this text.
     */
    private String phono;

    public ContactMember(String name, String phono) {
        this.name = name;
        this.phono = phono;
    }

    public String getName() {
        return name;
    }

    public String getPhono() {
        return phono;
    }
}
