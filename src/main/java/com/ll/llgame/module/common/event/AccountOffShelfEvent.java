package com.ll.llgame.module.common.event;

/**
 * Posted when the user leaves the detail page of an account that is off the shelf, so account
 * lists can refresh.
 */
public class AccountOffShelfEvent {
}
