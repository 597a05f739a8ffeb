package reportdata;

import java.io.Serializable;

/** A course's study progress in the overall report: its name and the share of it studied. */
public class ReportProgressItem implements Serializable {
    public String name;
    /** Share of the course studied, 0 to 100. */
    public int progress;
}
