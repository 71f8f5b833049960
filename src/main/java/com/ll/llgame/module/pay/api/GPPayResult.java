package com.ll.llgame.module.pay.api;

/**
 * Result of a payment: mErrCode 0 (or 7) when it went through, otherwise the failure.
 */
public final class GPPayResult {

    public int mErrCode;
}
