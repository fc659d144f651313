package app.dialog.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter type of MainActivity's item list; MainActivity only declares a field of it.
 */
public abstract class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
