/*
 * Single-method callback receiving the channel and end state of one share.
 */
package com.basic.share.params;

/**
 * Told how a share to a channel ended.
 */
public interface ShareListener {

    void onResult(ShareResult result);
}
