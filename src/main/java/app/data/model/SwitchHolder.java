/*
 * Final class exposing one onSwitch(boolean) method with an empty body.
 */
package app.data.model;

public final class SwitchHolder {
    public final void onSwitch(boolean v) { }
}
