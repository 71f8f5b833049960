/*
 * Plain model for one chart bar, filled through setters; nothing here ties value to the chart's
 * total or max.
 */
package app.income.model;

/**
 * One bar of the income chart: its position, the amount in fen and its label.
 */
public final class IncomeChartItem {

    private int index;
    private long value;
    /**
     * Starts as "" so a bar whose label was never set returns an empty string rather than null.
     */
    private String label = "";

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
