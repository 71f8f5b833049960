package app.data.model;

/**
 * Posted on the EventBus when a row of a game's welfare list opened another page (a post, the
 * game's vouchers).
 */
public final class WelfareJumpEvent {
}
