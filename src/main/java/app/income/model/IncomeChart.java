/*
 * Plain model filled through setters. total and max are stored as given, not computed from items,
 * so whoever fills items must set them as well.
 */
package app.income.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The income chart: its bars, their sum and the largest bar, in fen.
 */
public final class IncomeChart {

    private long total;
    private long max;
    /**
     * Starts as an empty list so that getItems on a new object is not null; setItems may still
     * store null.
     */
    private List<IncomeChartItem> items = new ArrayList<>();

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getMax() {
        return max;
    }

    public void setMax(long max) {
        this.max = max;
    }

    public List<IncomeChartItem> getItems() {
        return items;
    }

    public void setItems(List<IncomeChartItem> items) {
        this.items = items;
    }
}
