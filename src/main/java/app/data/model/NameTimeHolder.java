/*
 * Mutable pair of a String name and a long time; name starts null and time starts at zero.
 */
package app.data.model;

public final class NameTimeHolder {

    public final long getTime() {
        return time;
    }

    public final void setTime(long v) {
        time = v;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String v) {
        name = v;
    }

    public long time;
    public String name;
}
