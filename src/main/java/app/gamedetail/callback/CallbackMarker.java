/*
 * Empty marker interface with no methods to implement.
 */
package app.gamedetail.callback;

public interface CallbackMarker {

}
