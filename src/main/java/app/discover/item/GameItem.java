/*
 * Discover game row. bindApp stores the game through SectionData.setGameItem.
 */
package app.discover.item;

import app.home.item.SectionData;
import app.model.GameInfo;

/**
 * A game of a discover-page game section.
 */
public class GameItem extends SectionData {

    public void bindApp(GameInfo game) {
        setGameItem(game);
    }
}
