package com.garvavan.antroshell.entities;

import co.belvino.api.model.OrderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The page's shopping cart as shown on the Belvino second screen: its order id and its items.
 */
public class ShoppingCart {

    private String orderId;
    /**
     * Starts empty. getItems returns this list itself, not a copy, so the caller's changes change
     * the cart.
     */
    private List<OrderItem> items = new ArrayList<>();

    public String getOrderId() {
        return orderId;
    }

    public List<OrderItem> getItems() {
        return items;
    }
}
