/*
 * Holds one review for the VIP page as read-only fields; labels is a list of tag strings and, like
 * the other fields, stays null if nothing filled it.
 */
package cn.cyroro.scanner.entity;

import java.util.List;

/** A member's review shown on the VIP page: avatar, name, text, position and tags. */
public class MemberFeedbackEntity {
    private String image;
    private String name;
    private String content;
    private String position;
    private List<String> labels;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getPosition() {
        return position;
    }

    public List<String> getLabels() {
        return labels;
    }
}
