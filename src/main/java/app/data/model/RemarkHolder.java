/*
 * Mutable pair of a String remark, null by default, and a boolean enabled flag, false by default.
 */
package app.data.model;

public final class RemarkHolder {

    public final String getRemark() { return remark; }

    public final void setRemark(String v) { remark = v; }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean v) {
        enabled = v;
    }

    public String remark;
    public boolean enabled;
}
