package com.ll.llgame.module.game_detail.view.activity;

/**
 * The game detail page the app opens (ViewJumpManager.openGameDetail and its forms): the base page
 * with its default sections and bottom bar.
 */
public class GameDetailActivity extends BaseGameDetailActivity {
}
