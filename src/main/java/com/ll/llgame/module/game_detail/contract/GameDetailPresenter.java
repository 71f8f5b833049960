/*
 * The setters name the game that requestData and refreshData load with its extra data;
 * joinTestFlight joins a test by its id.
 */
package com.ll.llgame.module.game_detail.contract;

/**
 * Requests of the game detail page: the game (by id, or by package name when the id is 0) with its
 * extra data, a reload of both, and joining the game's test.
 */
public interface GameDetailPresenter {

    void setPkgName(String pkgName);

    void setGameId(long gameId);

    /** Loads the game and its extra data for the first time. */
    void requestData();

    /** Loads the game and its extra data again, after something about them changed. */
    void refreshData();

    void joinTestFlight(long testFlightId);
}
