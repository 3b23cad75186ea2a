/*
 * One payment attempt, started by a single call to pay.
 */
package com.gallavo.pandaparadise.ane.android.payment;

public interface ianepayment {
    void pay();
}
