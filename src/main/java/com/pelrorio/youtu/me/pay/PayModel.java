/*
 * Talks to the payment server for one order. getPayInfo sends the order id, price and pay type;
 * the reply is parsed into payInfo plus either a WechatBean or an Alipay string, which are handed
 * to the listener. askBGOPaySuccess then reports the order number from that reply as paid. Both
 * requests share confirmRequest and httpListener, and the request ids 8738 and 13107 given to
 * CallServer tell the listener which reply it is handling. Results and failures go out only
 * through OnPayModelResultListener.
 */
package com.pelrorio.youtu.me.pay;

import android.app.Dialog;
import android.content.Context;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.pelrorio.youtu.classroom.bean.PayInfoBean;
import com.pelrorio.youtu.classroom.bean.WechatBean;
import com.pelrorio.youtu.common.util.DataUtil;
import com.pelrorio.youtu.common.util.GsonControl;
import com.pelrorio.youtu.common.widget.MyToast;
import com.pelrorio.youtu.nohttp.CallServer;
import com.pelrorio.youtu.nohttp.HttpListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayModel implements IPayModel {

    private Context mContext;
    private String pay_type;
    private String price;
    private OnPayModelResultListener modelResultListener;
    private WechatBean wechatBean;
    /**
     * Alipay order string from the last pay info reply; it stays null for WeChat orders.
     */
    private String payInfoAsk;
    /**
     * Holds the latest request; each call replaces it.
     */
    private Request<String> confirmRequest;
    private Dialog confirmDialog;
    /**
     * Parsed pay info reply; askBGOPaySuccess reads its order number, so a getPayInfo call must
     * have succeeded first.
     */
    private PayInfoBean payInfo;
    private String orderId;

    public PayModel(Context context,
                    String pay_type, String price, String orderId, OnPayModelResultListener modelResultListener) {
        this.mContext = context;
        this.pay_type = pay_type;
        this.price = price;
        this.orderId = orderId;
        this.modelResultListener = modelResultListener;
    }

    @Override
    public void getPayInfo() {
        String URL = "http://aserver.example:8080/youtu_encrypt//order/to_pay_order.do";
        confirmRequest = NoHttp.createStringRequest(
                URL,
                RequestMethod.GET);
        // Always goes to the network, so a payment reply is never served from cache.
        confirmRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        Map<String, String> paramMap = new HashMap<String, String>();
        if (confirmRequest != null) {
            paramMap.put("order_id", orderId);
            paramMap.put("pay_price", price);
            paramMap.put("pay_type", pay_type);
            // Parameters are attached through DataUtil rather than set directly on the request.
            DataUtil.requestDateContrl(paramMap, confirmRequest);
            CallServer call = CallServer.getRequestInstance();
            // 8738 marks this as the pay info request, and httpListener switches on that id.
            call.add(mContext, 8738, confirmRequest, httpListener,
                    true, false);
        }
    }

    @Override
    public void askBGOPaySuccess() {
        String URL = "http://aserver.example:8080/youtu_encrypt//order/pay_order_success.do";
        confirmRequest = NoHttp.createStringRequest(
                URL,
                RequestMethod.GET);
        confirmRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        Map<String, String> paramMap = new HashMap<String, String>();
        if (confirmRequest != null) {
            // Sends the order number from the getPayInfo reply, not the orderId passed in; payInfo
            // is still null if that call has not succeeded.
            paramMap.put("order_sn", payInfo.getOrderSn());
            paramMap.put("pay_type", String.valueOf(pay_type));
            DataUtil.requestDateContrl(paramMap, confirmRequest);
            CallServer call = CallServer.getRequestInstance();
            // 13107 marks this as the confirmation request.
            call.add(mContext, 13107, confirmRequest, httpListener,
                    true, false);
        }
    }

    /**
     * One listener serves both requests; what is the id given to CallServer.add.
     */
    private HttpListener<String> httpListener =
            new HttpListener<String>() {
                @Override
                public void onSucceed(int what, Response<String> response) {
                    // Non-200 codes skip parsing and are routed to onFailed with the same request
                    // id.
                    int responseCode = response.getHeaders().getResponseCode();
                    if (responseCode == 200) {
                        // HEAD replies carry no body, so only other methods are parsed.
                        if (RequestMethod.HEAD != response.getRequestMethod()) {
                            JSONObject jsonResult = null;
                            try {
                                // A body that is not JSON leaves jsonResult null, and each case
                                // below then ends in its failure callback.
                                jsonResult = new JSONObject(response.get());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            switch (what) {
                                case 8738:
                                    if (confirmDialog != null) {
                                        confirmDialog.dismiss();
                                    }
                                    try {
                                        if (null != jsonResult
                                                && jsonResult.getString("error_code").equals("00000")) {
                                            String activityStr = jsonResult.toString();
                                            // The whole reply is mapped to PayInfoBean so that
                                            // askBGOPaySuccess can later read the order number.
                                            payInfo = GsonControl.getPerson(
                                                    activityStr,
                                                    PayInfoBean.class);
                                            //除去订单的反回参数
                                            if (Payable.PAY_BY_WECHART.equals(pay_type)) {
                                                wechatBean = GsonControl.getPerson(
                                                        jsonResult.getString("payInfo"),
                                                        WechatBean.class);
                                            } else if (Payable.PAY_BY_ALI.equals(pay_type)) {
                                                payInfoAsk = jsonResult.getString("payInfo");
                                            } else if ("3".equals(pay_type)) {

                                            }
                                            // Only one of payInfoAsk and wechatBean is set for a
                                            // given pay type, and Payable passes both to realPay,
                                            // which uses the one it needs.
                                            if (modelResultListener != null)
                                                modelResultListener.getPayInfoSuccess(pay_type, payInfoAsk, wechatBean);
                                        } else {
                                            // Shows the server's error text; if the reply has no
                                            // error key, getString throws and the catch reports
                                            // the same failure.
                                            MyToast.show(mContext, jsonResult.getString("error"));
                                            if (modelResultListener != null)
                                                modelResultListener.getPayInfoFaied();
                                        }
                                    } catch (Exception e) {
                                        if (modelResultListener != null)
                                            modelResultListener.getPayInfoFaied();
                                        e.printStackTrace();
                                    }
                                    break;
                                case 13107:
                                    if (confirmDialog != null) {
                                        confirmDialog.dismiss();
                                    }
                                    try {
                                        if (null != jsonResult
                                                && jsonResult.getString("error_code").equals("00000")) {
                                            // This toast is the only success message the user
                                            // sees, because Payable adds none on this path.
                                            MyToast.show(mContext, "支付成功");
                                            if (modelResultListener != null)
                                                modelResultListener.paySuccessAskBGOsuccess();
                                        } else {
                                            MyToast.show(mContext, jsonResult.getString("error"));
                                            if (modelResultListener != null)
                                                modelResultListener.paySuccessAskBGOfailed();
                                        }
                                    } catch (Exception e) {
                                        if (modelResultListener != null)
                                            modelResultListener.paySuccessAskBGOfailed();
                                        e.printStackTrace();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        if (confirmDialog != null) {
                            confirmDialog.dismiss();
                        }
                        // Passes only the request id and code; the other arguments are null or
                        // zero, and onFailed only looks at what.
                        onFailed(what, null, null, null, responseCode, 0);
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag,
                                     Exception exception, int responseCode,
                                     long networkMillis) {
                    // Ids other than 8738 and 13107 are ignored.
                    if (what == 8738) {
                        if (modelResultListener != null)
                            modelResultListener.getPayInfoFaied();
                    } else if (what == 13107) {
                        if (modelResultListener != null)
                            modelResultListener.paySuccessAskBGOfailed();
                    }
                }
            };

    /**
     * Fluent setters: each stores one value and returns this builder, so calls can be chained.
     */
    public static class Bulider {
        /**
         * Both URLs are empty strings until set, and the parameter map defaults to an empty
         * HashMap.
         */
        private String getPayInfoURL = "";
        private String askBGOURL = "";
        private Context mContext;
        private Map<String, String> getPayInfoMaps = new HashMap<>();
        private String price;
        private OnPayModelResultListener reultListener;

        public Bulider setPrice(String price) {
            this.price = price;
            return this;
        }

        public Bulider setOnResultListener(OnPayModelResultListener listener) {
            this.reultListener = listener;
            return this;
        }

        public Bulider setPayInfoURL(String url) {
            this.getPayInfoURL = url;
            return this;
        }

        public Bulider setAskBGOURL(String url) {
            this.askBGOURL = url;
            return this;
        }

        public Bulider setPayInfoMaps(Map<String, String> maps) {
            this.getPayInfoMaps = maps;
            return this;
        }

    }

}
