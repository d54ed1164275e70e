/*
 * Empty abstract class declaring no members, state or behavior at all.
 */
package com.ixdenix.driver.ui.foods.orderdetails.di;

public abstract class FoodOrderDetailsDiMarker { }
