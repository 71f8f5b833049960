/*
 * request builds a command-only NetRequest, wraps it in a packet and posts it to the given URL. A
 * successful reply replaces the whole switch map, and getString and getInt read from it after
 * that. The map is static, so it lasts for the process and every caller sees the latest reply. A
 * failure leaves the previous switches in place.
 */
package com.base.utils.cloud;

import java.util.HashMap;
import java.util.Map;

import app.main.game.net.BaseRequestSender;
import app.model.CloudSwitchResponse;
import app.model.net.RequestManager;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import app.proto.model.NetRequest;

/**
 * Fetches the app's cloud configuration (page-API request, answered with a CloudSwitchResponse)
 * and keeps its switches by name for getInt/getString. Until a request succeeds every switch reads
 * as its default.
 */
public final class CloudSwitchHelper {

    /** Cloud switches: no parameters; the URL carries version, channel and ad platform. */
    private static final int CMD_CLOUD_SWITCH = 221;

    /**
     * Every access locks this map, so a reader never sees a half-replaced set.
     */
    private static final Map<String, String> switches = new HashMap<>();

    /** Answer of a cloud-switch request; runs on the main thread. */
    public interface CloudSwitchCallback {
        void onRequestSuccess();

        void onRequestFail();
    }

    private CloudSwitchHelper() {
    }

    /** A request that can't be sent (no URL, no network) fails at once. */
    public static void request(String url, final CloudSwitchCallback callback) {
        NetRequest request = NetRequest.newBuilder().setCmd(CMD_CLOUD_SWITCH).build();
        // The command request travels inside the packet createPacket builds.
        byte[] body = BaseRequestSender.createPacket(1501, request.toByteArray()).toByteArray();
        boolean sent = RequestManager.getInstance().sendRequest(url, body, CloudSwitchResponse.parser(),
                new ResponseCallback() {
                    @Override
                    public void onSuccess(ResponseWrapper response) {
                        // An empty reply (no switch set) comes without a message.
                        CloudSwitchResponse reply = (CloudSwitchResponse) response.data;
                        // Clears and refills under one lock, so a switch the new reply leaves out
                        // falls back to its default instead of keeping an old value.
                        synchronized (switches) {
                            switches.clear();
                            if (reply != null) {
                                switches.putAll(reply.getSwitchesMap());
                            }
                        }
                        callback.onRequestSuccess();
                    }

                    @Override
                    public void onFailure(ResponseWrapper response) {
                        callback.onRequestFail();
                    }
                });
        // false means the request never went out, so the caller is told here.
        if (!sent) {
            callback.onRequestFail();
        }
    }

    /** The switch as a number; defValue when it is absent or not a number. */
    public static int getInt(String key, int defValue) {
        // Reads through getString so the lookup shares the lock; the parsing happens outside it.
        String value = getString(key, null);
        if (value == null) {
            return defValue;
        }
        try {
            // Whitespace is trimmed first: " 5 " gives 5, while "5.0" or "on" give defValue.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static String getString(String key, String defValue) {
        synchronized (switches) {
            String value = switches.get(key);
            return value != null ? value : defValue;
        }
    }
}
