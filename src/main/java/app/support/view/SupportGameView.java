/*
 * Declares the callback SupportGamePresenter uses; it receives a game, or null when the request
 * fails.
 */
package app.support.view;

import app.model.SupportGame;

public interface SupportGameView {

    void setSupportGame(SupportGame supportGame);

}
