package com.ll.llgame.module.pay.api;

/**
 * Told the result of a payment.
 */
public interface IGPPayObsv {
    void onPayFinish(GPPayResult result);
}
