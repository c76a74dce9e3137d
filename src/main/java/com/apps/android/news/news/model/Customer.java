/*
 * Holds the logged-in customer's four stored columns, as read by CustomerManager.
 */
package com.apps.android.news.news.model;

import java.io.Serializable;

/**
 * The logged-in customer, as stored locally by the login part of the app.
 */
public class Customer implements Serializable {
    /**
     * Sent as customerId in back-end calls, for example in LocationActivity's location request.
     */
    private String id;
    private String account;
    private String customer_name;
    private String head;

    public Customer(String id, String account, String customer_name, String head) {
        this.id = id;
        this.account = account;
        this.customer_name = customer_name;
        this.head = head;
    }

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getHead() {
        return head;
    }
}
