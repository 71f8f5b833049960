/*
 * Mutable holder for a single CardListInfo task, null until setTask assigns one.
 */
package app.data.model;

import app.model.CardListInfo;

public final class TaskHolder {

    public final CardListInfo getTask() {
        return task;
    }

    public final void setTask(CardListInfo v) {
        task = v;
    }

    public CardListInfo task;
}
