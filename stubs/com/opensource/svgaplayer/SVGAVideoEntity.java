/*
 * SVGAPlayer-Android stand-in (com.github.yyued:SVGAPlayer-Android is not served by any registry
 * here): a parsed SVGA animation. The stand-in decodes nothing, so it only names the file it came
 * from.
 */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    private final String name;

    public SVGAVideoEntity(String name) {
        this.name = name;
    }
}
