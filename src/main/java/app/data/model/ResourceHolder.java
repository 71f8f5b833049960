/*
 * Mutable holder for a single IncomeDetail reference, null until setResource is called.
 */
package app.data.model;

import app.income.model.IncomeDetail;

public final class ResourceHolder {

    public final IncomeDetail getResource() {
        return resource;
    }

    public final void setResource(IncomeDetail v) {
        resource = v;
    }

    public IncomeDetail resource;
}
