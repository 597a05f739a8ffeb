package com.velrono.data.server.studycenter.response;

import java.io.Serializable;
import java.util.List;

/** An item of a list that can be edited: shown in edit mode, selected, or disabled for selection. */
public class BaseEditableItem implements Serializable {
    private boolean editMode;
    private boolean selectStatus;
    private boolean disableStatus;

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
    }

    public boolean isDisableStatus() {
        return disableStatus;
    }

    public void setDisableStatus(boolean disableStatus) {
        this.disableStatus = disableStatus;
    }

    /** The ids this item stands for when selected; null when it stands for none. */
    public List<Long> getSelectedIdList() {
        return null;
    }
}
