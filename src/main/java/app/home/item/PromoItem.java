package app.home.item;

import app.model.MySoftData;
import com.chad.library.adapter.base.entity.ItemData;

/**
 * 优惠
 */
public final class PromoItem extends ItemData {

    /**
     * promo stays null until setPromo is called.
     */
    public MySoftData promo;

    public final MySoftData getPromo() {
        return this.promo;
    }

    /**
     * The same game as getPromo, under the name the playing-game row reads.
     */
    public final MySoftData getMySoftData() {
        return this.promo;
    }

    public final void setPromo(MySoftData mySoftData) {
        this.promo = mySoftData;
    }

    @Override // g.g.a.a.a.f.c
    public int getItemType() {
        return 102;
    }

    @Override // g.g.a.a.a.f.c
    public boolean isClickable() {
        return true;
    }

    @Override // g.g.a.a.a.f.c
    public boolean isExpandable() {
        return false;
    }

    @Override // g.g.a.a.a.f.c
    public boolean isLongClickable() {
        return true;
    }
}
