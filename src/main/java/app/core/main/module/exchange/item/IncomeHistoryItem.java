/*
 * Holds one income or outlay record for a row of type 3111. The record stays null until
 * setHistoryLog is called.
 */
package app.core.main.module.exchange.item;

import com.chad.library.adapter.base.entity.ItemData;

import app.model.IncomeRecord;

/**
 * Row of the exchange-centre income history (type 3111): one income or outlay log.
 */
public final class IncomeHistoryItem extends ItemData {

    private IncomeRecord record;

    public void setHistoryLog(IncomeRecord log) {
        this.record = log;
    }

    public IncomeRecord getRecord() {
        return record;
    }

    @Override
    public int getItemType() {
        return 3111;
    }
}
