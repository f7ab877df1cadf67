/*
 * Payment server calls: fetch pay data first, then confirm success.
 */
package com.pelrorio.youtu.me.pay;

public interface IPayModel {
    void getPayInfo();
    void askBGOPaySuccess();
}
