/*
 * Supplies the seller notice text, read from a string resource through the application context and
 * wrapped in an immutable Notice value.
 */
package app.game.main.module.exchange.config;

import com.quanquanyouxi.apk.R;

import app.base.util.AppContext;

/**
 * The notice a seller agrees to before putting an account up for sale.
 */
public final class SellerNoticeConfig {

    public static final SellerNoticeConfig instance = new SellerNoticeConfig();

    /** The notice as shown. */
    public static final class Notice {
        private final String text;

        Notice(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    private SellerNoticeConfig() {
    }

    /** The current notice. */
    public Notice get() {
        // Builds a new Notice on every call instead of caching one, so each caller gets the
        // resource text as it is loaded at that moment.
        return new Notice(AppContext.getContext().getString(R.string.seller_notice));
    }
}
