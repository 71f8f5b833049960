/*
 * Carries no fields; being Serializable with a fixed serialVersionUID lets it go into an intent
 * extra.
 */
package app.pay.channel;

import java.io.Serializable;

/**
 * The payment channel's parameters that the pay web page gets as an extra.
 */
public final class PayChannelParam implements Serializable {

    private static final long serialVersionUID = 1L;
}
