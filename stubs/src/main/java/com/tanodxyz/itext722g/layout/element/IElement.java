/* Stand-in for the iText port's IElement: something laid out in a Document. */
package com.tanodxyz.itext722g.layout.element;

public interface IElement {
}
