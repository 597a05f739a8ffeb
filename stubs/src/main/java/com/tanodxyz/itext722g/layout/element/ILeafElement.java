/* Stand-in for the iText port's ILeafElement: an element laid out inside a paragraph. */
package com.tanodxyz.itext722g.layout.element;

public interface ILeafElement extends IElement {
}
