/*
 * Game id payload, 0 until it is set; posting the event asks for the voucher-discount dialog of
 * that game.
 */
package app.client.core.module.data.model;

/**
 * Posted on the EventBus by a section of the game detail page to open the voucher-discount dialog
 * of the game with this id.
 */
public final class ShowVoucherDiscountDialogEvent {

    private long gameId;

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }
}
