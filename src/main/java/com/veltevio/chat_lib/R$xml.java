/*
 * Maps six XML resource names to int IDs, all of them compile-time constants with the consecutive
 * values 2131820545 through 2131820550.
 */
package com.veltevio.chat_lib;

public final class R$xml {

    public static final int provider_paths = 2131820545;
    public static final int standalone_badge = 2131820546;
    public static final int standalone_badge_gravity_bottom_end = 2131820547;
    public static final int standalone_badge_gravity_bottom_start = 2131820548;
    public static final int standalone_badge_gravity_top_start = 2131820549;
    public static final int standalone_badge_offset = 2131820550;
}
