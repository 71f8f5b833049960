/*
 * Callback through which an obtained OAID string is handed back.
 */
package app.login;

public interface OaidCallback {
    /**
     * 获取oaid成功
     *
     * @param oaid oaid
     */
    void OnOAIDValid(String oaid);
}
