/*
 * Builds a screen of image tiles and wires each tile in onCreate to one click listener and one
 * long-click listener, both constructed with this activity as their context. Two tiles are handled
 * in this class: a tap starts an in-app activity, and a long press calls createWynkShortcut or
 * createAliExpressShortcut, which ask the launcher to pin a home-screen shortcut to that activity
 * and report the request with a toast. Alongside the tiles, onCreate attaches a Firebase value
 * listener to the node held in phonePeConfig; it copies a child's string into the public
 * remoteValue field until onDestroy detaches it. Back navigation finishes the activity with a
 * custom transition.
 */
package com.galmenia.aio.Everycash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.AliExpressActivity;
import com.galmenia.aio.WynkActivity;
import com.galmenia.everykart.R;

import androidx.appcompat.app.AppCompatActivity;

import app.launcher.GoogleShortcutListener;
import app.launcher.MagzterShortcutListener;
import app.launcher.SwiggyShortcutListener;
import app.launcher.OlxClickListener;
import app.launcher.MakeMyTripClickListener;
import app.launcher.SubwayClickListener;
import app.launcher.BeardoShortcutListener;
import app.launcher.ArataShortcutListener;
import app.launcher.LinkedInShortcutListener;
import app.launcher.LimeRoadClickListener;
import app.launcher.BewakoofClickListener;
import app.launcher.BadmintonClickListener;
import app.launcher.OneIndiaClickListener;
import app.launcher.FoodMemoriesClickListener;
import app.launcher.OlxShortcutListener;
import app.launcher.MakeMyTripShortcutListener;
import app.launcher.FoodTrackShortcutListener;
import app.launcher.ZivameClickListener;
import app.launcher.PurppleClickListener;
import app.launcher.YoutubeCustomTabListener;
import app.launcher.LimeRoadShortcutListener;
import app.launcher.BewakoofShortcutListener;
import app.launcher.BadmintonShortcutListener;
import app.launcher.TheHinduShortcutListener;
import app.launcher.RailrestroShortcutListener;
import app.launcher.QuikrShortcutListener;
import app.launcher.ClearActivityClickListener;
import app.launcher.NykkaFashionShortcutListener;
import app.launcher.ZivameShortcutListener;
import app.launcher.PurppleShortcutListener;
import app.launcher.QuoraClickListener;
import app.launcher.EbayClickListener;
import app.launcher.BanggoodClickListener;
import app.launcher.BasketballClickListener;
import app.launcher.BhaskarClickListener;
import app.launcher.PaytmClickListener;
import app.launcher.QuikrClickListener;
import app.launcher.ClearTripShortcutListener;
import app.launcher.TripAdvisorClickListener;
import app.launcher.CloviaShortcutListener;
import app.launcher.Zee5ClickListener;
import app.launcher.QuoraShortcutListener;
import app.launcher.EbayShortcutListener;
import app.launcher.BanggoodShortcutListener;
import app.launcher.BasketballShortcutListener;
import app.launcher.BhaskarShortcutListener;
import app.launcher.FoodCloudLauncher;
import app.launcher.UrbanClapLauncher;
import app.launcher.RedBusLauncher;
import app.launcher.TripAdvisorShortcutListener;
import app.launcher.CloviaLauncher;
import app.launcher.Zee5ShortcutListener;
import app.launcher.SarkariResultLauncher;
import app.launcher.ShopClueLauncher;
import app.launcher.InstagramShortcutListener;
import app.launcher.AdidasOpenClickListener;
import app.launcher.GolfOpenClickListener;
import app.launcher.AajTakShortcutListener;
import app.launcher.GrofferShortcutListener;
import app.launcher.UrbanClapShortcutListener;
import app.launcher.RedBusShortcutListener;
import app.launcher.TrivagosOpenClickListener;
import app.launcher.BibaOpenClickListener;
import app.launcher.FacebookOpenClickListener;
import app.launcher.SarkariResultShortcutListener;
import app.launcher.ShopClueShortcutListener;
import app.launcher.AdidasShortcutListener;
import app.launcher.GolfShortcutListener;
import app.launcher.AajTakOpenClickListener;
import app.launcher.FassosLaunchListener;
import app.launcher.JustDialLaunchListener;
import app.launcher.AmazonShortcutListener;
import app.launcher.HotelsShortcutListener;
import app.launcher.BibaShortcutListener;
import app.launcher.HotstarLaunchListener;
import app.launcher.NaukriLaunchListener;
import app.launcher.ClubFactoryLaunchListener;
import app.launcher.IndiaMartLaunchListener;
import app.launcher.ZeeNewsLaunchListener;
import app.launcher.BookMyShowLaunchListener;
import app.launcher.FassosShortcutListener;
import app.launcher.JustDialShortcutListener;
import app.launcher.TravelGuruLaunchListener;
import app.launcher.UberLaunchListener;
import app.launcher.CromaShortcutListener;
import app.launcher.HotstarShortcutListener;
import app.launcher.NaukriShortcutListener;
import app.launcher.JockeyShortcutListener;
import app.launcher.IndiaMartShortcutListener;
import app.launcher.TimesPrimeShortcutListener;
import app.launcher.JioShortcutListener;
import app.launcher.MgClickListener;
import app.launcher.IndianPropertyClickListener;
import app.launcher.BookingShortcutListener;
import app.launcher.FabHotelShortcutListener;
import app.launcher.CromaClickListener;
import app.launcher.PrimeVideoClickListener;
import app.launcher.WorkIndiaClickListener;
import app.launcher.CheapTicketsShortcutListener;
import app.launcher.CoolWinkClickListener;
import app.launcher.IndiaTodayClickListener;
import app.launcher.JioClickListener;
import app.launcher.MgShortcutListener;
import app.launcher.HomeTownShortcutListener;
import app.launcher.TrivagoClickListener;
import app.launcher.GoibiboTrainClickListener;
import app.launcher.MxPlayerClickListener;
import app.launcher.AltBalajiShortcutListener;
import app.launcher.WorkIndiaShortcutListener;
import app.launcher.PaytmMallClickListener;
import app.launcher.CoolWinkShortcutListener;
import app.launcher.IndiaTodayShortcutListener;
import app.launcher.PaytmLauncher;
import app.launcher.MedlifeLauncher;
import app.launcher.PaypalShortcutListener;
import app.launcher.ConfirmtktShortcutListener;
import app.launcher.AgodaShortcutListener;
import app.launcher.GearBestLauncher;
import app.launcher.NetflixLauncher;
import app.launcher.IrctcLauncher;
import app.launcher.PaytmMallShortcutListener;
import app.launcher.SheinLauncher;
import app.launcher.TwitterLauncher;
import app.launcher.PaytmShortcutListener;
import app.launcher.MedlifeShortcutListener;
import app.launcher.OkPlusLauncher;
import app.launcher.JioSaavnLauncher;
import app.launcher.ExpediaLauncher;
import app.launcher.GearBestShortcutListener;
import app.launcher.VidyakulShortcutListener;
import app.launcher.IrctcShortcutListener;
import app.launcher.AdmitadLinkClickListener;
import app.launcher.NnnowShortcutListener;
import app.launcher.AbpLaunchListener;
import app.launcher.CredLaunchListener;
import app.launcher.HealthKartLaunchListener;
import app.launcher.EnvatoShortcutListener;
import app.launcher.JioSaavnShortcutListener;
import app.launcher.ExpediaShortcutListener;
import app.launcher.GooglePayLaunchListener;
import app.launcher.VootLaunchListener;
import app.launcher.YoutubeShortcutListener;
import app.launcher.LenskartShortcutListener;
import app.launcher.CricbuzzLaunchListener;
import app.launcher.AbpShortcutListener;
import app.launcher.CredShortcutListener;
import app.launcher.HealthKartShortcutListener;
import app.launcher.FibreClickListener;
import app.launcher.AcreClickListener;
import app.launcher.FlipkartClickListener;
import app.launcher.GooglePayShortcutListener;
import app.launcher.VootShortcutListener;
import app.launcher.PrimeMusicClickListener;
import app.launcher.AjioClickListener;
import app.launcher.CricbuzzShortcutListener;
import app.launcher.BbcClickListener;
import app.launcher.MobikwikClickListener;
import app.launcher.PaytmShortcutListener2;
import app.launcher.FiverrShortcutListener;
import app.launcher.AcreShortcutListener;
import app.launcher.OlaClickListener;
import app.launcher.PhonePayClickListener;
import app.launcher.EdurekaClickListener;
import app.launcher.UdemyShortcutListener;
import app.launcher.AjioShortcutListener;
import app.launcher.GoogleTabClickListener;
import app.launcher.InshortsShortcutListener;
import app.launcher.MobikwikShortcutListener;
import app.launcher.NetmedsaClickListener;
import app.launcher.RealEstateClickListener;
import app.launcher.MakaanShortcutListener;
import app.launcher.OlaShortcutListener;
import app.launcher.PhonePeShortcutListener;
import app.launcher.EdurekaShortcutListener;
import app.launcher.FlipkartClickListener2;
import app.launcher.NykaaClickListener;
import app.launcher.FlashScoreClickListener;
import app.launcher.DainikJagranClickListener;
import app.launcher.BigBasketClickListener;
import app.launcher.NetmedsShortcutListener;
import app.launcher.JeevanSathiShortcutListener;
import app.launcher.MakaanClickListener;
import app.launcher.ZoomcarClickListener;
import app.launcher.AmazonPayClickListener;
import app.launcher.FacebookShortcutListener;
import app.launcher.FlipkartShortcutListener;
import app.launcher.NykaaShortcutListener;
import app.launcher.FlashScoreShortcutListener;
import app.launcher.DainikJagranShortcutListener;
import app.launcher.BigBasketShortcutListener;
import app.launcher.ForestEssentialClickListener;
import app.launcher.ZomatoClickListener;
import app.launcher.NykaaFashionClickListener;
import app.launcher.ZoomcarShortcutListener;
import app.launcher.AmazonPayShortcutListener;
import app.launcher.TranslaterClickListener;
import app.launcher.AmazonClickListener;
import app.launcher.TataCliqClickListener;
import app.launcher.EspnLaunchListener;
import app.launcher.ToiLaunchListener;
import app.launcher.BookMyShowShortcutListener;
import app.launcher.ForestEssentialShortcutListener;
import app.launcher.ZomatoShortcutListener;
import app.launcher.MagicBricksShortcutListener;
import app.launcher.SugarLaunchListener;
import app.launcher.CredLaunchListener2;
import app.launcher.TranslaterShortcutListener;
import app.launcher.AmazonShortcutListener2;
import app.launcher.TataCliqShortcutListener;
import app.launcher.EspnShortcutListener;
import app.launcher.ToiShortcutListener;
import app.launcher.FoodPandaLaunchListener;
import app.launcher.PharmeasyLaunchListener;
import app.launcher.GoibiboLaunchListener;
import app.launcher.MagicBricksLaunchListener;
import app.launcher.MamaearthShortcutListener;
import app.launcher.CredShortcutListener2;
import app.launcher.GradeupLaunchListener;
import app.launcher.SnapdealLaunchListener;
import app.launcher.InstagramLaunchListener;
import app.launcher.FootballLaunchListener;
import app.launcher.IBNLaunchListener;
import app.launcher.OvenStoryShortcutListener;
import app.launcher.PharmEasyShortcutListener;
import app.launcher.GoibiboShortcutListener;
import app.launcher.HousingLaunchListener;
import app.launcher.TheBodyShapeLaunchListener;
import app.launcher.MxPlayerShortcutListener;
import app.launcher.GradeUpShortcutListener;
import app.launcher.SnapdealShortcutListener;
import app.launcher.HopscotchOpenListener;
import app.launcher.FootballShortcutListener;
import app.launcher.DailyHuntShortcutListener;
import app.launcher.DominosOpenListener;
import app.launcher.SriSriOpenListener;
import app.launcher.AmazonOpenListener;
import app.launcher.HousingShortcutListener;
import app.launcher.TheBodyShopShortcutListener;
import app.launcher.HealthXPOpenListener;
import app.launcher.UnacademyOpenListener;
import app.launcher.JabongOpenListener;
import app.launcher.HopscotchShortcutListener;
import app.launcher.TennisOpenListener;
import app.launcher.TwitterShortcutListener;
import app.launcher.DominosShortcutListener;
import app.launcher.ManCompanyShortcutListener;
import app.launcher.OyoOpenListener;
import app.launcher.KfcOpenListener;
import app.launcher.UstraaOpenListener;
import app.launcher.HealthXpShortcutListener;
import app.launcher.UnacademyShortcutListener;
import app.launcher.AlibabaShortcutListener;
import app.launcher.FirstCryOpenListener;
import app.launcher.TennisShortcutListener;
import app.launcher.IndiaOpenListener;
import app.launcher.PizzaHutOpenListener;
import app.launcher.ThermoscoOpenListener;
import app.launcher.OyoShortcutListener;
import app.launcher.KfcShortcutListener;
import app.launcher.UstraaShortcutListener;
import app.launcher.OpenJivaListener;
import app.launcher.OpenPinterestListener;
import app.launcher.OpenCheapTicketsListener;
import app.launcher.FirstCryShortcutListener;
import app.launcher.OpenKabaddiListener;
import app.launcher.ZeeNewsShortcutListener;
import app.launcher.PizzaHutShortcutListener;
import app.launcher.ThemomscoShortcutListener;
import app.launcher.OpenYatraListener;
import app.launcher.OpenUberEatsListener;
import app.launcher.FlipkartShortcutListener2;
import app.launcher.JivaShortcutListener;
import app.launcher.PinterestShortcutListener;
import app.launcher.OpenMyntraListener;
import app.launcher.OpenMiStoreListener;
import app.launcher.KabaddiShortcutListener;
import app.launcher.NdtvClickListener;
import app.launcher.SwiggyClickListener;
import app.launcher.PayPalClickListener;
import app.launcher.YatraShortcutListener;
import app.launcher.UberEatsShortcutListener;
import app.launcher.BeardoClickListener;
import app.launcher.AarataClickListener;
import app.launcher.LinkedInClickListener;
import app.launcher.MyntraShortcutListener;
import app.launcher.MiStoreShortcutListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import java.util.Iterator;

/**
 * Activity whose state is the database reference, its listener and the last string read from it.
 * The two shortcut methods do not touch that state and may run any time after onCreate has
 * attached them to their tiles. onCreate must run before onDestroy, because the listener is
 * created and registered in onCreate and can only be removed through the same fields it sets.
 */
public class AppsActivity extends AppCompatActivity {

    /**
     * Assigned once in onCreate, just before phonePeConfigListener is created, so whenever the
     * listener field is non-null this reference is non-null too. onDestroy relies on that when it
     * removes the listener. It stays null if onCreate never gets that far.
     */
    public DatabaseReference phonePeConfig;
    /**
     * Written only by the listener's onDataChange, which leaves it holding the value of the last
     * child it iterated. It is null until the first snapshot arrives. It keeps its previous value
     * when the node has no children or the read is cancelled, so a reader cannot tell a fresh
     * value from a stale one.
     */
    public String remoteValue;
    /**
     * Kept in a field so that onDestroy can pass the very same instance to removeEventListener.
     * Removing any other instance would leave this one registered and still receiving updates.
     */
    private ValueEventListener phonePeConfigListener;

    /**
     * Has the shape of View.OnLongClickListener.onLongClick, which is why onCreate can attach it
     * as this::createWynkShortcut; the view argument is never read. It checks launcher support,
     * builds an explicit intent and a ShortcutInfoCompat around it, asks for the pin, and then
     * shows a toast for either branch. It returns true in both branches, so the long press counts
     * as handled and the tile's click listener is not also run for the same gesture.
     */
    public boolean createWynkShortcut(View view) {
        // False when the current launcher cannot pin shortcuts. In that case nothing is built or
        // requested and only the else-branch toast appears.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(getApplicationContext())) {

            Intent wynkShortcutPackageIntent = new Intent(getApplicationContext(), WynkActivity.class)
                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // The id string identifies this shortcut within the app, so a repeated request with
            // the same id refers to the same pinned shortcut instead of adding a second one. Any
            // other shortcut this app creates must use a different id, as createAliExpressShortcut
            // does. The short label is the text shown under the icon, and the icon comes from the
            // app's mipmap resources.
            ShortcutInfoCompat wynkShortcutPackage = new ShortcutInfoCompat.Builder(getApplicationContext(), "#96")
                    .setShortLabel("Wynk")
                    .setIcon(IconCompat.createWithResource(getApplicationContext(), R.mipmap.wynks))
                    .setIntents(new Intent[]{wynkShortcutPackageIntent})
                    .build();
            // The third argument is the IntentSender callback. Passing null means the activity is
            // never told whether the user accepted the launcher's confirmation, and the boolean
            // result of the request is ignored too.
            ShortcutManagerCompat.requestPinShortcut(getApplicationContext(), wynkShortcutPackage, null);

            // Shown as soon as the request has been handed to the launcher, not after the user
            // confirms, so it appears even if the pin is later declined. The toast uses the
            // activity as its context, while the shortcut itself was built from the application
            // context.
            Toast.makeText(AppsActivity.this, "Wynk Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            // Unsupported branch: no shortcut is requested, and the method still returns true so
            // the gesture is consumed.
            Toast.makeText(AppsActivity.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        // Returning true tells the view system the long press was handled. Returning false would
        // let the click listener of the same tile fire once the finger lifts.
        return true;
    }

    public boolean createAliExpressShortcut(View view) {
        // Without launcher support this goes straight to the fallback toast and nothing is pinned.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(getApplicationContext())) {

            // The explicit intent targets AliExpressActivity inside this app. It uses the same
            // action and clear-task flag as the other shortcut method, so a launch from the home
            // screen starts a fresh task rooted at that activity.
            Intent aliExpressShortcutPackageIntent = new Intent(getApplicationContext(), AliExpressActivity.class)
                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // The id is the only thing the shortcut manager uses to tell this shortcut apart from
            // the one in createWynkShortcut. The label and icon only affect what the launcher
            // draws.
            ShortcutInfoCompat aliExpressShortcutPackage = new ShortcutInfoCompat.Builder(getApplicationContext(), "#25")
                    .setShortLabel("AliExpress")
                    .setIcon(IconCompat.createWithResource(getApplicationContext(), R.mipmap.aliexpress))
                    .setIntents(new Intent[]{aliExpressShortcutPackageIntent})
                    .build();
            // Uses a null callback, as in the other shortcut method, so a declined or accepted pin
            // is indistinguishable here.
            ShortcutManagerCompat.requestPinShortcut(getApplicationContext(), aliExpressShortcutPackage, null);

            // Printed right after the request and before any user confirmation.
            Toast.makeText(AppsActivity.this, "AliExpress Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            // Reached when ShortcutManagerCompat reports that pinning is not supported by the
            // current launcher.
            Toast.makeText(AppsActivity.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        // Consumes the long press regardless of which branch ran.
        return true;
    }

    /**
     * Replaces the default back behaviour without calling super; finish alone closes the activity.
     * The first argument of overridePendingTransition is the animation for the activity being
     * revealed and the second is for this one as it leaves. Both are resources in R.anim, so
     * removing either animation file breaks the build.
     */
    @Override
    public void onBackPressed() {
        // Chooses the animations for the next transition, which is the one that finish triggers on
        // the following line.
        overridePendingTransition(R.anim.slide_out_up, R.anim.slide_in_up);
        // Ends this activity, which leads to onDestroy, where the database listener is detached.
        finish();
    }

    /**
     * Detaches the database listener so Firebase stops calling back into this activity after it is
     * gone.
     */
    @Override
    protected void onDestroy() {
        // The super call runs first, and the listener removal after it does not depend on anything
        // super does.
        super.onDestroy();
        if (phonePeConfigListener != null) {
            // Without this call Firebase keeps delivering updates to the anonymous listener. That
            // listener holds an implicit reference to this activity, so the destroyed instance
            // would stay in memory and keep overwriting remoteValue.
            phonePeConfig.removeEventListener(phonePeConfigListener);
        }
    }

    /**
     * Runs in a fixed order: inflate the layout, hide the action bar, register the database
     * listener, then look up every tile and attach its listeners. The tile lookups depend on the
     * layout already being set. The database setup does not depend on the views and could move
     * without changing them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below. Without a content view those lookups return
        // null and the setter calls on the following lines would throw.
        setContentView(R.layout.apps);

        // getSupportActionBar returns null when the activity's theme provides no action bar. The
        // check avoids calling hide on null in that case.
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        // The path is relative to the root of the default database. FirebaseDatabase.getInstance
        // needs the default FirebaseApp to be initialised, which Firebase normally does at app
        // start-up from the project configuration.
        phonePeConfig = FirebaseDatabase.getInstance().getReference("PhonePe");

        // An anonymous class, so it captures this activity. That captured reference is why
        // onDestroy must unregister it.
        phonePeConfigListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot result) {
                // For a reference with no ordering applied, the children come in key order. The
                // loop below overwrites remoteValue on every pass, so only the last child counts.
                // Example: children a = "x" and b = "y" set the value to "x" and then to "y",
                // which is what remains. An empty node skips the loop and leaves the field as it
                // was.
                Iterable<DataSnapshot> nodeMap = result.getChildren();
                Iterator<DataSnapshot> iter = nodeMap.iterator();
                while (iter.hasNext()) {
                    DataSnapshot dataNode = iter.next();
                    // Converts the child's value to a String. The assignment is not guarded, so
                    // the last child processed always decides the result, even when earlier
                    // children held other values.
                    remoteValue = dataNode.getValue(String.class);
                }
            }

            // Called when the read is refused, for example by database rules. The body is empty,
            // so remoteValue simply keeps whatever it last held and no message is shown.
            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        // Registered only after the field holds the listener, so the instance onDestroy removes is
        // exactly the one added here. addValueEventListener keeps it attached until it is removed,
        // unlike a single-value read.
        phonePeConfig.addValueEventListener(phonePeConfigListener);

        // Each tile follows the same pattern: look up the ImageView, mark it long-clickable, then
        // attach a click listener and a long-click listener, both given this activity. Each id
        // must exist in R.layout.apps; otherwise findViewById returns null and the next line
        // throws. The generic findViewById infers ImageView from the variable type, so a view of
        // another type under that id would fail with a ClassCastException.
        ImageView fb =  findViewById(  R.id.facebook);
        // setOnLongClickListener also marks a view long-clickable, so this call and the listener
        // call can come in either order. Some tiles further down skip it entirely and still
        // respond to long presses.
        fb.setLongClickable(true);
        // Every tile gets its own new listener instance; none are shared between views. The
        // listeners live as long as the view hierarchy that holds them.
        fb.setOnClickListener(new FacebookOpenClickListener(this));
        fb.setOnLongClickListener(new FacebookShortcutListener(this));

        // Whether a tap also fires after a long press depends on what each long-click listener
        // returns. The two methods in this class return true, which stops that.
        ImageView yt =  findViewById(R.id.youtube);
        yt.setLongClickable(true);
        yt.setOnClickListener(new YoutubeCustomTabListener(this));
        yt.setOnLongClickListener(new YoutubeShortcutListener(this));

        ImageView cheaptickets =  findViewById(R.id.cheapticket);
        cheaptickets.setLongClickable(true);
        cheaptickets.setOnClickListener(new OpenCheapTicketsListener(this));
        cheaptickets.setOnLongClickListener(new CheapTicketsShortcutListener(this));

        ImageView insta =  findViewById(R.id.instagram);
        insta.setLongClickable(true);
        insta.setOnClickListener(new InstagramLaunchListener(this));
        insta.setOnLongClickListener(new InstagramShortcutListener(this));

        ImageView google =  findViewById(R.id.google);
        google.setLongClickable(true);
        google.setOnClickListener(new GoogleTabClickListener(this));
        google.setOnLongClickListener(new GoogleShortcutListener(this));

        // These objects are built on every onCreate. When the activity is recreated, for example
        // after a configuration change, a fresh set is attached to the new views.
        ImageView twitter =  findViewById(R.id.twitter);
        twitter.setLongClickable(true);
        twitter.setOnClickListener(new TwitterLauncher(this));
        twitter.setOnLongClickListener(new TwitterShortcutListener(this));

        ImageView bookmyshow =  findViewById(R.id.bookmyshow);
        bookmyshow.setLongClickable(true);
        bookmyshow.setOnClickListener(new BookMyShowLaunchListener(this));
        bookmyshow.setOnLongClickListener(new BookMyShowShortcutListener(this));

        ImageView paytm=  findViewById(R.id.paytm);
        paytm.setLongClickable(true);
        paytm.setOnClickListener(new PaytmClickListener(this));
        paytm.setOnLongClickListener(new PaytmShortcutListener2(this));

        ImageView paypal=  findViewById(R.id.paypal);
        paypal.setLongClickable(true);
        paypal.setOnClickListener(new PayPalClickListener(this));
        paypal.setOnLongClickListener(new PaypalShortcutListener(this));

        ImageView amazon=  findViewById(R.id.amazon);
        amazon.setLongClickable(true);
        amazon.setOnClickListener(new AmazonOpenListener(this));
        amazon.setOnLongClickListener(new AmazonShortcutListener(this));

        ImageView nykkafashion=  findViewById(R.id.nykkafashion);
        nykkafashion.setLongClickable(true);
        nykkafashion.setOnClickListener(new NykaaFashionClickListener(this));
        nykkafashion.setOnLongClickListener(new NykkaFashionShortcutListener(this));

        ImageView flipkart=  findViewById(R.id.flipkart);
        flipkart.setLongClickable(true);
        flipkart.setOnClickListener(new FlipkartClickListener(this));
        flipkart.setOnLongClickListener(new FlipkartShortcutListener2(this));

        // Which listener class a tile gets is decided only here; nothing links a listener's name
        // to the id of the view it is attached to. Changing the layout id moves the tile, while
        // changing the class changes what a tap or long press does.
        ImageView snapdeal=  findViewById(R.id.snapdeal);
        snapdeal.setLongClickable(true);
        snapdeal.setOnClickListener(new MxPlayerClickListener(this));
        snapdeal.setOnLongClickListener(new MxPlayerShortcutListener(this));

        ImageView justdial=  findViewById(R.id.justdial);
        justdial.setLongClickable(true);
        justdial.setOnClickListener(new Zee5ClickListener(this));
        justdial.setOnLongClickListener(new Zee5ShortcutListener(this));

        ImageView hotstar=  findViewById(R.id.hotstar);
        hotstar.setLongClickable(true);
        hotstar.setOnClickListener(new HotstarLaunchListener(this));
        hotstar.setOnLongClickListener(new HotstarShortcutListener(this));

        ImageView primevideo=  findViewById(R.id.primevideo);
        primevideo.setLongClickable(true);
        primevideo.setOnClickListener(new PrimeVideoClickListener(this));
        primevideo.setOnLongClickListener(new AltBalajiShortcutListener(this));

        ImageView netflix=  findViewById(R.id.netflix);
        netflix.setLongClickable(true);
        netflix.setOnClickListener(new NetflixLauncher(this));
        netflix.setOnLongClickListener(new VidyakulShortcutListener(this));

        ImageView voot=  findViewById(R.id.voot);
        voot.setLongClickable(true);
        voot.setOnClickListener(new VootLaunchListener(this));
        voot.setOnLongClickListener(new VootShortcutListener(this));

        ImageView cricbuzz=  findViewById(R.id.cricbuzz);
        cricbuzz.setLongClickable(true);
        cricbuzz.setOnClickListener(new EdurekaClickListener(this));
        cricbuzz.setOnLongClickListener(new EdurekaShortcutListener(this));

        ImageView translate=  findViewById(R.id.translate);
        translate.setLongClickable(true);
        translate.setOnClickListener(new TranslaterClickListener(this));
        translate.setOnLongClickListener(new TranslaterShortcutListener(this));

        ImageView quikr=  findViewById(R.id.quikr);
        quikr.setLongClickable(true);
        quikr.setOnClickListener(new GradeupLaunchListener(this));
        quikr.setOnLongClickListener(new GradeUpShortcutListener(this));

        ImageView olx=  findViewById(R.id.olx);
        olx.setLongClickable(true);
        olx.setOnClickListener(new UnacademyOpenListener(this));
        olx.setOnLongClickListener(new UnacademyShortcutListener(this));

        ImageView pinterest=  findViewById(R.id.pinterest);
        pinterest.setLongClickable(true);
        pinterest.setOnClickListener(new OpenPinterestListener(this));
        pinterest.setOnLongClickListener(new PinterestShortcutListener(this));

        ImageView linkedin=  findViewById(R.id.linkedin);
        linkedin.setLongClickable(true);
        linkedin.setOnClickListener(new LinkedInClickListener(this));
        linkedin.setOnLongClickListener(new LinkedInShortcutListener(this));

        ImageView quora=  findViewById(R.id.quora);
        quora.setLongClickable(true);
        quora.setOnClickListener(new QuoraClickListener(this));
        quora.setOnLongClickListener(new QuoraShortcutListener(this));

        ImageView sarkariresult=  findViewById(R.id.sarkariresult);
        sarkariresult.setLongClickable(true);
        sarkariresult.setOnClickListener(new SarkariResultLauncher(this));
        sarkariresult.setOnLongClickListener(new SarkariResultShortcutListener(this));

        ImageView naukri=  findViewById(R.id.naukri);
        naukri.setLongClickable(true);
        naukri.setOnClickListener(new NaukriLaunchListener(this));
        naukri.setOnLongClickListener(new NaukriShortcutListener(this));

        ImageView workindia=  findViewById(R.id.workindia);
        workindia.setLongClickable(true);
        workindia.setOnClickListener(new WorkIndiaClickListener(this));
        workindia.setOnLongClickListener(new WorkIndiaShortcutListener(this));

        ImageView irctc=  findViewById(R.id.irctc);
        irctc.setLongClickable(true);
        irctc.setOnClickListener(new IrctcLauncher(this));
        irctc.setOnLongClickListener(new IrctcShortcutListener(this));

        ImageView primemusic=  findViewById(R.id.primemusic);
        primemusic.setLongClickable(true);
        primemusic.setOnClickListener(new PrimeMusicClickListener(this));
        primemusic.setOnLongClickListener(new UdemyShortcutListener(this));

        ImageView flipkart2=  findViewById(R.id.flipkart2);
        flipkart2.setLongClickable(true);
        flipkart2.setOnClickListener(new FlipkartClickListener2(this));
        flipkart2.setOnLongClickListener(new FlipkartShortcutListener(this));

        ImageView amazon2=  findViewById(R.id.amazon2);
        amazon2.setLongClickable(true);
        amazon2.setOnClickListener(new AmazonClickListener(this));
        amazon2.setOnLongClickListener(new AmazonShortcutListener2(this));

        ImageView snapdeal2=  findViewById(R.id.snapdeal2);
        snapdeal2.setLongClickable(true);
        snapdeal2.setOnClickListener(new SnapdealLaunchListener(this));
        snapdeal2.setOnLongClickListener(new SnapdealShortcutListener(this));

        ImageView jabong = findViewById(R.id.jabong);
        jabong.setLongClickable(true);
        jabong.setOnClickListener(new JabongOpenListener(this));
        jabong.setOnLongClickListener(new AlibabaShortcutListener(this));

        ImageView myntra = findViewById(R.id.myntra);
        myntra.setLongClickable(true);
        myntra.setOnClickListener(new OpenMyntraListener(this));
        myntra.setOnLongClickListener(new MyntraShortcutListener(this));

        ImageView limeroad = findViewById(R.id.limeroad);
        limeroad.setLongClickable(true);
        limeroad.setOnClickListener(new LimeRoadClickListener(this));
        limeroad.setOnLongClickListener(new LimeRoadShortcutListener(this));

        ImageView ebay = findViewById(R.id.ebay);
        ebay.setLongClickable(true);
        ebay.setOnClickListener(new EbayClickListener(this));
        ebay.setOnLongClickListener(new EbayShortcutListener(this));

        ImageView shopclue = findViewById(R.id.shopclue);
        shopclue.setLongClickable(true);
        shopclue.setOnClickListener(new ShopClueLauncher(this));
        shopclue.setOnLongClickListener(new ShopClueShortcutListener(this));

        ImageView clubFactory = findViewById(R.id.clubFactory);
        clubFactory.setLongClickable(true);
        clubFactory.setOnClickListener(new ClubFactoryLaunchListener(this));
        clubFactory.setOnLongClickListener(new JockeyShortcutListener(this));

        // One of the two tiles handled inside this class rather than by a separate listener class.
        ImageView aliexpress =  findViewById(R.id.aliexpress);
        aliexpress.setLongClickable(true);
        // A tap starts AliExpressActivity from the activity context with no flags. The new screen
        // stacks on top of this one in the same task, so back returns here, unlike a launch from
        // the pinned shortcut.
        aliexpress.setOnClickListener((View view) ->
                startActivity(new Intent(AppsActivity.this, AliExpressActivity.class))
        );
        // The method reference adapts createAliExpressShortcut to View.OnLongClickListener,
        // because it takes a View and returns a boolean.
        aliexpress.setOnLongClickListener(this::createAliExpressShortcut);

        ImageView paytm_mall=  findViewById(R.id.paytm_mall);
        paytm_mall.setLongClickable(true);
        paytm_mall.setOnClickListener(new PaytmMallClickListener(this));
        paytm_mall.setOnLongClickListener(new PaytmMallShortcutListener(this));

        ImageView lenskart=  findViewById(R.id.lenskart);
        lenskart.setLongClickable(true);
        lenskart.setOnClickListener(new AdmitadLinkClickListener(this));
        lenskart.setOnLongClickListener(new LenskartShortcutListener(this));

        ImageView ajio=  findViewById(R.id.ajio);
        ajio.setLongClickable(true);
        ajio.setOnClickListener(new AjioClickListener(this));
        ajio.setOnLongClickListener(new AjioShortcutListener(this));

        ImageView nykaa=  findViewById(R.id.nykaa);
        nykaa.setLongClickable(true);
        nykaa.setOnClickListener(new NykaaClickListener(this));
        nykaa.setOnLongClickListener(new NykaaShortcutListener(this));

        ImageView tata=  findViewById(R.id.tata);
        tata.setLongClickable(true);
        tata.setOnClickListener(new TataCliqClickListener(this));
        tata.setOnLongClickListener(new TataCliqShortcutListener(this));

        ImageView hopscotch =  findViewById(R.id.hopscotch);
        hopscotch.setLongClickable(true);
        hopscotch.setOnClickListener(new HopscotchOpenListener(this));
        hopscotch.setOnLongClickListener(new HopscotchShortcutListener(this));

        ImageView firstcry =  findViewById(R.id.firstcry);
        firstcry.setLongClickable(true);
        firstcry.setOnClickListener(new FirstCryOpenListener(this));
        firstcry.setOnLongClickListener(new FirstCryShortcutListener(this));

        ImageView miStore =  findViewById(R.id.miStore);
        miStore.setLongClickable(true);
        miStore.setOnClickListener(new OpenMiStoreListener(this));
        miStore.setOnLongClickListener(new MiStoreShortcutListener(this));

        ImageView bewakoof =  findViewById(R.id.bewakoof);
        bewakoof.setLongClickable(true);
        bewakoof.setOnClickListener(new BewakoofClickListener(this));
        bewakoof.setOnLongClickListener(new BewakoofShortcutListener(this));

        ImageView banggood =  findViewById(R.id.banggood);
        banggood.setLongClickable(true);
        banggood.setOnClickListener(new BanggoodClickListener(this));
        banggood.setOnLongClickListener(new BanggoodShortcutListener(this));

        ImageView adidas =  findViewById(R.id.adidas);
        adidas.setLongClickable(true);
        adidas.setOnClickListener(new AdidasOpenClickListener(this));
        adidas.setOnLongClickListener(new AdidasShortcutListener(this));

        ImageView indiaMart =  findViewById(R.id.indiaMart);
        indiaMart.setLongClickable(true);
        indiaMart.setOnClickListener(new IndiaMartLaunchListener(this));
        indiaMart.setOnLongClickListener(new IndiaMartShortcutListener(this));

        ImageView coolwink=  findViewById(R.id.coolwink);
        coolwink.setLongClickable(true);
        coolwink.setOnClickListener(new CoolWinkClickListener(this));
        coolwink.setOnLongClickListener(new CoolWinkShortcutListener(this));

        ImageView shein =  findViewById(R.id.shein);
        shein.setLongClickable(true);
        shein.setOnClickListener(new SheinLauncher(this));
        shein.setOnLongClickListener(new NnnowShortcutListener(this));

        ImageView cricbuzz2=  findViewById(R.id.cricbuzz2);
        cricbuzz2.setLongClickable(true);
        cricbuzz2.setOnClickListener(new CricbuzzLaunchListener(this));
        cricbuzz2.setOnLongClickListener(new CricbuzzShortcutListener(this));

        ImageView flashScore =  findViewById(R.id.flashScore);
        flashScore.setLongClickable(true);
        flashScore.setOnClickListener(new FlashScoreClickListener(this));
        flashScore.setOnLongClickListener(new FlashScoreShortcutListener(this));

        ImageView espn=  findViewById(R.id.espn);
        espn.setLongClickable(true);
        espn.setOnClickListener(new EspnLaunchListener(this));
        espn.setOnLongClickListener(new EspnShortcutListener(this));

        ImageView football=  findViewById(R.id.football);
        football.setLongClickable(true);
        football.setOnClickListener(new FootballLaunchListener(this));
        football.setOnLongClickListener(new FootballShortcutListener(this));

        ImageView tennis=  findViewById(R.id.tennis);
        tennis.setLongClickable(true);
        tennis.setOnClickListener(new TennisOpenListener(this));
        tennis.setOnLongClickListener(new TennisShortcutListener(this));

        ImageView kabaddi =  findViewById(R.id.kabaddi);
        kabaddi.setLongClickable(true);
        kabaddi.setOnClickListener(new OpenKabaddiListener(this));
        kabaddi.setOnLongClickListener(new KabaddiShortcutListener(this));

        ImageView badminton=  findViewById(R.id.badminton);
        badminton.setLongClickable(true);
        badminton.setOnClickListener(new BadmintonClickListener(this));
        badminton.setOnLongClickListener(new BadmintonShortcutListener(this));

        ImageView basketball=  findViewById(R.id.basketball);
        basketball.setLongClickable(true);
        basketball.setOnClickListener(new BasketballClickListener(this));
        basketball.setOnLongClickListener(new BasketballShortcutListener(this));

        ImageView golf=  findViewById(R.id.golf);
        golf.setLongClickable(true);
        golf.setOnClickListener(new GolfOpenClickListener(this));
        golf.setOnLongClickListener(new GolfShortcutListener(this));

        ImageView zeenews=  findViewById(R.id.zeenews);
        zeenews.setLongClickable(true);
        zeenews.setOnClickListener(new ZeeNewsLaunchListener(this));
        zeenews.setOnLongClickListener(new TimesPrimeShortcutListener(this));

        ImageView indianToday=  findViewById(R.id.indianToday);
        indianToday.setLongClickable(true);
        indianToday.setOnClickListener(new IndiaTodayClickListener(this));
        indianToday.setOnLongClickListener(new IndiaTodayShortcutListener(this));

        ImageView abp=  findViewById(R.id.abp);
        abp.setLongClickable(true);
        abp.setOnClickListener(new AbpLaunchListener(this));
        abp.setOnLongClickListener(new AbpShortcutListener(this));

        ImageView bbc=  findViewById(R.id.bbc);
        bbc.setLongClickable(true);
        bbc.setOnClickListener(new BbcClickListener(this));
        bbc.setOnLongClickListener(new InshortsShortcutListener(this));

        ImageView dainikJagran=  findViewById(R.id.dainikJagran);
        dainikJagran.setLongClickable(true);
        dainikJagran.setOnClickListener(new DainikJagranClickListener(this));
        dainikJagran.setOnLongClickListener(new DainikJagranShortcutListener(this));

        ImageView toi=  findViewById(R.id.toi);
        toi.setLongClickable(true);
        toi.setOnClickListener(new ToiLaunchListener(this));
        toi.setOnLongClickListener(new ToiShortcutListener(this));

        ImageView ibnLive=  findViewById(R.id.ibnLive);
        ibnLive.setLongClickable(true);
        ibnLive.setOnClickListener(new IBNLaunchListener(this));
        ibnLive.setOnLongClickListener(new DailyHuntShortcutListener(this));

        ImageView indiaNews =  findViewById(R.id.indiaNews);
        indiaNews.setLongClickable(true);
        indiaNews.setOnClickListener(new IndiaOpenListener(this));
        indiaNews.setOnLongClickListener(new ZeeNewsShortcutListener(this));

        ImageView ndtv=  findViewById(R.id.ndtv);
        ndtv.setLongClickable(true);
        ndtv.setOnClickListener(new NdtvClickListener(this));
        ndtv.setOnLongClickListener(new MagzterShortcutListener(this));

        ImageView oneIndia=  findViewById(R.id.oneIndia);
        oneIndia.setLongClickable(true);
        oneIndia.setOnClickListener(new OneIndiaClickListener(this));
        oneIndia.setOnLongClickListener(new TheHinduShortcutListener(this));

        ImageView bhaskar=  findViewById(R.id.bhaskar);
        bhaskar.setLongClickable(true);
        bhaskar.setOnClickListener(new BhaskarClickListener(this));
        bhaskar.setOnLongClickListener(new BhaskarShortcutListener(this));

        // Here the long-click listener is attached before setLongClickable. The order makes no
        // difference, because attaching the listener already enables long clicks.
        ImageView aajTak =  findViewById(R.id.aajTak);
        aajTak.setOnLongClickListener(new AajTakShortcutListener(this));
        aajTak.setLongClickable(true);
        aajTak.setOnClickListener(new AajTakOpenClickListener(this));

        // The order is again reversed relative to the first tiles, with the same result.
        ImageView rJio =  findViewById(R.id.rJio);
        rJio.setLongClickable(true);
        rJio.setOnLongClickListener(new JioShortcutListener(this));
        rJio.setOnClickListener(new JioClickListener(this));

        ImageView paytmR =  findViewById(R.id.paytmR);
        paytmR.setLongClickable(true);
        paytmR.setOnClickListener(new PaytmLauncher(this));
        paytmR.setOnLongClickListener(new PaytmShortcutListener(this));

        ImageView freeCharge=  findViewById(R.id.freeCharge);
        freeCharge.setLongClickable(true);
        freeCharge.setOnClickListener(new CredLaunchListener(this));
        freeCharge.setOnLongClickListener(new CredShortcutListener(this));

        ImageView mobikwik=  findViewById(R.id.mobikwik);
        mobikwik.setLongClickable(true);
        mobikwik.setOnClickListener(new MobikwikClickListener(this));
        mobikwik.setOnLongClickListener(new MobikwikShortcutListener(this));

        ImageView bigBasket=  findViewById(R.id.bigBasket);
        bigBasket.setLongClickable(true);
        bigBasket.setOnClickListener(new BigBasketClickListener(this));
        bigBasket.setOnLongClickListener(new BigBasketShortcutListener(this));

        ImageView foodPanda=  findViewById(R.id.foodPanda);
        foodPanda.setLongClickable(true);
        foodPanda.setOnClickListener(new FoodPandaLaunchListener(this));
        foodPanda.setOnLongClickListener(new OvenStoryShortcutListener(this));

        ImageView dominos=  findViewById(R.id.dominos);
        dominos.setLongClickable(true);
        dominos.setOnClickListener(new DominosOpenListener(this));
        dominos.setOnLongClickListener(new DominosShortcutListener(this));

        ImageView pizzaHut=  findViewById(R.id.pizzaHut);
        pizzaHut.setLongClickable(true);
        pizzaHut.setOnClickListener(new PizzaHutOpenListener(this));
        pizzaHut.setOnLongClickListener(new PizzaHutShortcutListener(this));

        ImageView swiggy=  findViewById(R.id.swiggy);
        swiggy.setLongClickable(true);
        swiggy.setOnClickListener(new SwiggyClickListener(this));
        swiggy.setOnLongClickListener(new SwiggyShortcutListener(this));

        ImageView foodMemories=  findViewById(R.id.foodMemories);
        foodMemories.setLongClickable(true);
        foodMemories.setOnClickListener(new FoodMemoriesClickListener(this));
        foodMemories.setOnLongClickListener(new RailrestroShortcutListener(this));

        ImageView foodCloud=  findViewById(R.id.foodCloud);
        foodCloud.setOnClickListener(new FoodCloudLauncher(this));
        foodCloud.setOnLongClickListener(new GrofferShortcutListener(this));

        ImageView fassos=  findViewById(R.id.fassos);
        fassos.setLongClickable(true);
        fassos.setOnClickListener(new FassosLaunchListener(this));
        fassos.setOnLongClickListener(new FassosShortcutListener(this));

        ImageView mg=  findViewById(R.id.mg);
        mg.setLongClickable(true);
        mg.setOnClickListener(new MgClickListener(this));
        mg.setOnLongClickListener(new MgShortcutListener(this));

        ImageView sriSri=  findViewById(R.id.sriSri);
        sriSri.setLongClickable(true);
        sriSri.setOnClickListener(new MedlifeLauncher(this));
        sriSri.setOnLongClickListener(new MedlifeShortcutListener(this));

        ImageView healthKart =  findViewById(R.id.healthKart);
        healthKart.setLongClickable(true);
        healthKart.setOnClickListener(new HealthKartLaunchListener(this));
        healthKart.setOnLongClickListener(new HealthKartShortcutListener(this));

        ImageView netmeds=  findViewById(R.id.netmeds);
        netmeds.setLongClickable(true);
        netmeds.setOnClickListener(new NetmedsaClickListener(this));
        netmeds.setOnLongClickListener(new NetmedsShortcutListener(this));

        ImageView forestEssential=  findViewById(R.id.forestEssential);
        forestEssential.setLongClickable(true);
        forestEssential.setOnClickListener(new ForestEssentialClickListener(this));
        forestEssential.setOnLongClickListener(new ForestEssentialShortcutListener(this));

        ImageView pharmeasy=  findViewById(R.id.pharmeasy);
        pharmeasy.setLongClickable(true);
        pharmeasy.setOnClickListener(new PharmeasyLaunchListener(this));
        pharmeasy.setOnLongClickListener(new PharmEasyShortcutListener(this));

        ImageView medlife=  findViewById(R.id.medlife);
        medlife.setLongClickable(true);
        medlife.setOnClickListener(new SriSriOpenListener(this));
        medlife.setOnLongClickListener(new ManCompanyShortcutListener(this));

        ImageView themomsco =  findViewById(R.id.themomsco);
        themomsco.setLongClickable(true);
        themomsco.setOnClickListener(new ThermoscoOpenListener(this));
        themomsco.setOnLongClickListener(new ThemomscoShortcutListener(this));

        ImageView magicBricks=  findViewById(R.id.magicBricks);
        magicBricks.setLongClickable(true);
        magicBricks.setOnClickListener(new OlxClickListener(this));
        magicBricks.setOnLongClickListener(new OlxShortcutListener(this));

        // Long-click listener first, then setLongClickable, then the click listener; the resulting
        // state is the same as in the other tiles.
        ImageView acre =  findViewById(R.id.acre);
        acre.setOnLongClickListener(new QuikrShortcutListener(this));
        acre.setLongClickable(true);
        acre.setOnClickListener(new QuikrClickListener(this));

        ImageView housing =  findViewById(R.id.housing);
        housing.setLongClickable(true);
        housing.setOnClickListener(new UrbanClapLauncher(this));
        housing.setOnLongClickListener(new UrbanClapShortcutListener(this));

        ImageView commonFloor =  findViewById(R.id.commonFloor);
        commonFloor.setLongClickable(true);
        commonFloor.setOnClickListener(new JustDialLaunchListener(this));
        commonFloor.setOnLongClickListener(new JustDialShortcutListener(this));

        ImageView indiaProperty=  findViewById(R.id.indiaProperty);
        indiaProperty.setLongClickable(true);
        indiaProperty.setOnClickListener(new IndianPropertyClickListener(this));
        indiaProperty.setOnLongClickListener(new HomeTownShortcutListener(this));

        ImageView okPlus =  findViewById(R.id.okPlus);
        okPlus.setLongClickable(true);
        okPlus.setOnClickListener(new OkPlusLauncher(this));
        okPlus.setOnLongClickListener(new EnvatoShortcutListener(this));

        ImageView makkan =  findViewById(R.id.makkan);
        makkan.setLongClickable(true);
        makkan.setOnClickListener(new FibreClickListener(this));
        makkan.setOnLongClickListener(new FiverrShortcutListener(this));

        ImageView real_Estate =  findViewById(R.id.real_Estate);
        real_Estate.setLongClickable(true);
        real_Estate.setOnClickListener(new RealEstateClickListener(this));
        real_Estate.setOnLongClickListener(new JeevanSathiShortcutListener(this));

        ImageView zomato=  findViewById(R.id.zomato);
        zomato.setLongClickable(true);
        zomato.setOnClickListener(new ZomatoClickListener(this));
        zomato.setOnLongClickListener(new ZomatoShortcutListener(this));

        ImageView goibibo=  findViewById(R.id.goibibo);
        goibibo.setLongClickable(true);
        goibibo.setOnClickListener(new GoibiboLaunchListener(this));
        goibibo.setOnLongClickListener(new GoibiboShortcutListener(this));

        ImageView oyo=  findViewById(R.id.oyo);
        oyo.setLongClickable(true);
        oyo.setOnClickListener(new OyoOpenListener(this));
        oyo.setOnLongClickListener(new OyoShortcutListener(this));

        ImageView yatra=  findViewById(R.id.yatra);
        yatra.setLongClickable(true);
        yatra.setOnClickListener(new OpenYatraListener(this));
        yatra.setOnLongClickListener(new YatraShortcutListener(this));

        ImageView makemytrip=  findViewById(R.id.makemytrip);
        makemytrip.setLongClickable(true);
        makemytrip.setOnClickListener(new MakeMyTripClickListener(this));
        makemytrip.setOnLongClickListener(new MakeMyTripShortcutListener(this));

        ImageView clearTrip=  findViewById(R.id.clearTrip);
        clearTrip.setLongClickable(true);
        clearTrip.setOnClickListener(new ClearActivityClickListener(this));
        clearTrip.setOnLongClickListener(new ClearTripShortcutListener(this));

        ImageView redbus=  findViewById(R.id.redbus);
        redbus.setLongClickable(true);
        redbus.setOnClickListener(new RedBusLauncher(this));
        redbus.setOnLongClickListener(new RedBusShortcutListener(this));

        ImageView travelGuru=  findViewById(R.id.travelGuru);
        travelGuru.setLongClickable(true);
        travelGuru.setOnClickListener(new TravelGuruLaunchListener(this));
        travelGuru.setOnLongClickListener(new BookingShortcutListener(this));

        ImageView trivago=  findViewById(R.id.trivago);
        trivago.setLongClickable(true);
        trivago.setOnClickListener(new TrivagoClickListener(this));
        trivago.setOnLongClickListener(new ConfirmtktShortcutListener(this));

        ImageView wynk=  findViewById(R.id.wynk);
        wynk.setLongClickable(true);
        // Plain in-app start without flags, so back from WynkActivity returns to this screen.
        wynk.setOnClickListener((View view) ->
                startActivity(new Intent(AppsActivity.this, WynkActivity.class))
        );
        // Attaches createWynkShortcut. Its true return keeps the tap handler above from also
        // running after a long press.
        wynk.setOnLongClickListener(this::createWynkShortcut);

        ImageView jiosaavn=  findViewById(R.id.jiosaavn);
        jiosaavn.setLongClickable(true);
        jiosaavn.setOnClickListener(new JioSaavnLauncher(this));
        jiosaavn.setOnLongClickListener(new JioSaavnShortcutListener(this));

        ImageView proptiger=  findViewById(R.id.proptiger);
        proptiger.setLongClickable(true);
        proptiger.setOnClickListener(new AcreClickListener(this));
        proptiger.setOnLongClickListener(new AcreShortcutListener(this));

        // The long-click listener is attached before the click listener here; each setter affects
        // only its own event, so the order does not matter.
        ImageView sulekha=  findViewById(R.id.sulekha);
        sulekha.setLongClickable(true);
        sulekha.setOnLongClickListener(new MakaanShortcutListener(this));
        sulekha.setOnClickListener(new MakaanClickListener(this));

        ImageView easytolet=  findViewById(R.id.easytolet);
        easytolet.setLongClickable(true);
        easytolet.setOnLongClickListener(new MagicBricksShortcutListener(this));
        easytolet.setOnClickListener(new MagicBricksLaunchListener(this));

        ImageView nobroker=  findViewById(R.id.nobroker);
        nobroker.setLongClickable(true);
        nobroker.setOnClickListener(new HousingLaunchListener(this));
        nobroker.setOnLongClickListener(new  HousingShortcutListener(this));

        ImageView kfc =  findViewById(R.id.kfc);
        kfc.setLongClickable(true);
        kfc.setOnClickListener(new KfcOpenListener(this));
        kfc.setOnLongClickListener(new KfcShortcutListener(this));

        ImageView ubereats = findViewById(R.id.ubereats);
        ubereats.setLongClickable(true);
        ubereats.setOnClickListener(new OpenUberEatsListener(this));
        ubereats.setOnLongClickListener(new UberEatsShortcutListener(this));

        ImageView subway =  findViewById(R.id.subway);
        subway.setLongClickable(true);
        subway.setOnClickListener(new SubwayClickListener(this));
        subway.setOnLongClickListener(new FoodTrackShortcutListener(this));

        ImageView tripAdvisor=  findViewById(R.id.tripAdvisor);
        tripAdvisor.setLongClickable(true);
        tripAdvisor.setOnClickListener(new TripAdvisorClickListener(this));
        tripAdvisor.setOnLongClickListener(new TripAdvisorShortcutListener(this));

        ImageView irctcs =  findViewById(R.id.irctcs);
        irctcs.setLongClickable(true);
        irctcs.setOnClickListener(new TrivagosOpenClickListener(this));
        irctcs.setOnLongClickListener(new HotelsShortcutListener(this));

        ImageView uber =  findViewById(R.id.uber);
        uber.setLongClickable(true);
        uber.setOnClickListener(new UberLaunchListener(this));
        uber.setOnLongClickListener(new FabHotelShortcutListener(this));

        ImageView goibiboTrain=  findViewById(R.id.goibibotrain);
        goibiboTrain.setLongClickable(true);
        goibiboTrain.setOnClickListener(new GoibiboTrainClickListener(this));
        goibiboTrain.setOnLongClickListener(new AgodaShortcutListener(this));

        ImageView expedia=  findViewById(R.id.expedia);
        expedia.setLongClickable(true);
        expedia.setOnClickListener(new ExpediaLauncher(this));
        expedia.setOnLongClickListener(new ExpediaShortcutListener(this));

        ImageView indigo =  findViewById(R.id.indigo);
        indigo.setLongClickable(true);
        indigo.setOnClickListener(new OlaClickListener(this));
        indigo.setOnLongClickListener(new OlaShortcutListener(this));

        ImageView zoomcar =  findViewById(R.id.zoomcar);
        zoomcar.setLongClickable(true);
        zoomcar.setOnClickListener(new ZoomcarClickListener(this));
        zoomcar.setOnLongClickListener(new ZoomcarShortcutListener(this));

        ImageView sugar=  findViewById(R.id.sugar);
        sugar.setLongClickable(true);
        sugar.setOnClickListener(new SugarLaunchListener(this));
        sugar.setOnLongClickListener(new MamaearthShortcutListener(this));

        ImageView thebodyshop=  findViewById(R.id.thebodyshop);
        thebodyshop.setLongClickable(true);
        thebodyshop.setOnClickListener(new TheBodyShapeLaunchListener(this));
        thebodyshop.setOnLongClickListener(new TheBodyShopShortcutListener(this));

        ImageView ustraa=  findViewById(R.id.ustraa);
        ustraa.setLongClickable(true);
        ustraa.setOnClickListener(new UstraaOpenListener(this));
        ustraa.setOnLongClickListener(new UstraaShortcutListener(this));

        ImageView beardo=  findViewById(R.id.beardo);
        beardo.setLongClickable(true);
        beardo.setOnClickListener(new BeardoClickListener(this));
        beardo.setOnLongClickListener(new BeardoShortcutListener(this));

        // From here to the end of the method, the tiles skip setLongClickable. They still respond
        // to long presses because setOnLongClickListener enables them.
        ImageView zivame=  findViewById(R.id.zivame);
        zivame.setOnClickListener(new ZivameClickListener(this));
        zivame.setOnLongClickListener(new ZivameShortcutListener(this));

        // Long-click listener first; as with the tiles above, the order of the two setters has no
        // effect.
        ImageView clovia =  findViewById(R.id.clovia);
        clovia.setOnLongClickListener(new CloviaShortcutListener(this));
        clovia.setOnClickListener(new CloviaLauncher(this));

        ImageView biba =  findViewById(R.id.biba);
        biba.setOnClickListener(new BibaOpenClickListener(this));
        biba.setOnLongClickListener(new  BibaShortcutListener(this));

        ImageView croma =  findViewById(R.id.croma);
        croma.setOnLongClickListener(new CromaShortcutListener(this));
        croma.setOnClickListener(new CromaClickListener(this));

        ImageView gearbest =  findViewById(R.id.gearbest);
        gearbest.setOnClickListener(new  GearBestLauncher(this));
        gearbest.setOnLongClickListener(new GearBestShortcutListener(this));

        ImageView googlepay=  findViewById(R.id.googlepay);
        googlepay.setOnClickListener(new GooglePayLaunchListener(this));
        googlepay.setOnLongClickListener(new GooglePayShortcutListener(this));

        ImageView phonepay=  findViewById(R.id.phonepay);
        phonepay.setOnClickListener(new PhonePayClickListener(this));
        phonepay.setOnLongClickListener(new PhonePeShortcutListener(this));

        ImageView amazonPay =  findViewById(R.id.amazonPay);
        amazonPay.setOnClickListener(new AmazonPayClickListener(this));
        amazonPay.setOnLongClickListener(new AmazonPayShortcutListener(this));

        ImageView cred=  findViewById(R.id.cred);
        cred.setOnClickListener(new CredLaunchListener2(this));
        cred.setOnLongClickListener(new CredShortcutListener2(this));

        ImageView healthxp =  findViewById(R.id.healthxp);
        healthxp.setOnClickListener(new HealthXPOpenListener(this));
        healthxp.setOnLongClickListener(new HealthXpShortcutListener(this));

        ImageView jiva =  findViewById(R.id.jiva);
        jiva.setOnClickListener(new OpenJivaListener(this));
        jiva.setOnLongClickListener(new JivaShortcutListener(this));

        ImageView arata =  findViewById(R.id.arata);
        arata.setOnClickListener(new AarataClickListener(this));
        arata.setOnLongClickListener(new ArataShortcutListener(this));

        ImageView purpple =  findViewById(R.id.purpple);
        purpple.setOnClickListener(new PurppleClickListener(this));
        purpple.setOnLongClickListener(new PurppleShortcutListener(this));



    }
}
