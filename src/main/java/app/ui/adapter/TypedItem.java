/*
 * Pairs a view-type number with a data value. The no-argument constructor leaves the type at -1
 * and the data null.
 */
package app.ui.adapter;

public class TypedItem<T> {
    public int type;
    public T data;


    public TypedItem() {
        this.type = -1;
    }

    public T getData() {
        return data;
    }

    public int getType() {
        return this.type;
    }

    public TypedItem(int type, T data) {
        this.type = type;
        this.data = data;
    }
}
