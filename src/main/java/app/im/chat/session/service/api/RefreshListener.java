/*
 * Single callback with no arguments, called to request a refresh.
 */
package app.im.chat.session.service.api;

/**
 * description: 刷新列表的接口
 */
public interface RefreshListener {
    public void onRefresh();
}
