/*
 * Final payment outcome given to the code that started a Payable.
 */
package com.pelrorio.youtu.me.pay;

public interface onPayReultListener {
    void onPaySuccess();
    void onPayFailed();
}
