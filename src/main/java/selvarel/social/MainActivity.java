/*
 * Runs the app's single main screen: a one-tab view pager of web content, a navigation drawer, and
 * overlay panels for about, contact, follow and settings, plus two confirm dialogs, all slid in
 * and out in place rather than opened as new activities. onCreate binds every view, starts the
 * banner and interstitial ad loads, and calls the per-panel data methods. Those methods register
 * Firebase value listeners through listen(), so onDestroy can detach all of them. The listeners
 * fill shared fields such as the social IDs and contact strings, which click handlers read later.
 * The settings switches and the refresh button reach the web page by casting the first fragment in
 * the support fragment manager to WebFragment.
 */
package selvarel.social;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.multidex.MultiDex;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hitomi.cmlibrary.CircleMenu;
import com.hitomi.cmlibrary.OnMenuSelectedListener;
import com.squareup.picasso.Picasso;
import com.suke.widget.SwitchButton;
import com.transitionseverywhere.Rotate;
import com.transitionseverywhere.Slide;
import com.transitionseverywhere.TransitionManager;

import java.util.ArrayList;
import java.util.List;

import selvarel.social.Adapter.MyFragmentAdapter;
import selvarel.social.Fragment.WebFragment;
import selvarel.social.ViewPager.CustomViewPager;

/**
 * The activity is its own drawer listener, so every drawer item tap reaches
 * onNavigationItemSelected once onCreate registers it with the NavigationView.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    NavigationView navigationView;
    CustomViewPager viewPager;
    TabLayout tabLayout;

    /**
     * Roots of the five database sections this screen reads. onCreate assigns them before any data
     * method calls listen() on one of their children, and the methods would fail on a null
     * reference if that order changed.
     */
    DatabaseReference mNavigationMenuRef;
    DatabaseReference mSplashScreenRef;
    DatabaseReference mAboutUsRef;
    DatabaseReference mContactUsRef;
    DatabaseReference mFollowUsRef;

    // Every database listener that listen() added, removed again in onDestroy
    final List<Pair<DatabaseReference, ValueEventListener>> databaseListeners = new ArrayList<>();

    /**
     * Bound once in onCreate. The two Nav_ images are looked up inside the navigation header view,
     * not in the activity layout.
     */
    ImageView DashBoard_Logo,DashBoard_Logo2,Nav_MenuBannerBG,Nav_MenuLogo;
    RelativeLayout DashBoard_Rel,DashBoard_Rel2,Rel_Settings,Rel_Network,RelFollowUs01,RelAbout01,RelContact01;
    LinearLayout DashBoard_Lin,DashBoard_Lin2;
    Button YesRateBtn,NoRateBtn,YesRateBtn2,NoRateBtn2,Network_Btn;
    AppBarLayout MyActionBar;
    BottomNavigationView BottomNavigation;
    TextView DasboardText,ContactPhone,ContactEmail,ContactAdress,AboutTitle,AboutText;

    /**
     * Settings switches. TogglesClicked wires them, and only RLToggle and SRLToggle start switched
     * on.
     */
    SwitchButton ZCToggle,DMToggle,RLToggle,BRToggle,SRLToggle;

    // Whether the settings logo was last turned to 360, so each SettingsAnim turns it the other way
    boolean mRotated;

    ImageButton WebSettingsBackBtn,RefreshPage,WebHomePage,OpenNavMenu,
            ContactBackBtn,ContactPhoneBtn,ContactEmailBtn,ContactAddressBtn,AboutBackBtn;

    Toolbar ContactToolBar,AboutToolBar;

    /**
     * Latest contact values delivered by the listeners. The phone, email and address buttons read
     * these fields, not the TextViews, so each action uses the newest value, or null before the
     * first delivery.
     */
    String ContactPhoneStr,ContactEmailStr,ContactAddressStr;

    ImageView ContactImage,AboutImage,AboutLogo;

//===========================================Follow us In Menu===================================================================================//

    String LinkedinUserID,TwitterUserID,InstagramUserID,FBUserID,FBPageID,YouTubeChannelID;

    // Facebook Intent
    Intent facebookAppIntent;
    /**
     * Used only by LaunchYouTube. The other launchers build local intents, or use
     * facebookAppIntent.
     */
    Intent intent;

    // Refer to FollowDataMenu Method
    CircleMenu FollowCircleMenu;

    // ToolBar object defined
    Toolbar FollowToolBar;

    // ImageButton Instance
    ImageButton FollowtBackBtn;

    //Interstitial Ad
    private InterstitialAd mInterstitialAd;

    //Admob Banner
    private AdView mAdView;
    /**
     * Loaded once in onCreate. Of the three banners, only mAdView is hidden and restored by the
     * full-screen video methods.
     */
    private AdView mAdView2;
    private AdView mAdView3;

    //Call Permission Request Code
    private final int CALL_REQUEST = 100;

    /**
     * Order matters: each panel's views are looked up before its data method runs, because the
     * listeners write straight into those views, and the database references are created before
     * the first listen() call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Restart through the splash screen when launched with AnotherActivity set to "True"
        if (getIntent().getExtras() != null) {
            // Each extra is read with getString, which gives null for non-string extras. The key
            // is compared first, so the value is only dereferenced when the key is
            // AnotherActivity.
            for (String key : getIntent().getExtras().keySet()) {
                String value = getIntent().getExtras().getString(key);

                if(key.equals("AnotherActivity") && value.equals("True")){
                    // The flag's value is passed on to the splash screen, and finish() removes
                    // this instance so Back from there does not land on it.
                    Intent intent = new Intent(MainActivity.this, SplashActivity.class);
                    intent.putExtra("value",value);
                    startActivity(intent);
                    finish();
                }

            }
        }

        // Subscribes this install to the messaging topic so that pushes sent to the topic reach
        // the device. The call returns before the subscription completes.
        subscribeToPushService();

// ----------------------------------------Network Alert Dialog Here----------------------------------------//
        Rel_Network = (RelativeLayout)findViewById(R.id.Rel_Network);
        Network_Btn = (Button)findViewById(R.id.Network_Button);
        // Retry does not reload anything here. It restarts through the splash screen, so the whole
        // start-up sequence runs again.
        Network_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SplashActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Connectivity is checked once, at creation. The offline panel stays up until the retry
        // button leaves this activity.
        if (!isConnectingToInternet(MainActivity.this)){
            Rel_Network.setVisibility(View.VISIBLE);
        }
// ----------------------------------------Network Connection Alert Dialog----------------------------------------//

// ----------------------------------------Instantiate an InterstitialAd object----------------------------------------//

        MobileAds.initialize(this, getResources().getString(R.string.GoogleAdmobAppID));

        // Each banner gets its own request. loadAd returns at once, and the ad appears in its view
        // when it has loaded.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        final String interstitialID = getResources().getString(R.string.GoogleAdmobInterstitialID);
        // The interstitial is loaded once here. Both Yes buttons call show() on it and then act
        // after a fixed 3 s delay.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstitialID);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mAdView2 = (AdView) findViewById(R.id.adView2);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest2);

        mAdView3 = (AdView) findViewById(R.id.adView3);
        AdRequest adRequest3 = new AdRequest.Builder().build();
        mAdView3.loadAd(adRequest3);

//-------------------------------------Instantiate Firebase Database-------------------------------//

        mNavigationMenuRef = FirebaseDatabase.getInstance().getReference("Navigation_Menu");
        mSplashScreenRef = FirebaseDatabase.getInstance().getReference("My_Splash_Screen");
        mAboutUsRef = FirebaseDatabase.getInstance().getReference("About_Us");
        mContactUsRef = FirebaseDatabase.getInstance().getReference("Contact_Us");
        mFollowUsRef = FirebaseDatabase.getInstance().getReference("Follow_Us");

//----------------------------------------FollowUs Relative---------------------------------------//

        RelFollowUs01 = (RelativeLayout)findViewById(R.id.RelFollowUs);

        FollowToolBar = (Toolbar)findViewById(R.id.FollowToolBar);
        FollowtBackBtn = (ImageButton)findViewById(R.id.FollowtBackBtn);

        // The follow panel's back arrow slides the panel out, and GoneFollowUs brings the top and
        // bottom bars back.
        FollowtBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoneFollowUs();
            }
        });

        // Attaches the social ID listeners and builds the circle menu, which needs
        // FollowCircleMenu from this layout.
        FollowDataMenu();

//----------------------------------------About Us Relative---------------------------------------//

        RelAbout01 = (RelativeLayout)findViewById(R.id.RelAbout01);

        AboutToolBar = (Toolbar)findViewById(R.id.AboutToolBar);

        AboutImage = (ImageView)findViewById(R.id.AboutImage);
        AboutLogo = (ImageView)findViewById(R.id.AboutLogo);

        AboutTitle = (TextView)findViewById(R.id.AboutTitle);
        AboutText = (TextView)findViewById(R.id.AboutText);

        AboutBackBtn = (ImageButton)findViewById(R.id.AboutBackBtn);
        AboutBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoneAboutUs();
            }
        });

        // Runs after the about views are bound, since its listeners set them as soon as values
        // arrive.
        AboutUsData();

// ----------------------------------------ContactUs Relative---------------------------------------//

        RelContact01 = (RelativeLayout)findViewById(R.id.RelContact01);

        ContactToolBar = (Toolbar)findViewById(R.id.ContactToolBar);
        ContactBackBtn = (ImageButton)findViewById(R.id.ContactBackBtn);

        ContactImage = (ImageView)findViewById(R.id.ContactImage);
        ContactPhone = (TextView)findViewById(R.id.ContactPhone);
        ContactEmail = (TextView)findViewById(R.id.ContactEmail);
        ContactAdress = (TextView)findViewById(R.id.ContactAdress);

        ContactPhoneBtn = (ImageButton)findViewById(R.id.ContactPhoneBtn);
        ContactEmailBtn = (ImageButton)findViewById(R.id.ContactEmailBtn);
        ContactAddressBtn = (ImageButton)findViewById(R.id.ContactAddressBtn);

        ContactBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoneContactUs();
            }
        });

        // Must follow the three button lookups above, because it sets their click listeners as
        // well as the text listeners.
        ContactUsData();
// ----------------------------------------Settings Relative---------------------------------------//
        WebSettingsBackBtn = (ImageButton)findViewById(R.id.WebSettingsBackBtn);

        Rel_Settings = (RelativeLayout)findViewById(R.id.Rel_Settings);

        ZCToggle = (SwitchButton)findViewById(R.id.ZCToggle);
        DMToggle = (SwitchButton)findViewById(R.id.DMToggle);
        RLToggle = (SwitchButton)findViewById(R.id.RLToggle);
        BRToggle = (SwitchButton)findViewById(R.id.BRToggle);
        SRLToggle = (SwitchButton)findViewById(R.id.SRLToggle);

        // Must follow the five switch lookups. It turns RLToggle and SRLToggle on before attaching
        // any listener, so those defaults fire no snackbars and no WebFragment calls.
        TogglesClicked();

        WebSettingsBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoneWebSettings();
            }
        });
// -------------------------------------Refresh Button Object-------------------------------------------------//
        WebHomePage = (ImageButton)findViewById(R.id.WebHomePage);
        OpenNavMenu = (ImageButton)findViewById(R.id.OpenNavMenu);
        RefreshPage = (ImageButton)findViewById(R.id.RefreshPage);
        // Refresh goes to the first attached fragment, cast to WebFragment, which is the page the
        // pager shows.
        RefreshPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((WebFragment) getSupportFragmentManager().getFragments().get(0)).RefreshPage();
            }
        });
// -------------------------------------Swipe Function here-------------------------------------------------//

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Only one tab is added, so the adapter below is built with a tab count of 1.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.app_name));

        //Initializing viewPager
        viewPager = (CustomViewPager) findViewById(R.id.pager);

        //Creating our pager adapter
        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

        //Adding adapter to pager
        viewPager.setAdapter(adapter);

        //Keeping the tabs in sync with the swipe views
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Tab taps move the pager, and the page-change listener above moves the tab indicator, so
        // the two stay in step whichever one the user touches.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


// -------------------------------------Dashboard Details-------------------------------------------------//

        DashBoard_Rel = (RelativeLayout)findViewById(R.id.DashBoard_Rel);
        DashBoard_Rel2 = (RelativeLayout)findViewById(R.id.DashBoard_Rel2);

        DashBoard_Lin = (LinearLayout)findViewById(R.id.DashBoard_Lin);
        DashBoard_Lin2 = (LinearLayout)findViewById(R.id.DashBoard_Lin2);

        DashBoard_Logo = (ImageView)findViewById(R.id.DashBoard_Logo);
        DashBoard_Logo2 = (ImageView)findViewById(R.id.DashBoard_Logo2);

        YesRateBtn = (Button)findViewById(R.id.YesRateBtn);
        YesRateBtn2 = (Button)findViewById(R.id.YesRateBtn2);

        NoRateBtn = (Button)findViewById(R.id.NoRateBtn);
        NoRateBtn2 = (Button)findViewById(R.id.NoRateBtn2);

        // The second dialog's message, filled in by DashBoard_Logos_Data with the app name.
        DasboardText = (TextView)findViewById(R.id.Dasboard2_Text);

        // Needs both dialog logos and DasboardText bound first.
        DashBoard_Logos_Data(); //Dashboard Logos and Text

//------------------------------Checking Device SDK-------------------------------------------------------

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // Context.getDrawable(int) exists from API 21, so ripple backgrounds are set only on
            // LOLLIPOP and newer.
            YesRateBtn.setBackground(getDrawable(R.drawable.ripple_color01));
            NoRateBtn.setBackground(getDrawable(R.drawable.ripple_color02));

            YesRateBtn2.setBackground(getDrawable(R.drawable.ripple_color01));
            NoRateBtn2.setBackground(getDrawable(R.drawable.ripple_color02));

            Network_Btn.setBackground(getDrawable(R.drawable.ripple_color02));

            OpenNavMenu.setBackground(getDrawable(R.drawable.ripple_color12));
            WebHomePage.setBackground(getDrawable(R.drawable.ripple_color12));
            RefreshPage.setBackground(getDrawable(R.drawable.ripple_color12));
        }else{
            // Devices before API 21 get flat colours from the same palette instead of ripples.
            YesRateBtn.setBackgroundColor(getResources().getColor(R.color.green));
            NoRateBtn.setBackgroundColor(getResources().getColor(R.color.red));

            YesRateBtn2.setBackgroundColor(getResources().getColor(R.color.green));
            NoRateBtn2.setBackgroundColor(getResources().getColor(R.color.red));

            Network_Btn.setBackgroundColor(getResources().getColor(R.color.red));

            OpenNavMenu.setBackgroundColor(getResources().getColor(R.color.Tab_Lay));
            WebHomePage.setBackgroundColor(getResources().getColor(R.color.Tab_Lay));
            RefreshPage.setBackgroundColor(getResources().getColor(R.color.Tab_Lay));
        }

        // A tap on the dialog's backdrop closes it through GoneDashBoard, the same path the No
        // button ends in.
        DashBoard_Rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoneDashBoard();
            }
        });

        DashBoard_Rel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoneDashBoard2();
            }
        });

        // On the first dialog, Yes rates the app. On the second, Yes exits (ClickYesRateBtn2).
        YesRateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickYesRateBtn();
            }
        });

        NoRateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickNoRateBtn();
            }
        });

        YesRateBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickYesRateBtn2();
            }
        });

        NoRateBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickNoRateBtn2();
            }
        });

// -------------------------------------Navigation Details-------------------------------------------------//
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Routes drawer item taps to onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

        // Index 0 is the header inflated into the NavigationView, and its two images are found
        // inside it.
        View headerView = navigationView.getHeaderView(0);

        Nav_MenuBannerBG = (ImageView)headerView.findViewById(R.id.Nav_MenuBannerBG);
        Nav_MenuLogo = (ImageView)headerView.findViewById(R.id.Nav_MenuLogo);

        MyActionBar = (AppBarLayout)findViewById(R.id.MyActionBar);
        BottomNavigation = (BottomNavigationView)findViewById(R.id.BottomNavigation);

        // Runs after both header images are bound, since its listeners load into them.
        Nav_Menu_Header_Data();

// -------------------------------------Web Page Details-------------------------------------------------//

        WebHomePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowHome();
            }
        });

        OpenNavMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // START resolves to the left or right edge by layout direction, so the drawer
                // opens from the correct side in right-to-left locales.
                DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                drawer.openDrawer(Gravity.START);
            }
        });
    }

    /**
     * The subscription is requested without waiting for or checking its result.
     */
    private void subscribeToPushService() {
        FirebaseMessaging.getInstance().subscribeToTopic("Topic");
    }

    /**
     * addValueEventListener returns the listener it was given, so each pair stores exactly the
     * object that onDestroy must pass back to removeEventListener. Each listener fires once with
     * the current value and again on every change. The callbacks arrive on the main thread, which
     * lets them touch views directly.
     */
    private void listen(DatabaseReference reference, ValueEventListener listener) {
        databaseListeners.add(new Pair<>(reference, reference.addValueEventListener(listener)));
    }

    /** Removes the database listeners, so a recreated or finished activity's views get no more values. */
    @Override
    protected void onDestroy() {
        // Each listener is removed from the same reference it was added to. Clearing the list
        // afterwards makes a second pass do nothing.
        for (Pair<DatabaseReference, ValueEventListener> databaseListener : databaseListeners) {
            databaseListener.first.removeEventListener(databaseListener.second);
        }
        databaseListeners.clear();
        super.onDestroy();
    }

//------------------------------------- Start Follow Us Method Here -------------------------------------------------//

    private void FollowDataMenu () {
        // The six IDs arrive asynchronously and can change while the screen is open. Each launcher
        // reads its field at tap time, so before the first delivery it concatenates null, which
        // becomes the text null in the link.
        listen(mFollowUsRef.child("LinkedinUserID"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                LinkedinUserID = dataSnapshot.getValue(String.class);
            }

            // A cancelled read, such as one refused by database rules, leaves the field at its
            // previous value.
            @Override
            public void onCancelled(DatabaseError databaseError) {}
        });

        listen(mFollowUsRef.child("TwitterUserID"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                TwitterUserID = dataSnapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {}
        });

        listen(mFollowUsRef.child("InstagramUserID"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                InstagramUserID = dataSnapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {}
        });

        // The two Facebook values sit one level deeper, under FacebookID. The user ID feeds the
        // app link and the page ID the browser fallback.
        DatabaseReference FacebookIDRef = mFollowUsRef.child("FacebookID");
        listen(FacebookIDRef.child("FacebookUserID"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                FBUserID = dataSnapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {}
        });

        listen(FacebookIDRef.child("FacebookPageID"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                FBPageID = dataSnapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {}
        });

        listen(mFollowUsRef.child("YouTubeChannelID"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                YouTubeChannelID = dataSnapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {}
        });

        // The colour resource is read as a string because Color.parseColor takes the string form.
        // parseColor throws IllegalArgumentException for anything that is not a hex colour.
        final String actionBarColor = getResources().getString(R.color.Tab_Lay);

        FollowCircleMenu = (CircleMenu)findViewById(R.id.FollowCircleMenu);

        // The order of the addSubMenu calls fixes the index passed to onMenuSelected: 0 Facebook,
        // 1 Instagram, 2 Twitter, 3 LinkedIn, 4 YouTube. The switch below must match that order.
        FollowCircleMenu.
                setMainMenu(Color.parseColor(actionBarColor), R.drawable.ic_social_options, R.drawable.ic_cancel_options)
                .addSubMenu(Color.parseColor("#3b5998"), R.drawable.ic_facebook_logo)
                .addSubMenu(Color.parseColor("#966842"), R.drawable.ic_instagram_logo)
                .addSubMenu(Color.parseColor("#1dcaff"), R.drawable.ic_twitter_social)
                .addSubMenu(Color.parseColor("#4875B4"), R.drawable.ic_linkedin)
                .addSubMenu(Color.parseColor("#FF3333"), R.drawable.ic_youtube_logo)
                .setOnMenuSelectedListener(new OnMenuSelectedListener() {

                    @Override public void onMenuSelected(int index) {
                        switch (index){

                            case 0:
                                // Each launch is posted 1500 ms after the selection, so the menu
                                // stays on screen for 1.5 s before the other app opens.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LaunchFacebook();
                                    }
                                }, 1500);
                                break;

                            case 1:
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LaunchInstagram();
                                    }
                                }, 1500);
                                break;

                            case 2:
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LaunchTwitter();
                                    }
                                }, 1500);
                                break;

                            case 3:
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LaunchLinkedin();
                                    }
                                }, 1500);
                                break;
                            case 4:
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LaunchYouTube();
                                    }
                                }, 1500);
                                break;
                            }
                        }
                });
    }
/*
    ================================================== LaunchYouTube Method For Follow Us In Menu ===========================================
    Opens the YouTube channel link loaded from Firebase in the YouTube app,
    falling back to any other viewer
    ============================================================================================================
    */
    private void LaunchYouTube() {
        // Setting the package restricts the intent to that app, so startActivity throws
        // ActivityNotFoundException when the app is missing. The catch then opens the same URI in
        // any viewer. This stored value is parsed as a complete URI, unlike the other IDs, which
        // are appended to a fixed prefix.
        try {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.google.android.youtube");
            intent.setData(Uri.parse(YouTubeChannelID));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // Open Link in Browser
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(YouTubeChannelID));
            startActivity(intent);
        }
    }

/*
    ================================================== LaunchLinkedin Method For Follow Us In Menu ===========================================
    Opens the Linkedin profile loaded from Firebase in the Linkedin app,
    or http://www.linkedin.com/profile/view?id= if no app can handle it
    ============================================================================================================
    */
    private void LaunchLinkedin() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("linkedin://"+LinkedinUserID));
        PackageManager packageManager = getBaseContext().getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if(list.isEmpty()){
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.linkedin.com/profile/view?id="+LinkedinUserID));
        }

        startActivity(intent);
    }

/*
    ================================================== LaunchTwitter Method For Follow Us In Menu ===========================================
    Opens the Twitter user loaded from Firebase in the Twitter app, falling back to the browser
    ============================================================================================================
    */
    private void LaunchTwitter() {
        try {
                // get the Twitter app if possible
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + TwitterUserID));
                // If no activity handles the app scheme, startActivity throws, and the catch opens
                // the web address built from the same screen name.
                startActivity(intent);

        } catch (Exception e) {
            // no Twitter app, revert to browser
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/" + TwitterUserID));
            startActivity(intent);
        }
    }
/*
    ================================================== LaunchInstagram Method For Follow Us In Menu ===========================================
    Opens the Instagram user loaded from Firebase in the Instagram app, falling back to the browser
    ============================================================================================================
    */
    private void LaunchInstagram() {
        // With the package set, only the Instagram app may answer the _u link. If it is absent,
        // the catch opens the plain profile path in any viewer. For user abc, the app link ends in
        // _u/abc and the fallback in /abc.
        final String urlInstagram = "http://instagram.com/_u/"+InstagramUserID;
        Uri uri = Uri.parse(urlInstagram);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.instagram.android");
        try {
            startActivity(intent);
        }catch(ActivityNotFoundException e) {
            // no Instagram app, load the user's regular Instagram feed
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/"+InstagramUserID)));
        }
    }

 /*
    ================================================== LaunchFacebook Method For Follow Us In Menu ===========================================
    Opens the Facebook page by its user ID in the Facebook app,
    falling back to the page name in the browser
    ============================================================================================================
    */

    private void LaunchFacebook(){
        // The app link and the browser fallback use different values, the user ID and the page ID,
        // so both must be set in the database for both paths to reach the page.
        try {
            // get the Facebook app if possible
            facebookAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/"+FBUserID));

            startActivity(facebookAppIntent);
        } catch (ActivityNotFoundException e) {
            // no Facebook app, revert to browser
            facebookAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://facebook.com/"+FBPageID));
            startActivity(facebookAppIntent);
        }
    }
//------------------------------------- End Follow Us Code -------------------------------------------------//

// -------------------------------------ContactUs ValueEventListener Code---------------------------------------//

    private void ContactUsData() {
        // Each contact value is shown in its TextView and also kept in a field, because the button
        // handlers below read the fields, not the views.
        listen(mContactUsRef.child("ContactImage"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Picasso downloads off the main thread and decodes to exactly 1080 by 400 pixels
                // before setting the image. A later delivery replaces the earlier request for the
                // same view.
                String ThisImage = dataSnapshot.getValue(String.class);
                Picasso.get()
                        .load(ThisImage)
                        .resize(1080, 400)
                        .into(ContactImage);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        listen(mContactUsRef.child("ContactPhone"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ContactPhoneStr = dataSnapshot.getValue(String.class);
                ContactPhone.setText(ContactPhoneStr);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        listen(mContactUsRef.child("ContactEmail"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ContactEmailStr = dataSnapshot.getValue(String.class);
                ContactEmail.setText(ContactEmailStr);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        listen(mContactUsRef.child("ContactAdress"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ContactAddressStr = dataSnapshot.getValue(String.class);
                ContactAdress.setText(ContactAddressStr);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        // Calls go through callPhoneNumber, so the runtime permission is checked on every tap.
        ContactPhoneBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                callPhoneNumber();
            }
        });
        ContactEmailBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto URI limits the chooser to email apps, unlike
                // ACTION_SEND. The subject and text extras are prefilled placeholders the user
                // overwrites.
                Intent Email = new Intent(Intent.ACTION_SENDTO,Uri.fromParts(
                        "mailto",ContactEmailStr, null));

                Email.putExtra(Intent.EXTRA_SUBJECT, "Enter subject name.");
                Email.putExtra(Intent.EXTRA_TEXT, "Enter a message.");
                startActivity(Intent.createChooser(Email, "Choose an Email client :"));
            }
        });
        ContactAddressBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Uri.encode escapes the address so it stays one query value. For example, 12 Main
                // St becomes 12%20Main%20St. The empty saddr leaves the start point to the maps
                // handler.
                String uri = "http://maps.google.com/maps?saddr=&daddr="+Uri.encode(ContactAddressStr);
                Intent ContactMap = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(ContactMap);
            }
        });
    }

// -------------------------------------AboutUs ValueEventListener Code---------------------------------------//

    private void AboutUsData() {
        // Same 1080 by 400 load as the contact image, into the about header.
        listen(mAboutUsRef.child("AboutImage"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String ThisImage = dataSnapshot.getValue(String.class);
                Picasso.get()
                        .load(ThisImage)
                        .resize(1080, 400)
                        .into(AboutImage);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        listen(mAboutUsRef.child("AboutTitle"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String ThisText = dataSnapshot.getValue(String.class);
                AboutTitle.setText(ThisText);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        listen(mAboutUsRef.child("AboutText"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String ThisText = dataSnapshot.getValue(String.class);
                AboutText.setText(ThisText);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        // The about logo reuses the Splash_Logo node, which also feeds the dashboard and drawer
        // logos here. One database value updates all four. This copy is sized 300 by 300, against
        // 250 by 250 for the others.
        listen(mSplashScreenRef.child("Splash_Logo"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String LogoImage = dataSnapshot.getValue(String.class);

                Picasso.get()
                        .load(LogoImage)
                        .resize(300, 300)
                        .into(AboutLogo);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {}
        });
    }

// -------------------------------------DashBoard ValueEventListener Code---------------------------------------//

    private void DashBoard_Logos_Data() {
        // Two separate listeners watch the same node, one per dialog logo, so each change triggers
        // two Picasso loads.
        listen(mSplashScreenRef.child("Splash_Logo"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String LogoImage = dataSnapshot.getValue(String.class);

                Picasso.get()
                        .load(LogoImage)
                        .resize(250, 250)
                        .into(DashBoard_Logo);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {}
        });
        listen(mSplashScreenRef.child("Splash_Logo"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String LogoImage = dataSnapshot.getValue(String.class);

                Picasso.get()
                        .load(LogoImage)
                        .resize(250, 250)
                        .into(DashBoard_Logo2);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        //Getting Application Name From String.xml and Showing The Content To Dashboard
        String DasboardTxt = "Would you like to exit " + getResources().getString(R.string.app_name) + "?";
        // Example: with app_name Foo, the second dialog reads Would you like to exit Foo?
        DasboardText.setText(DasboardTxt);
    }

// -------------------------------------Navigation_Menu ValueEventListener Code-------------------------------------------------//

    private void Nav_Menu_Header_Data() {
        // The drawer banner is decoded at 600 by 300. The header logo below shares the splash logo
        // node.
        listen(mNavigationMenuRef.child("Nav_MenuBannerBG"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String MenuBannerImage = dataSnapshot.getValue(String.class);
                Picasso.get()
                        .load(MenuBannerImage)
                        .resize(600, 300)
                        .into(Nav_MenuBannerBG);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        listen(mSplashScreenRef.child("Splash_Logo"), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String LogoImage = dataSnapshot.getValue(String.class);

                Picasso.get()
                        .load(LogoImage)
                        .resize(250, 250)
                        .into(Nav_MenuLogo);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {}
        });
    }

    /**
     * show() returns at once and shows nothing if the ad has not finished loading. The store step
     * runs 3000 ms later either way.
     */
    private void ClickYesRateBtn() {
        mInterstitialAd.show();
        new  Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //Rating Play Store
                String PlayStoreLink = "market://details?id=" + getPackageName();
                Uri uri = Uri.parse(PlayStoreLink);
                Intent PlayStore = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY drops the store page once the user leaves it, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as its own task, apart from this app's.
                PlayStore.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(PlayStore);
                } catch (ActivityNotFoundException e) {
                    // Without a store app, the same package ID is opened as a web page.
                    startActivity(new Intent (Intent.ACTION_VIEW, Uri.parse ("http://play.google.com/store/apps/details?id="
                            + getPackageName())));
                }
                // The dialog is closed and the bars restored only after the store has been
                // launched, so they change behind the store screen.
                GoneDashBoard();
                ShowTabLayout();
            }
        },3000);
    }

    /**
     * Same result as a backdrop tap, since both end in GoneDashBoard's slides and delayed backdrop
     * hide, with the bars brought back by ShowTabLayout.
     */
    private void ClickNoRateBtn() {
        GoneDashBoard();
        ShowTabLayout();
        //DashBoard Layout Disappear
        ViewGroup transitionsContainer = (ViewGroup) findViewById(R.id.DashBoard_Lin);
        TransitionManager.beginDelayedTransition(transitionsContainer, new Slide(Gravity.TOP));
        DashBoard_Lin.setVisibility(View.GONE);
        ViewGroup transitionsContainer2 = (ViewGroup) findViewById(R.id.Rel_YesRateBtn);
        TransitionManager.beginDelayedTransition(transitionsContainer2, new Slide(Gravity.RIGHT));
        transitionsContainer2.setVisibility(View.GONE);
        ViewGroup transitionsContainer4 = (ViewGroup) findViewById(R.id.Rel_NoRateBtn);
        TransitionManager.beginDelayedTransition(transitionsContainer4, new Slide(Gravity.LEFT));
        transitionsContainer4.setVisibility(View.GONE);
        new  Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DashBoard_Rel.setVisibility(View.GONE);
            }
        },500);
    }

    /**
     * Exit path: the interstitial gets a 3 s head start, then finish() closes the activity without
     * dismissing the dialog first.
     */
    private void ClickYesRateBtn2() {
        mInterstitialAd.show();
        new  Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },3000);
    }

    private void ClickNoRateBtn2() {
        GoneDashBoard2();
        ShowTabLayout();
        //DashBoard Layout Disappear
        ViewGroup transitionsContainer = (ViewGroup) findViewById(R.id.DashBoard_Lin2);
        TransitionManager.beginDelayedTransition(transitionsContainer, new Slide(Gravity.TOP));
        DashBoard_Lin2.setVisibility(View.GONE);
        ViewGroup transitionsContainer2 = (ViewGroup) findViewById(R.id.Rel_YesRateBtn2);
        TransitionManager.beginDelayedTransition(transitionsContainer2, new Slide(Gravity.RIGHT));
        transitionsContainer2.setVisibility(View.GONE);
        ViewGroup transitionsContainer4 = (ViewGroup) findViewById(R.id.Rel_NoRateBtn2);
        TransitionManager.beginDelayedTransition(transitionsContainer4, new Slide(Gravity.LEFT));
        transitionsContainer4.setVisibility(View.GONE);
        new  Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DashBoard_Rel2.setVisibility(View.GONE);
            }
        },500);
    }

    /**
     * With the drawer closed, one Back press does everything at once. The web fragment steps back,
     * each overlay and the first dialog close, and the bars are hidden last, so they end up
     * invisible even though each Gone method showed them. super is never called, so Back never
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            //Back Function Of The Web Page
            ((WebFragment) getSupportFragmentManager().getFragments().get(0)).HomeWebPageBack();
            //Back Function Of AboutUs Content
            GoneAboutUs();
            //Back Function Of ContactUs Content
            GoneContactUs();
            //Back Function Of FollowUsPage Content
            GoneFollowUs();
            //Back Function Of Settings Content
            GoneWebSettings();
            //Back Function Of Dashboard Content
            GoneDashBoard();
            //Hide TabLayout
            HideTabLayout();
        }
    }

    /**
     * Message slides up, Yes right and No left, and the backdrop DashBoard_Rel is hidden 500 ms
     * later so the slides play over it before it disappears.
     */
    private void GoneDashBoard() {
        ShowTabLayout();
        //DashBoard Layout Disappear
        ViewGroup transitionsContainer = (ViewGroup) findViewById(R.id.DashBoard_Lin);
        TransitionManager.beginDelayedTransition(transitionsContainer, new Slide(Gravity.TOP));
        DashBoard_Lin.setVisibility(View.GONE);
        ViewGroup transitionsContainer2 = (ViewGroup) findViewById(R.id.Rel_YesRateBtn);
        TransitionManager.beginDelayedTransition(transitionsContainer2, new Slide(Gravity.RIGHT));
        transitionsContainer2.setVisibility(View.GONE);
        ViewGroup transitionsContainer4 = (ViewGroup) findViewById(R.id.Rel_NoRateBtn);
        TransitionManager.beginDelayedTransition(transitionsContainer4, new Slide(Gravity.LEFT));
        transitionsContainer4.setVisibility(View.GONE);
        new  Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DashBoard_Rel.setVisibility(View.GONE);
            }
        },500);
    }

    /**
     * Reverse of GoneDashBoard. The bars hide, the drawer closes, and the backdrop appears without
     * a transition, so the message, Yes and No slide in on top of it from the top, right and left.
     */
    public void ViewDashBoard() {
        HideTabLayout();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        DashBoard_Rel.setVisibility(View.VISIBLE);
        ViewGroup transitionsContainer = (ViewGroup) findViewById(R.id.DashBoard_Lin);
        TransitionManager.beginDelayedTransition(transitionsContainer, new Slide(Gravity.TOP));
        DashBoard_Lin.setVisibility(View.VISIBLE);
        ViewGroup transitionsContainer2 = (ViewGroup) findViewById(R.id.Rel_YesRateBtn);
        TransitionManager.beginDelayedTransition(transitionsContainer2, new Slide(Gravity.RIGHT));
        transitionsContainer2.setVisibility(View.VISIBLE);
        ViewGroup transitionsContainer4 = (ViewGroup) findViewById(R.id.Rel_NoRateBtn);
        TransitionManager.beginDelayedTransition(transitionsContainer4, new Slide(Gravity.LEFT));
        transitionsContainer4.setVisibility(View.VISIBLE);
    }

    /**
     * Same sequence as GoneDashBoard, for the second dialog's views and backdrop DashBoard_Rel2.
     */
    private void GoneDashBoard2() {
        ShowTabLayout();
        //DashBoard2 Layout Disappear
        ViewGroup transitionsContainer = (ViewGroup) findViewById(R.id.DashBoard_Lin2);
        TransitionManager.beginDelayedTransition(transitionsContainer, new Slide(Gravity.TOP));
        DashBoard_Lin2.setVisibility(View.GONE);
        ViewGroup transitionsContainer2 = (ViewGroup) findViewById(R.id.Rel_YesRateBtn2);
        TransitionManager.beginDelayedTransition(transitionsContainer2, new Slide(Gravity.RIGHT));
        transitionsContainer2.setVisibility(View.GONE);
        ViewGroup transitionsContainer4 = (ViewGroup) findViewById(R.id.Rel_NoRateBtn2);
        TransitionManager.beginDelayedTransition(transitionsContainer4, new Slide(Gravity.LEFT));
        transitionsContainer4.setVisibility(View.GONE);
        new  Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DashBoard_Rel2.setVisibility(View.GONE);
            }
        },500);
    }

    /**
     * Same sequence as ViewDashBoard, for the second dialog.
     */
    public void ViewDashBoard2() {
        HideTabLayout();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        DashBoard_Rel2.setVisibility(View.VISIBLE);
        ViewGroup transitionsContainer = (ViewGroup) findViewById(R.id.DashBoard_Lin2);
        TransitionManager.beginDelayedTransition(transitionsContainer, new Slide(Gravity.TOP));
        DashBoard_Lin2.setVisibility(View.VISIBLE);
        ViewGroup transitionsContainer2 = (ViewGroup) findViewById(R.id.Rel_YesRateBtn2);
        TransitionManager.beginDelayedTransition(transitionsContainer2, new Slide(Gravity.RIGHT));
        transitionsContainer2.setVisibility(View.VISIBLE);
        ViewGroup transitionsContainer4 = (ViewGroup) findViewById(R.id.Rel_NoRateBtn2);
        TransitionManager.beginDelayedTransition(transitionsContainer4, new Slide(Gravity.LEFT));
        transitionsContainer4.setVisibility(View.VISIBLE);
    }

    /**
     * Every listed branch closes the drawer inside the method it calls. An unlisted id does
     * nothing but still returns true, so the item is shown as selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            ShowHome();
        } else if (id == R.id.nav_about) {
            ShowAboutUs();
        } else if (id == R.id.nav_contact) {
            ShowContactUs();
        } else if (id == R.id.nav_social){
            ShowFollowUs();
        } else if (id == R.id.nav_share) {
            ShowShare();
        } else if (id == R.id.nav_rate) {
            ViewDashBoard();
        } else if (id == R.id.nav_settings) {
            ViewWebSettings();
        }

        return true;
    }

    /**
     * The settings panel slides in from the right over the hidden bars, and SettingsAnim starts
     * the logo turn 500 ms later.
     */
    private void ViewWebSettings() {
        SettingsAnim();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        HideTabLayout();
        ViewGroup transitionsContainer4 = (ViewGroup) findViewById(R.id.Rel_Settings);
        TransitionManager.beginDelayedTransition(transitionsContainer4, new Slide(Gravity.RIGHT));
        Rel_Settings.setVisibility(View.VISIBLE);
    }

    /**
     * Slides out to the left, opposite to the way ViewWebSettings brought it in.
     */
    private void GoneWebSettings() {
        ShowTabLayout();
        ViewGroup transitionsContainer4 = (ViewGroup) findViewById(R.id.Rel_Settings);
        TransitionManager.beginDelayedTransition(transitionsContainer4, new Slide(Gravity.LEFT));
        Rel_Settings.setVisibility(View.GONE);
    }

    /**
     * Spins the settings logo 500 ms after it is called, to 360 and back to 0 on alternate calls.
     */
    private void SettingsAnim() {
        // Both lookups use the same id. View.findViewById returns the view itself when its own id
        // matches, so container and SettingView are one view, and the Rotate transition covers
        // only the logo.
        final ViewGroup transitionsContainer = (ViewGroup)findViewById(R.id.Settings_Logo);
        final View SettingView = transitionsContainer.findViewById(R.id.Settings_Logo);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TransitionManager.beginDelayedTransition(transitionsContainer,new Rotate());
                // Flipping the flag before rotating makes consecutive calls animate 0 to 360, then
                // 360 to 0, each a full visible turn that ends looking the same.
                mRotated = !mRotated;
                SettingView.setRotation(mRotated? 360f: 0f);
            }
        },500);
    }

    /**
     * Every switch spins the settings logo and shows a long Snackbar on the drawer layout. All but
     * BRToggle then pass the new state to the first fragment cast to WebFragment. drawer is
     * captured by the listeners as an effectively final local.
     */
    public void TogglesClicked() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ZCToggle.setShadowEffect(false);
        DMToggle.setShadowEffect(false);
        RLToggle.setShadowEffect(false);
        BRToggle.setShadowEffect(false);
        SRLToggle.setShadowEffect(false);
        //Set Default Toggles ON
        RLToggle.setChecked(true);
        SRLToggle.setChecked(true);
        // Zoom control state goes only to the web fragment. This class keeps no copy, so the
        // switch itself is the record.
        ZCToggle.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SettingsAnim();
                if (isChecked){
                    Snackbar.make(drawer,"Zoom Control Enabled",
                            Snackbar.LENGTH_LONG).show();
                    ((WebFragment) getSupportFragmentManager().getFragments().get(0)).ZCToggleON();
                }else{
                    Snackbar.make(drawer,"Zoom Control Disabled",
                            Snackbar.LENGTH_LONG).show();
                    ((WebFragment) getSupportFragmentManager().getFragments().get(0)).ZCToggleOFF();
                }
            }
        });

        DMToggle.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            // These annotations only inform lint that the handler may reach API 17 calls through
            // the DM methods. They add no runtime version check.
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SettingsAnim();
                if (isChecked){
                    Snackbar.make(drawer,"Desktop View Enabled",
                            Snackbar.LENGTH_LONG).show();
                    ((WebFragment) getSupportFragmentManager().getFragments().get(0)).DMToggleON();
                }else{
                    Snackbar.make(drawer,"Desktop View Disabled",
                            Snackbar.LENGTH_LONG).show();
                    ((WebFragment) getSupportFragmentManager().getFragments().get(0)).DMToggleOFF();
                }
            }
        });
        // The refresh logo switch also follows SRLToggle below, which sets it whenever swipe
        // refresh changes.
        RLToggle.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SettingsAnim();
                if (isChecked){
                    Snackbar.make(drawer,"Refresh Logo Enabled",
                            Snackbar.LENGTH_LONG).show();
                    ((WebFragment) getSupportFragmentManager().getFragments().get(0)).RLToggleON();
                }else{
                    Snackbar.make(drawer,"Refresh Logo Disabled",
                            Snackbar.LENGTH_LONG).show();
                    ((WebFragment) getSupportFragmentManager().getFragments().get(0)).RLToggleOFF();
                }
            }
        });
        // Swipe refresh drags the refresh logo switch with it. Turning SRLToggle on turns RLToggle
        // on, and turning it off turns RLToggle off.
        SRLToggle.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SettingsAnim();
                if (isChecked){
                    Snackbar.make(drawer,"Swipe Refresh Enabled",
                            Snackbar.LENGTH_LONG).show();
                    ((WebFragment) getSupportFragmentManager().getFragments().get(0)).SRLToggleON();
                    RLToggle.setChecked(true);
                }else{
                    Snackbar.make(drawer,"Swipe Refresh Disabled",
                            Snackbar.LENGTH_LONG).show();
                    ((WebFragment) getSupportFragmentManager().getFragments().get(0)).SRLToggleOFF();
                    RLToggle.setChecked(false);
                }
            }
        });
        // Only changes the refresh button's visibility. INVISIBLE keeps its space in the bar, so
        // the home and menu buttons do not move.
        BRToggle.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SettingsAnim();
                if (isChecked){
                    Snackbar.make(drawer,"Refresh Button Enabled",
                            Snackbar.LENGTH_LONG).show();
                    RefreshPage.setVisibility(View.VISIBLE);
                }else{
                    Snackbar.make(drawer,"Refresh Button Disabled",
                            Snackbar.LENGTH_LONG).show();
                    RefreshPage.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Hides the menu button, the first banner and both bars, locks the drawer closed so edge
     * swipes cannot open it, and stops pager swiping so horizontal gestures stay with the video.
     * ReturnFullScreenVideo reverses exactly these steps, so the two are meant to be called as a
     * pair.
     */
    public void ShowFullScreenVideo() {
        //Hide The Menu Button
        OpenNavMenu.setVisibility(View.GONE);
        //Hide Admob Banner
        mAdView.setVisibility(View.GONE);
        //Lock The Drawer
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //Hide TabLayout
        MyActionBar.setVisibility(View.GONE);
        //Hide BottomNavigation
        BottomNavigation.setVisibility(View.GONE);
        //Disable Swipe
        viewPager.setPagingEnabled(false);
    }

    /**
     * Restores each item that ShowFullScreenVideo hid or locked, in the same order.
     */
    public void ReturnFullScreenVideo() {
        //Show The Menu Button
        OpenNavMenu.setVisibility(View.VISIBLE);
        //Show Admob Banner
        mAdView.setVisibility(View.VISIBLE);
        //UnLock The Drawer
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        //UnHide TabLayout
        MyActionBar.setVisibility(View.VISIBLE);
        //UnHide ButtomNavigation
        BottomNavigation.setVisibility(View.VISIBLE);
        //Enable Swipe
        viewPager.setPagingEnabled(true);
    }

    /**
     * The three content panels are hidden without transitions. The settings panel and the dialogs
     * are left as they are.
     */
    private void ShowHome() {
        ShowTabLayout();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        RelContact01.setVisibility(View.GONE);
        RelFollowUs01.setVisibility(View.GONE);
        RelAbout01.setVisibility(View.GONE);

        // A new adapter is built with the current tab count, which is 1, and set on the pager, and
        // a page-change listener is attached for it.
        viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The chooser lists every app that accepts plain text. The subject carries the package name.
     * The body is the invitation sentence followed directly, with no space, by the store link for
     * this package.
     */
    private void ShowShare() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        String ShareApplicationName = getResources().getString(R.string.app_name);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareSubName = "You can download the " + ShareApplicationName + " app from here.";
        String shareBodyText = shareSubName + "https://play.google.com/store/apps/details?id=" + getPackageName();
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getPackageName());
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodyText);
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    /**
     * The other two content panels are hidden without animation before this one slides in from the
     * right, so only one of the three is visible after any Show call.
     */
    private void ShowFollowUs() {
        HideTabLayout();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        RelContact01.setVisibility(View.GONE);
        RelAbout01.setVisibility(View.GONE);
        //UnHide Follow Us Content
        ViewGroup transitionsContainer4 = (ViewGroup)findViewById(R.id.RelFollowUs);
        TransitionManager.beginDelayedTransition(transitionsContainer4, new Slide(Gravity.RIGHT));
        RelFollowUs01.setVisibility(View.VISIBLE);
    }

    /**
     * Slides out to the right, the same edge it came in from.
     */
    private void GoneFollowUs() {
        ShowTabLayout();
        ViewGroup transitionsContainer4 = (ViewGroup)findViewById(R.id.RelFollowUs);
        TransitionManager.beginDelayedTransition(transitionsContainer4, new Slide(Gravity.RIGHT));
        RelFollowUs01.setVisibility(View.GONE);
    }

    /**
     * Same pattern as ShowFollowUs, with this panel sliding from the bottom.
     */
    private void ShowContactUs() {
        HideTabLayout();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        RelFollowUs01.setVisibility(View.GONE);
        RelAbout01.setVisibility(View.GONE);
        //UnHide ContactUs Content
        ViewGroup transitionsContainer4 = (ViewGroup)findViewById(R.id.RelContact01);
        TransitionManager.beginDelayedTransition(transitionsContainer4, new Slide(Gravity.BOTTOM));
        RelContact01.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves through the bottom edge it entered from.
     */
    private void GoneContactUs() {
        ShowTabLayout();
        ViewGroup transitionsContainer4 = (ViewGroup)findViewById(R.id.RelContact01);
        TransitionManager.beginDelayedTransition(transitionsContainer4, new Slide(Gravity.BOTTOM));
        RelContact01.setVisibility(View.GONE);
    }
    
    /**
     * Same pattern again, with this panel sliding from the top.
     */
    private void ShowAboutUs() {
        HideTabLayout();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        RelContact01.setVisibility(View.GONE);
        RelFollowUs01.setVisibility(View.GONE);
        //UnHide AboutUs Content
        ViewGroup transitionsContainer4 = (ViewGroup)findViewById(R.id.RelAbout01);
        TransitionManager.beginDelayedTransition(transitionsContainer4, new Slide(Gravity.TOP));
        RelAbout01.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves through the top edge it entered from.
     */
    private void GoneAboutUs() {
        ShowTabLayout();
        ViewGroup transitionsContainer4 = (ViewGroup)findViewById(R.id.RelAbout01);
        TransitionManager.beginDelayedTransition(transitionsContainer4, new Slide(Gravity.TOP));
        RelAbout01.setVisibility(View.GONE);
    }

    /**
     * From API 23 (Android 6.0) CALL_PHONE is a runtime permission. When it is missing, the
     * request is made and the method returns without calling, so the user has to tap again after
     * granting it.
     */
    public void callPhoneNumber() {
        try {
            //check if device version is 6.0 or newer
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(MainActivity.this,
                        android.Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.this,
                            new String[]{android.Manifest.permission.CALL_PHONE},
                            CALL_REQUEST);
                    return;
                }
                // ACTION_CALL dials at once, with no confirmation screen, which is why it needs
                // CALL_PHONE. A null number produces tel:null.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + ContactPhoneStr));
                startActivity(callIntent);
            } else {
                //device version is less than 6.0
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + ContactPhoneStr));
                startActivity(callIntent);
            }
        } catch (Exception e) {
            // Any failure to start the call, such as a SecurityException or a missing dialer, ends
            // in a short toast rather than a crash.
            e.printStackTrace();
            Toast.makeText(MainActivity.this,"Unable to place the call.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions
            , int[] grantResults) {
        // Only CALL_REQUEST is handled. A grant enables ContactPhoneBtn, and a denial disables it
        // and shows a toast. No call is placed here, so after granting, the user taps again.
        switch (requestCode){
            case CALL_REQUEST:
                // an interrupted request delivers empty results
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    ContactPhoneBtn.setEnabled(true);
                }
                else {
                    ContactPhoneBtn.setEnabled(false);
                    Toast.makeText(MainActivity.this,"User permission denied.",
                            Toast.LENGTH_SHORT).show();

                }
                    break;
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED, whether or not it reaches the
     * internet. A null service or a null array gives false.
     */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }

        }
        return false;
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex.install loads the secondary dex files before code from them runs, so it sits in
        // the earliest hook. From API 21 the runtime loads them itself.
        MultiDex.install(this);
    }


    /**
     * Both bars are found by id and slid in from their own edges. Every Gone method calls this, so
     * closing any overlay restores the bars.
     */
    public void ShowTabLayout() {
        ViewGroup transitionsContainer4 = (ViewGroup)findViewById(R.id.MyActionBar);
        TransitionManager.beginDelayedTransition(transitionsContainer4, new Slide(Gravity.TOP));
        transitionsContainer4.setVisibility(View.VISIBLE);
        ViewGroup transitionsContainer5 = (ViewGroup)findViewById(R.id.BottomNavigation);
        TransitionManager.beginDelayedTransition(transitionsContainer5, new Slide(Gravity.BOTTOM));
        transitionsContainer5.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE keeps both bars' space in the layout, so the content under them does not jump when
     * an overlay opens.
     */
    public void HideTabLayout() {
        ViewGroup transitionsContainer4 = (ViewGroup)findViewById(R.id.MyActionBar);
        TransitionManager.beginDelayedTransition(transitionsContainer4, new Slide(Gravity.TOP));
        transitionsContainer4.setVisibility(View.INVISIBLE);
        ViewGroup transitionsContainer5 = (ViewGroup)findViewById(R.id.BottomNavigation);
        TransitionManager.beginDelayedTransition(transitionsContainer5, new Slide(Gravity.BOTTOM));
        transitionsContainer5.setVisibility(View.INVISIBLE);
    }
}
