/*
 * Drives SplashActivity and MainActivity under Robolectric as a user would, and checks each job
 * the screens do: splash, offline restart, drawer, About, Contact, Follow, Share, Rate, settings,
 * home and back keys, and full-screen video. setUp serves one PNG from a local HttpServer and
 * writes a JSON database whose image entries point at that server, so Picasso and the database
 * reads need no outside network. tearDown stops the server. The helpers start MainActivity,
 * advance the main looper's clock, tap views and menu items, and read visibility, text and started
 * intents from the activity field.
 */
package selvarel.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.picasso.PicassoProvider;
import com.suke.widget.SwitchButton;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** One test a job of the app, driven through SplashActivity and MainActivity as a user would. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The page the WebView is expected to load at start and after the home button. Its history
     * entries are also built from it.
     */
    static final String HOME = "https://example.com/";
    /**
     * This is written into Follow_Us as the YouTube entry. Both Follow tests expect it back
     * unchanged as the fifth link, whether or not an app handles it.
     */
    static final String YOUTUBE = "https://www.youtube.com/channel/UCtest";

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so each test writes its own
     * database.json.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    HttpServer images;
    /**
     * Set by start() or by a test's own buildActivity call. Every view helper below reads from it,
     * so it must be set before they are used.
     */
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Picasso loads the database's images from this local server.
        BufferedImage image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        // The image is encoded once, and every request gets these same bytes. The checked widths
        // of 300, 600 and 250 differ from its 40, which shows the app resized what it loaded.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // Port 0 lets the system pick a free port, which is read back below to build the image
        // URL. A backlog of 0 means the system default.
        images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path answers 200 with the exact PNG length, so any image URL under this server
        // works.
        images.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png.toByteArray());
            }
        });
        images.start();
        String imageUrl = "http://127.0.0.1:" + images.getAddress().getPort() + "/image.png";

        // Single quotes keep the JSON readable inside a Java string. The write below turns them
        // into double quotes and puts the server's image URL in place of each IMG. No value
        // contains an apostrophe, so the swap only changes the quoting.
        String data = "{'Navigation_Menu': {'Nav_MenuBannerBG': 'IMG'},"
                + " 'My_Splash_Screen': {'Splash_Logo': 'IMG'},"
                + " 'About_Us': {'AboutImage': 'IMG', 'AboutTitle': 'About title', 'AboutText': 'About text'},"
                + " 'Contact_Us': {'ContactImage': 'IMG', 'ContactPhone': '+15550123',"
                + "   'ContactEmail': 'team@example.org', 'ContactAdress': '2 Test Road'},"
                + " 'Follow_Us': {'LinkedinUserID': 'li-id', 'TwitterUserID': 'tw-id', 'InstagramUserID': 'ig-id',"
                + "   'FacebookID': {'FacebookUserID': 'fb-user', 'FacebookPageID': 'fb-page'},"
                + "   'YouTubeChannelID': '" + YOUTUBE + "'}}";
        File file = folder.newFile("database.json");
        Files.write(file.toPath(), data.replace('\'', '"').replace("IMG", imageUrl).getBytes(StandardCharsets.UTF_8));
        // The app's database reads come from this file. The About, Contact and Follow assertions
        // expect exactly the values written above.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, file.getPath());
        // Picasso.get() takes its context from PicassoProvider, so the provider is set up before
        // any activity loads an image.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        // stop(0) closes the server at once, without waiting for exchanges still open.
        images.stop(0);
    }

    @Test
    public void startShowsSplashLogoThenHomePageAndSubscribesToTopic() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ImageView logo = (ImageView) splash.findViewById(R.id.Splash_Logo);
        // The splash resizes the logo to 300 by 300, so a width of 300 shows the database image
        // arrived, not just any drawable.
        waitFor(() -> bitmapWidth(logo) == 300);
        // Advancing the looper clock by the splash delay runs the posted Runnable that starts
        // MainActivity and finishes the splash.
        idle(SplashActivity.SPLASH_TIME);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A splash recreated, as on rotation, before its time opens MainActivity once.
        Robolectric.buildActivity(SplashActivity.class).setup().recreate();
        idle(SplashActivity.SPLASH_TIME);
        // One started intent, then none: the instance destroyed by recreate left no pending start,
        // and only its replacement opened MainActivity.
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // MainActivity starts with the splash's own intent, so it sees exactly what a normal
        // launch passes it.
        activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle(100);
        // Rel_Network is the offline panel. GONE here means the default network counted as
        // connected.
        assertEquals(View.GONE, visibility(R.id.Rel_Network));
        assertEquals(HOME, shadowOf(webView()).getLastLoadedUrl());
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("Topic"));
    }

    @Test
    public void offlinePanelButtonRestartsThroughSplash() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the default network inactive, MainActivity shows its offline panel at start, and
        // the panel's button must route back through SplashActivity.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        start();
        assertEquals(View.VISIBLE, visibility(R.id.Rel_Network));
        click(R.id.Network_Button);
        assertRestartedThroughSplash();
    }

    @Test
    public void anotherActivityExtraRestartsThroughSplash() {
        // The AnotherActivity extra alone, with no tap, makes MainActivity start SplashActivity
        // and finish.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("AnotherActivity", "True");
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertRestartedThroughSplash();
    }

    @Test
    public void menuButtonOpensDrawerWithHeaderImagesFromDatabase() {
        start();
        click(R.id.OpenNavMenu);
        settleDrawer();
        assertTrue(drawer().isDrawerOpen(GravityCompat.START));
        ImageView banner = (ImageView) activity.findViewById(R.id.Nav_MenuBannerBG);
        ImageView logo = (ImageView) activity.findViewById(R.id.Nav_MenuLogo);
        // Each header view must end up with a bitmap resized to its own width (600 and 250) from
        // the 40-pixel image.
        waitFor(() -> bitmapWidth(banner) == 600 && bitmapWidth(logo) == 250);
    }

    @Test
    public void aboutUsShowsDatabaseTextAndClosesWithBackButtonOrKey() {
        // An activity destroyed, as on rotation, before the database answers keeps its views as they were.
        MainActivity destroyed = Robolectric.buildActivity(MainActivity.class).create().destroy().get();
        idle(100);
        // create() then destroy(), with no start or resume. The title is still empty after the
        // looper runs, so the late database answer was dropped.
        assertEquals("", ((TextView) destroyed.findViewById(R.id.AboutTitle)).getText().toString());

        start();
        select(R.id.nav_about);
        assertEquals(View.VISIBLE, visibility(R.id.RelAbout01));
        assertEquals("About title", text(R.id.AboutTitle));
        assertEquals("About text", text(R.id.AboutText));
        click(R.id.AboutBackBtn);
        assertEquals(View.GONE, visibility(R.id.RelAbout01));

        select(R.id.nav_about);
        // The back key closes the About panel just as its own back button does.
        activity.onBackPressed();
        assertEquals(View.GONE, visibility(R.id.RelAbout01));
    }

    @Test
    public void contactUsCallsOnceGrantedAndOpensEmailAndMap() {
        start();
        select(R.id.nav_contact);
        assertEquals(View.VISIBLE, visibility(R.id.RelContact01));
        assertEquals("+15550123", text(R.id.ContactPhone));
        assertEquals("team@example.org", text(R.id.ContactEmail));
        assertEquals("2 Test Road", text(R.id.ContactAdress));

        click(R.id.ContactPhoneBtn);
        // The first tap starts something that is not a call and requests CALL_PHONE with code 100.
        // If nothing were started, started() would return null here and the test would throw.
        assertNotEquals(Intent.ACTION_CALL, started().getAction());
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Granting in the shadow application and then delivering the result mirrors the system
        // dialog. The next tap then dials the database number directly.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        click(R.id.ContactPhoneBtn);
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+15550123", call.getDataString());

        click(R.id.ContactEmailBtn);
        // The email goes through a chooser, and its inner intent carries a mailto URI holding the
        // database address.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", email.getScheme());
        assertEquals("team@example.org", email.getData().getSchemeSpecificPart());

        click(R.id.ContactAddressBtn);
        // The map link leaves the start address empty and encodes the spaces in the destination as
        // %20.
        assertEquals("http://maps.google.com/maps?saddr=&daddr=2%20Test%20Road", started().getDataString());
    }

    @Test
    public void refusedCallPermissionDisablesCallButton() {
        start();
        select(R.id.nav_contact);
        click(R.id.ContactPhoneBtn);
        // Only a denied result is delivered here. The test expects a toast and a disabled call
        // button.
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("User permission denied.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.ContactPhoneBtn).isEnabled());
    }

    @Test
    public void followUsOpensAppLinksWhereAppsHandleThem() {
        // With checkActivities on, starting an activity throws unless some installed activity
        // resolves the intent. The installs below therefore decide which links can open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Each app is registered for the scheme its app link uses. Instagram's app link is plain
        // http and YouTube's is https.
        install("com.facebook.katana", "fb");
        install("com.instagram.android", "http");
        install("com.twitter.android", "twitter");
        install("com.linkedin.android", "linkedin");
        install("com.google.android.youtube", "https");
        // These are the app forms built from the Follow_Us IDs. For Facebook it is the user ID,
        // not the page ID.
        assertEquals(Arrays.asList("fb://page/fb-user", "http://instagram.com/_u/ig-id",
                "twitter://user?screen_name=tw-id", "linkedin://li-id", YOUTUBE), followLinks());
    }

    @Test
    public void followUsOpensWebLinksWhereNoAppDoes() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Only a browser for http and https is present, so the app-scheme links cannot resolve and
        // the web forms are expected. Facebook now uses the page ID.
        install("com.android.browser", "http", "https");
        assertEquals(Arrays.asList("http://facebook.com/fb-page", "http://instagram.com/ig-id",
                "https://twitter.com/#!/tw-id", "http://www.linkedin.com/profile/view?id=li-id", YOUTUBE),
                followLinks());
    }

    @Test
    public void shareOffersAppSentenceWithStoreLink() {
        start();
        select(R.id.nav_share);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, and only the inner intent carries the shared text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("You can download the Selvarel Social app from here."
                        + "https://play.google.com/store/apps/details?id=selvarel.social",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateDialogNoClosesAndYesOpensStoreOrWebStore() {
        start();
        select(R.id.nav_rate);
        assertEquals(View.VISIBLE, visibility(R.id.DashBoard_Rel));
        assertEquals(View.VISIBLE, visibility(R.id.Rel_YesRateBtn));
        // The test allows 500 ms of looper time for the No button to hide the rate dialog.
        click(R.id.NoRateBtn);
        idle(500);
        assertEquals(View.GONE, visibility(R.id.DashBoard_Rel));

        select(R.id.nav_rate);
        click(R.id.YesRateBtn);
        // Yes opens the store 3 s after the tap: nothing has started at 2.9 s, and the market link
        // has by 3.0 s.
        idle(2900);
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(100);
        assertEquals("market://details?id=selvarel.social", started().getDataString());
        idle(500);
        assertEquals(View.GONE, visibility(R.id.DashBoard_Rel));

        // With activity checks on and only an http browser installed, the market scheme no longer
        // resolves, and the same tap opens the web store page instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        install("com.android.browser", "http");
        select(R.id.nav_rate);
        click(R.id.YesRateBtn);
        idle(3000);
        assertEquals("http://play.google.com/store/apps/details?id=selvarel.social", started().getDataString());
    }

    @Test
    public void settingsSwitchesChangeThePage() {
        start();
        select(R.id.nav_settings);
        assertEquals(View.VISIBLE, visibility(R.id.Rel_Settings));
        WebView web = webView();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.swipeRefresh);

        // Each toggle call flips the switch and checks the exact Snackbar texts it causes, in
        // order.
        toggle(R.id.ZCToggle, "Zoom Control Enabled");
        assertTrue(web.getSettings().getBuiltInZoomControls());
        toggle(R.id.ZCToggle, "Zoom Control Disabled");
        assertFalse(web.getSettings().getBuiltInZoomControls());

        // Read before desktop mode is turned on, so the off state can be compared with the phone's
        // own agent.
        String phoneAgent = web.getSettings().getUserAgentString();
        toggle(R.id.DMToggle, "Desktop View Enabled");
        assertTrue(web.getSettings().getUseWideViewPort());
        assertTrue(web.getSettings().getUserAgentString().contains("X11"));
        // The count includes everything since start. A count of 1 shows that loading at start and
        // the zoom toggles caused no reloads, and that desktop mode caused exactly one.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        toggle(R.id.DMToggle, "Desktop View Disabled");
        assertFalse(web.getSettings().getUseWideViewPort());
        assertEquals(phoneAgent, web.getSettings().getUserAgentString());

        // refreshLogoShows fakes a page start and reads whether the spinner is on at that moment.
        assertTrue(refreshLogoShows(web, swipe));
        toggle(R.id.RLToggle, "Refresh Logo Disabled");
        assertFalse(refreshLogoShows(web, swipe));
        toggle(R.id.RLToggle, "Refresh Logo Enabled");

        // The swipe switch turns the logo switch, whose own Snackbar follows.
        toggle(R.id.SRLToggle, "Swipe Refresh Disabled", "Refresh Logo Disabled");
        assertFalse(swipe.isEnabled());
        // Turning off swipe refresh also turns the logo switch itself off, not only the fragment's
        // flag.
        assertFalse(((SwitchButton) activity.findViewById(R.id.RLToggle)).isChecked());
        assertFalse(refreshLogoShows(web, swipe));
        toggle(R.id.SRLToggle, "Swipe Refresh Enabled", "Refresh Logo Enabled");
        assertTrue(swipe.isEnabled());
        assertTrue(refreshLogoShows(web, swipe));

        toggle(R.id.BRToggle, "Refresh Button Disabled");
        // INVISIBLE, not GONE, so the hidden button keeps its space in the bar.
        assertEquals(View.INVISIBLE, visibility(R.id.RefreshPage));
        toggle(R.id.BRToggle, "Refresh Button Enabled");
        assertEquals(View.VISIBLE, visibility(R.id.RefreshPage));
    }

    @Test
    public void homeButtonClosesOverlaysAndReloadsAndRefreshButtonReloads() {
        start();
        select(R.id.nav_about);
        WebView before = webView();
        click(R.id.WebHomePage);
        idle(1000);
        assertEquals(View.GONE, visibility(R.id.RelAbout01));
        WebView after = webView();
        // The home button leaves a different WebView object in the layout, and that new view loads
        // HOME again.
        assertNotSame(before, after);
        assertEquals(HOME, shadowOf(after).getLastLoadedUrl());

        click(R.id.RefreshPage);
        // The refresh button reloads the new WebView, exactly once.
        assertEquals(1, shadowOf(after).getReloadInvocations());
    }

    @Test
    public void backKeyClosesDrawerThenWalksHistoryThenAsksToExit() {
        start();
        click(R.id.OpenNavMenu);
        settleDrawer();
        // With the drawer open, the first back key only closes it, and no exit dialog appears.
        activity.onBackPressed();
        settleDrawer();
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
        assertEquals(View.GONE, visibility(R.id.DashBoard_Rel2));

        WebView web = webView();
        // Two history entries make canGoBack true, so the next back key calls goBack instead of
        // asking to exit.
        shadowOf(web).pushEntryToHistory(HOME);
        shadowOf(web).pushEntryToHistory(HOME + "page");
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals(View.GONE, visibility(R.id.DashBoard_Rel2));

        // After one goBack the history sits at its first entry, so HomeWebPageBack falls through
        // to ViewDashBoard2 and the exit dialog shows.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, visibility(R.id.DashBoard_Rel2));
        assertEquals("Would you like to exit Selvarel Social?", text(R.id.Dasboard2_Text));
        click(R.id.NoRateBtn2);
        idle(500);
        assertEquals(View.GONE, visibility(R.id.DashBoard_Rel2));

        activity.onBackPressed();
        click(R.id.YesRateBtn2);
        // Yes finishes the activity 3 s after the tap: it is not finishing at 2.9 s, and it is by
        // 3.0 s.
        idle(2900);
        assertFalse(activity.isFinishing());
        idle(100);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fullScreenVideoHidesBarsAndStopsPagingUntilItEnds() {
        start();
        WebChromeClient chrome = shadowOf(webView()).getWebChromeClient();
        View video = new View(activity);
        // Calls the WebChromeClient that WebFragment installed, as a page's video would. The
        // callback is empty because the video is ended by calling onHideCustomView directly.
        chrome.onShowCustomView(video, () -> { });
        assertTrue(video.isAttachedToWindow());
        for (int id : new int[]{R.id.OpenNavMenu, R.id.adView, R.id.MyActionBar, R.id.BottomNavigation}) {
            assertEquals(View.GONE, visibility(id));
        }
        // While the video shows, the drawer is locked closed and the pager takes no touch.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer().getDrawerLockMode(GravityCompat.START));
        assertFalse(pagerTakesTouch());

        // Ending the video undoes each change: the view is removed, the bars are back, the drawer
        // is unlocked and paging is on.
        chrome.onHideCustomView();
        assertFalse(video.isAttachedToWindow());
        for (int id : new int[]{R.id.OpenNavMenu, R.id.adView, R.id.MyActionBar, R.id.BottomNavigation}) {
            assertEquals(View.VISIBLE, visibility(id));
        }
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer().getDrawerLockMode(GravityCompat.START));
        assertTrue(pagerTakesTouch());
    }

    // ------------------------------------------------------------------ helpers

    void start() {
        // Starts MainActivity with no extras, then runs 100 ms of looper time so tasks posted at
        // startup run.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
    }

    static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Picasso loads on its own threads and hands results to the main looper in batches. */
    static void waitFor(BooleanSupplier condition) {
        // Up to 100 rounds, each of 100 ms looper time plus 20 ms real sleep so Picasso's threads
        // can work. That is about 10 s of looper time and 2 s of wall time before the final assert
        // fails.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of silently cutting the wait short.
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    static int bitmapWidth(ImageView view) {
        Drawable drawable = view.getDrawable();
        // Returns 0 for an empty view or a drawable that is not a bitmap, so a wait keeps polling
        // until Picasso's bitmap lands.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : 0;
    }

    void assertRestartedThroughSplash() {
        assertEquals(SplashActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    Intent started() {
        // Each call removes and returns the oldest started intent, or null when none is left.
        // Tests count starts this way, so each start should be read once.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps a drawer menu item. */
    void select(int menuItem) {
        NavigationView navigation = (NavigationView) activity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the same handling as tapping the item. The second of idle
        // lets delayed panel changes run.
        navigation.getMenu().performIdentifierAction(menuItem, 0);
        idle(1000);
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Robolectric draws no frames, so the drawer's slide is finished by hand. */
    void settleDrawer() {
        // computeScroll advances the drawer's settling scroll. Idling before and after lets the
        // clock move and lets the resulting open or close state settle.
        idle(1000);
        drawer().computeScroll();
        idle(1000);
    }

    DrawerLayout drawer() {
        return (DrawerLayout) activity.findViewById(R.id.drawer_layout);
    }

    WebView webView() {
        return (WebView) activity.findViewById(R.id.webView);
    }

    /** Toggles a settings switch as a tap does, and checks the Snackbars that this shows. */
    void toggle(int id, String... snackbars) {
        // Collects Snackbar texts in the order the Snackbars are added to the content view.
        List<String> shown = new ArrayList<>();
        ((ViewGroup) activity.findViewById(android.R.id.content)).setOnHierarchyChangeListener(
                new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        // Assumes each child added during the toggle is a Snackbar holding
                        // snackbar_text.
                        TextView text = (TextView) child.findViewById(android.support.design.R.id.snackbar_text);
                        shown.add(text.getText().toString());
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });
        ((SwitchButton) activity.findViewById(id)).toggle();
        // A second of looper time lets every Snackbar appear, including one from a switch that
        // this switch turns, before the list is compared.
        idle(1000);
        // Count and order must match exactly. With no texts passed, no Snackbar may appear.
        assertEquals(Arrays.asList(snackbars), shown);
    }

    boolean refreshLogoShows(WebView web, SwipeRefreshLayout swipe) {
        // Drives the WebViewClient that WebFragment installed. onPageStarted sets refreshing from
        // the refreshLogo flag.
        shadowOf(web).getWebViewClient().onPageStarted(web, HOME, null);
        boolean shows = swipe.isRefreshing();
        // Finishing the fake load clears the spinner, so the next check starts from off.
        shadowOf(web).getWebViewClient().onPageFinished(web, HOME);
        return shows;
    }

    boolean pagerTakesTouch() {
        // A down event at (10,10). The pager returns true only while paging is on and ViewPager
        // accepts the event.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        return activity.findViewById(R.id.pager).onTouchEvent(down);
    }

    /** Makes an app that views links of the given schemes resolvable. */
    static void install(String packageName, String... schemes) {
        // The component is named after the package. Only whether it resolves for the schemes
        // matters.
        ComponentName component = new ComponentName(packageName, packageName + ".View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : schemes) {
            filter.addDataScheme(scheme);
        }
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // Registers the activity and its VIEW filter, so intents with these schemes resolve while
        // activity checks are on.
        shadowOf(packageManager).addActivityIfNotPresent(component);
        shadowOf(packageManager).addIntentFilterForActivity(component, filter);
    }

    /** Opens Follow us and chooses each circle menu item in turn; each link opens 1.5 s later. */
    List<String> followLinks() {
        start();
        select(R.id.nav_social);
        assertEquals(View.VISIBLE, visibility(R.id.RelFollowUs));
        ViewGroup menu = (ViewGroup) activity.findViewById(R.id.FollowCircleMenu);
        List<String> links = new ArrayList<>();
        // Child 0 opens the circle menu each round, and children 1 to 5 are the five networks, in
        // the order the expected lists use.
        for (int i = 1; i <= 5; i++) {
            menu.getChildAt(0).performClick();
            menu.getChildAt(i).performClick();
            // Nothing has started at 1.4 s. By 1.5 s the link has, and its data string is kept.
            idle(1400);
            assertNull(shadowOf(activity).getNextStartedActivity());
            idle(100);
            links.add(started().getDataString());
        }
        return links;
    }
}
