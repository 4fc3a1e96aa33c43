/*
 * Describes one payment way; id, name and image are read-only, while select is the only mutable
 * field and starts as false, so a new entry is unselected until setSelect marks it.
 */
package cn.cyroro.scanner.entity;

/** A payment way offered by the backend (id, name, icon url) and whether it is selected. */
public class PayWayEntity {
    private String id;
    private String name;
    private String image;
    private Boolean select = false;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public Boolean getSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }
}
