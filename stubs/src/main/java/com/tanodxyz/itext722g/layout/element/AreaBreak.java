/* Stand-in for the iText port's AreaBreak: the content after it starts on a new page. */
package com.tanodxyz.itext722g.layout.element;

public class AreaBreak implements IBlockElement {
}
