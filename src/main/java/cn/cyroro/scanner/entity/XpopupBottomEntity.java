/*
 * Describes one bottom sheet row; title is shown and id is what the chosen row reports, both set
 * once by the constructor.
 */
package cn.cyroro.scanner.entity;

/** A row of a bottom sheet: its title and the id handed to the listener (0: just close). */
public class XpopupBottomEntity {
    private String title;
    private int id;

    public XpopupBottomEntity(String title, int id) {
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
