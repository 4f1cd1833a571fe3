package com.seldetix.haoxingyun.mvp.model;

/** One contact read from the phone's address book; the number is kept raw. */
public class MyPhoneBean {

    private String name;
    private String phone;

    public MyPhoneBean(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
