package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose rows are items of type T; a share callback hands back the one whose
 * row a share came from.
 */
public abstract class ItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
