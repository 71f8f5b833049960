/*
 * Holds one fixed integer identifier for a plurals resource, read by name.
 */
package com.veltevio.chat_lib;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131558400;
}
