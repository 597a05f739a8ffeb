package poster;

/** The page a shared poster's mini-program card opens: its title and the id of what it shows. */
public class MiniProgramParams {
    private final String title;
    private final int id;

    public MiniProgramParams(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
