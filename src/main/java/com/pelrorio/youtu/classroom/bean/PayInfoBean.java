package com.pelrorio.youtu.classroom.bean;

import java.io.Serializable;

/**
 * 支付订单实体类
 *
 * The whole answer of order/to_pay_order.do; only the order number is kept (payInfo is an object or
 * a string, so it is read separately).
 */
public class PayInfoBean implements Serializable {
    private String orderSn;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }
}
