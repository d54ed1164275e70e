package com.ixdenix.common;

/**
 * One row of a picker wheel: its text, whether it is enabled (selected) and whether it is the
 * highlighted (bold) row.
 */
public interface CalendarItem {

    String getValue();

    void setIsBold(boolean bold);

    boolean isBold();

    void setIsSelected(boolean selected);

    boolean isSelected();
}
