/* Stand-in for the iText port's IBlockElement: an element laid out on its own lines. */
package com.tanodxyz.itext722g.layout.element;

public interface IBlockElement extends IElement {
}
