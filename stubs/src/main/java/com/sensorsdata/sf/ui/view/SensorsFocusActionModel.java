/* Stand-in for Sensors Focus' SensorsFocusActionModel: the kind of a popup click, with its value (a link or
   the text to copy). */
package com.sensorsdata.sf.ui.view;

public enum SensorsFocusActionModel {
    CLOSE, CUSTOMIZE, OPEN_LINK, COPY;

    private String value;

    public String getValue() {
        return value;
    }
}
