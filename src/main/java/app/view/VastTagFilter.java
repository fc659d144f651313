/*
 * Picks, from a list of VAST tag request records, those that have finished but were not yet handed
 * on. Each one picked is marked as sent, and copies of the successful ones are returned. A later
 * call on the same list returns only records finished since the previous call.
 */
package app.view;

import android.util.Log;

import com.ayetstudios.publishersdk.models.VastTagReqData;

import java.util.ArrayList;

public class VastTagFilter {

    public double retryDelay = -1.0;
    public int retryCount = 4;

    public ArrayList<VastTagReqData> filterNewVastTags(ArrayList<VastTagReqData> vastTagData) {

        // filter the list for new vast tag replies
        ArrayList<VastTagReqData> result = new ArrayList<VastTagReqData>();

        // A null or empty list yields an empty list, never null, and logs nothing.
        if (vastTagData != null && vastTagData.size() != 0) {

            for (int i = 0; i < vastTagData.size(); i++) {

                VastTagReqData iData = vastTagData.get(i);

                // Failed requests are also marked as sent, so they are dropped for good. Example:
                // records done+success, done+failed, pending give one copy; the first two are
                // marked and the pending one is left for a later call.
                if (iData.isRequestDone() && !iData.isAlreadySend()) {

                    // set data item as send
                    iData.setAlreadySend(true);

                    if (iData.isRequestSuccess()) {
                        // create new data item only if request was success
                        VastTagReqData newItem = new VastTagReqData(iData.getVastProvider(), iData.getVastTagUrl(), iData.getVastTagContent(), iData.isRequestDone(), iData.isRequestSuccess(), iData.isAlreadySend());

                        result.add(newItem);
                    }
                }
            }

            Log.d("VideoUtil", "getNewVastTagContents  Number of vast tags in result: " + Integer.toString(result.size()));

        }

        return result;
    }
}
