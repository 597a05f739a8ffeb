/*
 * Carries the parameters of one exercise session between screens as a Parcelable. It holds box and
 * category ids, chapter, section, paper, material and knowledge ids and names, a mode, a
 * timestamp, a title with an optional custom title, and a completed flag. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, an order different from the
 * declaration order. Any new field must be added at the same position in both places, or every
 * later value is read into the wrong field.
 */
package com.lorlanex.android.tiku.ui.welsanex.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 章节练习Params
 */
public class WelsaNexParams implements Parcelable {
	private long boxId;
	private long categoryId;
	private int type;
	private long chapterId;
	private String chapterName;
	private long sectionId;
	private String sectionName;
	private long paperId; //试卷ID
	private int exerciseMode; //答题模式
	private long timestamp;
	private String title;
    /**
     * Kept as an int: setCompleted writes 1 or 0, and only 1 counts as completed.
     */
    private int completed;
    /**
     * When set and non-empty, it takes precedence over title in getDisplayTitle.
     */
    private String customTitle;
	private long materialId;
	private long knowledgeId;
	private String knowledgeName;
	private String parentSectionName;

	/**
	 * Numeric fields start at zero, string fields at null and completed at false.
	 */
	public WelsaNexParams() {
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setCustomTitle(String title) {
	    this.customTitle = title;
	}
	
	public long getBoxId() {
		return boxId;
	}

	public long getCategoryId() {
		return categoryId;
	}

	public int getType() {
		return type;
	}

	public long getChapterId() {
		return chapterId;
	}

	public String getChapterName() {
		return chapterName;
	}

	public long getSectionId() {
		return sectionId;
	}

	public String getSectionName() {
		return sectionName;
	}

	public long getPaperId() {
		return paperId;
	}

	public int getExerciseMode() {
		return exerciseMode;
	}

	public String getDisplayTitle() {
	    // TextUtils.isEmpty also covers null, so with customTitle null and title "Chapter 1" the
	    // result is "Chapter 1".
	    if (!TextUtils.isEmpty(customTitle)) {
	        return customTitle;
	    } else {
	        return title;
	    }
	}

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getCustomTitle() {
        return customTitle;
    }

    public boolean isCompleted() {
        // Any stored value other than 1, such as 2 read from a parcel, reads as not completed.
        return completed == 1;
    }

	public void setBoxId(long boxId) {
		this.boxId = boxId;
	}

	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setChapterId(long chapterId) {
		this.chapterId = chapterId;
	}

	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}
    
    /** The same as isCompleted, under the name the Kotlin pages use (params.completed). */
    public boolean getCompleted() {
        return isCompleted();
    }

    public void setCompleted(boolean completed) {
        // Normalises the boolean to exactly 1 or 0.
        if (completed) {
            this.completed = 1;
        } else {
            this.completed = 0;
        }
        
    }

	public void setSectionId(long sectionId) {
		this.sectionId = sectionId;
	}

	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}

	public long getMaterialId() {
		return materialId;
	}

	public void setMaterialId(long materialId) {
		this.materialId = materialId;
	}

	public long getKnowledgeId() {
		return knowledgeId;
	}

	public void setKnowledgeId(long knowledgeId) {
		this.knowledgeId = knowledgeId;
	}

	public String getKnowledgeName() {
		return knowledgeName;
	}

	public void setKnowledgeName(String knowledgeName) {
		this.knowledgeName = knowledgeName;
	}

	public String getParentSectionName() {
		return parentSectionName;
	}

	public void setParentSectionName(String parentSectionName) {
		this.parentSectionName = parentSectionName;
	}

	public void setPaperId(long paperId) {
		this.paperId = paperId;
	}

	public void setExerciseMode(int exerciseMode) {
		this.exerciseMode = exerciseMode;
	}

	/**
	 * Each read must match the type and position of the write in writeToParcel, or the values
	 * after it are misread.
	 */
	protected WelsaNexParams(Parcel in) {
		boxId = in.readLong();
		categoryId = in.readLong();
		chapterId = in.readLong();
		chapterName = in.readString();
		paperId = in.readLong();
		exerciseMode = in.readInt();
		sectionId = in.readLong();
		sectionName = in.readString();
		timestamp = in.readLong();
		title = in.readString();
		type = in.readInt();
        // The raw int is restored unchanged, so isCompleted applies the same rule after a round
        // trip.
        completed = in.readInt();
        customTitle = in.readString();
		materialId = in.readLong();
		knowledgeId = in.readLong();
		knowledgeName = in.readString();
		parentSectionName = in.readString();
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(boxId);
		dest.writeLong(categoryId);
		dest.writeLong(chapterId);
		dest.writeString(chapterName);
		dest.writeLong(paperId);
		dest.writeInt(exerciseMode);
		dest.writeLong(sectionId);
		dest.writeString(sectionName);
		dest.writeLong(timestamp);
		dest.writeString(title);
		dest.writeInt(type);
        dest.writeInt(completed);
        dest.writeString(customTitle);
		dest.writeLong(materialId);
		dest.writeLong(knowledgeId);
		dest.writeString(knowledgeName);
		dest.writeString(parentSectionName);
	}

	/**
	 * Android uses this static CREATOR to rebuild instances; newArray returns an array whose slots
	 * are all null.
	 */
	public static final Parcelable.Creator<WelsaNexParams> CREATOR = new Parcelable.Creator<WelsaNexParams>() {
		@Override
		public WelsaNexParams createFromParcel(Parcel in) {
			return new WelsaNexParams(in);
		}

		@Override
		public WelsaNexParams[] newArray(int size) {
			return new WelsaNexParams[size];
		}
	};
}
