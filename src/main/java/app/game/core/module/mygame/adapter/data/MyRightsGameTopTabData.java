/*
 * Marker row of my-games with fixed type 4 and no data of its own.
 */
package app.game.core.module.mygame.adapter.data;

import com.chad.library.adapter.base.entity.ItemData;

/**
 * Top row of "my games" (type 4): the exchange-record and my-report entrances.
 */
public final class MyRightsGameTopTabData extends ItemData {

    @Override
    public int getItemType() {
        return 4;
    }
}
