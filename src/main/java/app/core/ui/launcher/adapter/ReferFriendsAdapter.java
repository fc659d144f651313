/*
 * RecyclerView adapter that shows each UserModel in the list as a row with the user's name and a
 * coin figure. onCreateViewHolder inflates refer_friends_list, the holder looks up its two
 * TextViews once, and onBindViewHolder fills them for the row's position.
 */
package app.core.ui.launcher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenia.aio.Everycash.Models.UserModel;
import com.galmenia.everykart.R;

import java.util.ArrayList;

public class ReferFriendsAdapter extends RecyclerView.Adapter<ReferFriendsAdapter.ReferFriendViewHolder> {
    public final Context context;
    /**
     * Held by reference, not copied: getItemCount and each bind read it live, so edits to the list
     * show only after the adapter is notified.
     */
    public final ArrayList<UserModel> items;


    public ReferFriendsAdapter(Context context, ArrayList<UserModel> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReferFriendViewHolder holder, int position) {
        String name = items.get(position).getName();
        holder.nameView.setText(name);
        // Integer division by 10 drops the remainder, so a lifetime earning of 257 shows as "25"
        // and anything below 10 shows as "0". Integer.toString is needed because setText(int)
        // would look the number up as a string resource id.
        String coins = Integer.toString(items.get(position).getLifeTimeEarning() / 10);
        holder.coinsView.setText(coins);
    }

    @NonNull
    @Override
    public ReferFriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still applies its layout params to the inflated root.
        View itemView = LayoutInflater.from(context).inflate(R.layout.refer_friends_list, parent, false);
        return new ReferFriendViewHolder(itemView);
    }


    @Override
    public void onViewRecycled(@NonNull ReferFriendViewHolder holder) {

    }

    /**
     * Caches the two text views so each bind skips findViewById; both ids must exist in
     * refer_friends_list or the bind throws a NullPointerException.
     */
    public static class ReferFriendViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView coinsView;


        public ReferFriendViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            coinsView = itemView.findViewById(R.id.totalCoins);
        }
    }
}
