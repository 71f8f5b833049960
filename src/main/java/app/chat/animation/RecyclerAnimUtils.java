/*
 * Turns RecyclerView change animations on or off, but only when the view's item animator is a
 * SimpleItemAnimator; any other animator, or none, is left as it is.
 */
package app.chat.animation;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class RecyclerAnimUtils {
    public static void setChangeAnimations(RecyclerView recyclerView, boolean enable){
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if(animator instanceof SimpleItemAnimator){
            ((SimpleItemAnimator)animator).setSupportsChangeAnimations(enable);
        }
    }
}
