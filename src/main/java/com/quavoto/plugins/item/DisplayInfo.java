/*
 * Where a native ad goes: size and position, measured from the left bottom of the screen.
 */
package com.quavoto.plugins.item;

public class DisplayInfo {
    public int xByLeftBottom;
    public int yByLeftBottom;
    public int width;
    public int height;
}
