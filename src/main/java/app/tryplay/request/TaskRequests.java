/*
 * Builds and sends task-service requests. Each method wraps one inner message in a CommonRequest
 * with flags 0 and its own cmd value. The serialized bytes go into a Packet from the inherited
 * createPacket, with the same 1521 value in each method, and are posted to the task URL through
 * RequestManager. The boolean result is whatever sendRequest returns; responses arrive through the
 * given ResponseCallback.
 */
package app.tryplay.request;

import app.config.UrlConfig;
import app.model.CommonRequest;
import app.model.TaskEmptyRequest;
import app.model.TaskIdRequest;
import app.model.TaskStringRequest;
import app.model.net.RequestManager;
import app.model.net.ResponseCallback;
import app.main.game.net.BaseRequestSender;
import app.network.packet.Packet;

public final class TaskRequests extends BaseRequestSender {

    /**
     * Single shared instance, created when the class loads.
     */
    public static final TaskRequests instance = new TaskRequests();

    public final boolean sendStringRequest(String query, ResponseCallback callback) {
        TaskStringRequest stringRequest = TaskStringRequest.newBuilder()
                .setValue(query)
                .build();
        // The string payload is sent with cmd 3.
        CommonRequest request = CommonRequest.newBuilder()
                .setFlags(0)
                .setStringRequest(stringRequest)
                .setCmd(3)
                .build();

        Packet packet = createPacket(1521, request.toByteArray());
        return RequestManager.getInstance()
                .sendRequest(UrlConfig.instance.getTaskUrl(),
                        packet.toByteArray(),
                        callback);
    }

    /**
     * Packs the task id, operation and param into one id request, sent with cmd 1.
     */
    public final boolean sendTaskOperation(int taskId, int operation, String param, ResponseCallback callback) {
        TaskIdRequest idRequest = TaskIdRequest.newBuilder()
                .setTaskId(taskId)
                .setOperation(operation)
                .setParam(param)
                .build();
        CommonRequest request = CommonRequest.newBuilder()
                .setFlags(0)
                .setIdRequest(idRequest)
                .setCmd(1)
                .build();

        Packet packet = createPacket(1521, request.toByteArray());
        return RequestManager.getInstance()
                .sendRequest(UrlConfig.instance.getTaskUrl(),
                        packet.toByteArray(),
                        callback);
    }

    /**
     * Carries an empty payload with cmd 5, so the only argument needed is the callback.
     */
    public final boolean sendGetTaskList(ResponseCallback callback) {
        TaskEmptyRequest emptyRequest = TaskEmptyRequest.newBuilder()
                .build();
        CommonRequest request = CommonRequest.newBuilder()
                .setFlags(0)
                .setEmptyRequest(emptyRequest)
                .setCmd(5)
                .build();

        Packet packet = createPacket(1521, request.toByteArray());
        return RequestManager.getInstance()
                .sendRequest(UrlConfig.instance.getTaskUrl(),
                        packet.toByteArray(),
                        callback);
    }

}
