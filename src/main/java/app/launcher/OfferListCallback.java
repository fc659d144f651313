/*
 * Firebase value listener that refills the OfferActivity's offer list from a snapshot's children
 * and installs a new adapter on the given RecyclerView. If the node is missing, the gif view and a
 * toast are shown instead.
 */
package app.launcher;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galmenia.aio.Everycash.OfferActivity;
import com.galmenia.aio.Model.OfferModel;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class OfferListCallback implements ValueEventListener {
    public final OfferActivity activity;
    public final RecyclerView recyclerView;

    public OfferListCallback(OfferActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDataChange(DataSnapshot dataNode) {
        // The list is cleared first, so each snapshot replaces the previous one rather than adding
        // to it, even when the node is absent.
        activity.offers.clear();
        if (dataNode.exists()) {
            activity.gifView.setVisibility(View.GONE);
            Iterable<DataSnapshot> dataNodeList = dataNode.getChildren();
            for (DataSnapshot node : dataNodeList) {
                // converts the child's raw value into an OfferModel
                OfferModel offerModel = node.getValue(OfferModel.class);
                activity.offers.add(offerModel);
            }
            // A fresh adapter over the refilled list is created for every snapshot that has data,
            // and stored on the activity.
            activity.offerAdapter = new OfferActivity.OfferAdapter(activity, activity.offers, activity);
            recyclerView.setAdapter(activity.offerAdapter);
        } else {
            activity.gifView.setVisibility(View.VISIBLE);
            Toast.makeText(activity, "No Offer", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cancellation does nothing, so the list, adapter and gif keep their last state.
     */
    @Override
    public void onCancelled(DatabaseError resultError) {}
}
