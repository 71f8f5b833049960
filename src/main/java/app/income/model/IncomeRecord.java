/*
 * Plain list row filled through setters; getItemType returns one fixed value for the whole class,
 * so the adapter can tell it apart from IncomeDetail.
 */
package app.income.model;

import com.chad.library.adapter.base.entity.ItemData;

/**
 * Row of the my-income withdraw records (type 8802): what it was, the amount in fen, when
 * (seconds), its type and an optional note.
 */
public final class IncomeRecord extends ItemData {

    private String name = "";
    private long amount;
    /**
     * Seconds, like IncomeDetail's time.
     */
    private long time;
    private int type;
    /**
     * The only String field with no default, so getNote returns null until setNote is called;
     * check for null before showing it.
     */
    private String note;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public int getItemType() {
        return 8802;
    }
}
