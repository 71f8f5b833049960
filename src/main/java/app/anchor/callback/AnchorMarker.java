/*
 * Empty marker interface; it declares nothing for implementers to provide.
 */
package app.anchor.callback;

public interface AnchorMarker {

}
