/*
 * Main screen that sets up a navigation drawer with five fixed entries, sends one GET request for
 * the server's video list when a network is up, shows a banner ad, and handles the storage
 * permission that the download screen needs. The static categories and serverVideos lists are
 * created in onCreate, and the static addCategories reads serverVideos to fill categories, so it
 * can only run after onCreate. TabPagerAdapter then turns each StatusLabel in categories into an
 * OnlineVideoFragment page. isPermissionGranted and requestStoragePermission are shared by the
 * options menu, the drawer rows and onCreate. Permission answers come back through
 * onRequestPermissionsResult under request code 1.
 */
package com.weldavio.likevideostatus.songstatus.Activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.weldavio.likevideostatus.songstatus.AdIds;
import com.weldavio.likevideostatus.songstatus.ExitDialog;
import com.weldavio.likevideostatus.songstatus.listener.AppSslSocketFactory;
import app.ads.BannerAdListener;
import app.ads.DismissDialogListener;
import app.ads.ErrorResponseListener;
import app.ads.FinishOnClickListener;
import com.weldavio.likevideostatus.songstatus.listener.SettingsClickListener;
import app.ads.StringResponseListener;
import app.status.model.StatusLabel;
import app.status.model.VideoCategory;
import app.status.model.VideoItem;
import app.status.ui.OnlineVideoFragment;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.weldavio.likevideostatus.songstatus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class All_Status_Activity extends AppCompatActivity {
   /**
    * Built once when the class loads, from the external storage directory; appDirectory and
    * videoDirectory are derived from it.
    */
   public static File storageRoot = new File(Environment.getExternalStorageDirectory().getAbsolutePath());

    /**
     * Static tab list, shared across classes; onCreate replaces it with a new empty list, and
     * addCategories appends to it.
     */
    public static List<StatusLabel> categories;
    public static File appDirectory;
    public static File videoDirectory;
    /**
     * Static list of videos returned by the server; addCategories walks it to build tabs. onCreate
     * assigns it through the instance, which still sets the one static field.
     */
    public static List<VideoItem> serverVideos;
    public ExitDialog exitDialog;
    public DrawerLayout drawerLayout;
    public ListView menuList;
    /**
     * Descriptions that already have a tab, so addCategories adds each description only once
     * during this activity's life.
     */
    public ArrayList<String> addedNames=new ArrayList<>();
    /**
     * Drawer rows in display order; NavMenuAdapter picks each row's action by its position, so the
     * order added in onCreate must match those position checks.
     */
    public ArrayList<VideoCategory> menuItems=new ArrayList<>();
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ProgressBar progressBar;
    public LinearLayout fbBannerContainer;
    public FrameLayout googleBannerContainer;


    public AdView adView;
    /**
     * Created only when onCreate finds a network, so it stays null offline, which is why onDestroy
     * checks it before stopping it.
     */
    public RequestQueue requestQueue;

    public Toolbar toolbar;
    /**
     * Static entry point that just forwards to the given activity's instance check.
     */
    public static boolean isStoragePermissionGranted(All_Status_Activity activity) {
        return activity.isPermissionGranted();
    }
    /**
     * Pager adapter with one page per StatusLabel; it keeps the list reference it is given rather
     * than a copy.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public List<StatusLabel> categories;

        public TabPagerAdapter(FragmentManager fm, int behavior, List<StatusLabel> categories) {
            super(fm, behavior);
            this.categories = categories;
        }

        @Override
        public int getCount() {
            // Page count equals the list size, so an empty list gives no pages.
            return categories.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The page receives the label under the key "catInt", which is "0" for the All tab and
            // a server category otherwise.
            Bundle arguments = new Bundle();
            arguments.putString("catInt", categories.get(position).label);
            OnlineVideoFragment fragment = new OnlineVideoFragment();
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab shows the value, the display name, not the label used for filtering.
            return categories.get(position).value;
        }


    }

    // Builds the tab list: "All" first, then each server category once
    public static void addCategories(All_Status_Activity activity) {
        // The All tab always goes first with label "0". For server items with descriptions Love,
        // Sad, Love and categories 3, 5, 3, the tabs become All(0), Love(3), Sad(5). Duplicates
        // are detected by description, so a second category under an already seen description is
        // dropped.
        StatusLabel allLabel = new StatusLabel();
        allLabel.label = String.valueOf(0);
        allLabel.value = "All";

       categories.add(allLabel);

        for (int i = 0; i < serverVideos.size(); i++) {
            if (!activity.addedNames.contains(serverVideos.get(i).description)) {
                String id = serverVideos.get(i).category;
                String name = serverVideos.get(i).description;
                Log.e("pppppppppppppppppppp","id11...............   "+id);
                activity.addedNames.add(name);
                StatusLabel categoryLabel = new StatusLabel();
                categoryLabel.label = id;
                categoryLabel.value = name;
                categories.add(categoryLabel);
            }
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all__status_);

        this.exitDialog = new ExitDialog(this);


        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_circular);
        this.tabLayout = (TabLayout) findViewById(R.id.tabs);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        // The up indicator is replaced with a menu icon; together with disabling the drawer
        // indicator below and the navigation click listener, the toolbar icon opens the drawer.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_light);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        this.drawerLayout = (DrawerLayout) findViewById(R.id.root);
        this.menuList = (ListView) findViewById(R.id.lst_menu_items);
        // Empties the drawer list so the five entries added next are the only ones.
        this.menuItems.clear();

        VideoCategory catOnline=new VideoCategory();
        catOnline.name = "Online Video";
        // The id field holds a drawable resource id, which NavMenuAdapter passes to
        // setImageResource.
        catOnline.id = R.drawable.nav_onlinevideo;
        this.menuItems.add(catOnline);

        VideoCategory catDownload=new VideoCategory();
        catDownload.name = "Download";
        catDownload.id = R.drawable.nav_download;
        this.menuItems.add(catDownload);

        VideoCategory catShare=new VideoCategory();
        catShare.name = "Share App";
        catShare.id = R.drawable.nav_shareapp;
        this.menuItems.add(catShare);

        VideoCategory catRate=new VideoCategory();
        catRate.name = "Rate App";
        catRate.id = R.drawable.nav_rateappp;
        this.menuItems.add(catRate);

        VideoCategory catFeedback=new VideoCategory();
        catFeedback.name = "Feedback App";
        catFeedback.id = R.drawable.nav_feedback;
        this.menuItems.add(catFeedback);



        this.menuList.setAdapter(new NavMenuAdapter(this, this.menuItems));
        final View decorView = getWindow().getDecorView();
        // ORs an extra flag into the current system UI visibility so flags already set are kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            @SuppressLint("WrongConstant")
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);

                // When the drawer opens, any soft keyboard is hidden using the decor view's window
                // token; a failure is logged and ignored.
                try {
                    ((InputMethodManager) All_Status_Activity.this.getSystemService("input_method")).hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        // Turning off the toggle's own indicator keeps the custom home-as-up icon set above
        // visible.
        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);

        getSupportActionBar().setHomeButtonEnabled(true);

        this.drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Syncs the toggle with the drawer's current open or closed state after the listener is
        // attached.
        actionBarDrawerToggle.syncState();
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final  void onClick(View view) {
                All_Status_Activity.this.drawerLayout.openDrawer(Gravity.LEFT);
            }
        });



        // Directories are set here whether or not permission is granted, so later code always
        // finds non-null paths.
        categories=new ArrayList<>();
        appDirectory = new File(storageRoot ,getString(R.string.app_name));
        videoDirectory = new File(appDirectory, "Video");

        this.serverVideos = new ArrayList<>();


        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline here.
        boolean isOnline = activeNetwork != null && activeNetwork.isConnected();
        if (isOnline) {


            Log.e("oooooooooooooo", "isOnline ::::  " );

            String server = getString(R.string.status_server);
            // Volley method 0 is GET; the server address comes from a string resource, and the
            // response and error are handled by the two listener classes given this activity.
            Request videoCategoryVolleyRequest = new StringRequest(0, server, new StringResponseListener(this), new ErrorResponseListener(this));
            // On API 19 and below the queue uses a HurlStack built with AppSslSocketFactory; newer
            // versions use Volley's default stack.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                BaseHttpStack hurlStack = new HurlStack(null, new AppSslSocketFactory());
                requestQueue = Volley.newRequestQueue(getApplicationContext(), hurlStack);

            } else {
                requestQueue = Volley.newRequestQueue(getApplicationContext());
            }

            // Enqueue the request on the shared queue
            requestQueue.add(videoCategoryVolleyRequest);
        }
        final RelativeLayout bottomBar = (RelativeLayout) findViewById(R.id.bottom);
        fbBannerContainer = (LinearLayout) findViewById(R.id.fb_banner);
       googleBannerContainer = (FrameLayout) findViewById(R.id.google_banner);
        // Second network check for the ad, which also requires isAvailable and catches any
        // exception so a failure only leaves the ad off.
        boolean isNetworkAvailable = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null &&
                    networkInfo.isAvailable() &&
                    networkInfo.isConnected()){
                isNetworkAvailable = true;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        if(isNetworkAvailable) {
            // Facebook banner with the id from AdIds at 50dp height, placed in the Facebook
            // container; its listener is attached after loadAd is called.
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView( this, AdIds.bannerId, AdSize.BANNER_HEIGHT_50);
            this.fbBannerContainer.addView( adView);
            adView.loadAd();
            adView.setAdListener( new BannerAdListener(this));

        } else {
            // Offline, the whole bottom bar holding both banner containers is hidden.
            bottomBar.setVisibility(View.GONE);
        }


        // With permission the directories are rebuilt from the same root; without it the system
        // dialog is requested, and the answer arrives in onRequestPermissionsResult.
        if (isPermissionGranted()) {
            appDirectory = new File(storageRoot ,getString(R.string.app_name));
            videoDirectory = new File(appDirectory, "Video");
        } else {
            requestStoragePermission();

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the download item is handled here; it opens MyCreation if storage access is
        // granted, otherwise asks for it. Other items go to the superclass.
        int id=item.getItemId();
        if (id == R.id.maindownload) {
            if (isPermissionGranted())
            {
                Intent myCreationIntent = new Intent(All_Status_Activity.this, MyCreation.class);
                startActivity(myCreationIntent);
            } else {
                requestStoragePermission();
            }
            return true;
        }


        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            // Stops the queue so no request is left running after the activity is gone.
            requestQueue.stop();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when it is closed does the exit dialog appear,
        // and the activity itself does not finish here.
        if (this.drawerLayout.isDrawerOpen(Gravity.START)) {
            this.drawerLayout.closeDrawer(Gravity.START);
        } else {
            this.exitDialog.show();

        }
    }

    /**
     * Drawer list adapter; each row shows a VideoCategory's name and icon and runs an action
     * chosen by its position.
     */
    public class NavMenuAdapter extends ArrayAdapter<VideoCategory> {
       public final Activity activity;
        public final ArrayList<VideoCategory> items;

        public NavMenuAdapter(Activity context,  ArrayList<VideoCategory> items)
        {
            super(context, R.layout.nav_item, items);
            this.activity     = context;
            this.items          = items;
            Log.e("kkk...",new StringBuilder("......context.......").append(this.activity).toString());
            Log.e("kkk...","......Alother......."+items);
        }



        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call and convertView is never reused.
            View rowView = activity.getLayoutInflater().inflate(R.layout.nav_item, null, true);
            ImageView imageView=(ImageView)rowView.findViewById(R.id.img);
            LinearLayout llmenu=(LinearLayout)rowView.findViewById(R.id.llmenu);
            TextView txtTitle = (TextView) rowView.findViewById(R.id.title);
            txtTitle.setText(items.get(position).name);
            imageView.setImageResource(items.get(position).id);
            llmenu.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Positions follow the order in onCreate: 0 online video just closes the
                    // drawer, 1 download, 2 share, 3 rate, 4 feedback.
                    if(position == 0)
                    {
                        All_Status_Activity.this.drawerLayout.closeDrawers();
                    }
                    else if(position == 1)
                    {
                        All_Status_Activity.this.drawerLayout.closeDrawers();
                        // Same permission gate as the options menu: open MyCreation if granted,
                        // otherwise request access.
                        if (isPermissionGranted())
                        {
                            Intent myCreationIntent = new Intent(All_Status_Activity.this, MyCreation.class);
                            startActivity(myCreationIntent);
                        } else
                            {
                            requestStoragePermission();
                        }
                    }

                    else if(position == 2)
                    {
                        All_Status_Activity.this.drawerLayout.closeDrawers();
                        Context context = All_Status_Activity.this;
                        String packageName =    All_Status_Activity.this.getPackageName();
                        // labelRes is the app label resource, used as the share subject.
                        int stringId = context.getApplicationInfo().labelRes;
                        Intent sharingIntent = new Intent("android.intent.action.SEND");
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra("android.intent.extra.SUBJECT", context.getString(stringId));
                        // The share text carries the store page for this app's package name.
                        String string = "https://play.google.com/store/apps/details?id=" + packageName;
                        sharingIntent.putExtra("android.intent.extra.TEXT", "Install this Online  Video Download application:  " + string);
                        context.startActivity(Intent.createChooser(sharingIntent, "Share link:"));
                    }
                    else if(position == 3)
                    {
                     All_Status_Activity.this.drawerLayout.closeDrawers();
                        Context context = All_Status_Activity.this;
                        // Tries the market scheme first; if no app handles it,
                        // ActivityNotFoundException triggers the fallback to the web store page.
                        Uri parse =Uri.parse(new StringBuilder("market://details?id=").append(All_Status_Activity.this.getPackageName()).toString());
                        Intent intent = new Intent("android.intent.action.VIEW", parse);
                        intent.addFlags(1208483840);
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=").append(All_Status_Activity.this.getPackageName()).toString())));
                        }
                }

                else if(position == 4)
                {
                    All_Status_Activity.this.drawerLayout.closeDrawers();
                    All_Status_Activity activity =  All_Status_Activity.this;
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    // Screen size in pixels is read so it can be included in the feedback email
                    // body.
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int height = displayMetrics.heightPixels;
                    int width = displayMetrics.widthPixels;
                    PackageInfo pInfo = null;
                    try
                    {
                        // If the package lookup fails, the exception is only printed and pInfo
                        // stays null.
                        pInfo = activity.getApplicationContext().getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                    }
                    catch (PackageManager.NameNotFoundException e)
                    {
                        e.printStackTrace();
                    }
                    String version = pInfo.versionName;
                    Intent emailIntent = new Intent("android.intent.action.SEND");
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{activity.getResources().getString(R.string.developer_email)});
                    // The subject is the app name with versionName appended directly, with no
                    // separator.
                    emailIntent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.app_name) + version);
                    String manufacturer = Build.MANUFACTURER;
                    String model = Build.MODEL;
                    // The device line avoids repeating the maker: with manufacturer Google and
                    // model Pixel 5 it gives GOOGLE Pixel 5, and a model already starting with the
                    // manufacturer name is just uppercased.
                    emailIntent.putExtra("android.intent.extra.TEXT", "\n Device :" + (model.startsWith(manufacturer) ? model.toUpperCase() : manufacturer.toUpperCase()+" "+model)+"\n System Version:" + Build.VERSION.SDK_INT + "\n Display Height  :" + height + "px\n Display Width  :" + width + "px" + "\n\nHave a problem? Please share it with us and we will do our best to solve it!\n");
                    activity.startActivity(Intent.createChooser(emailIntent, "Send Email"));

                }
                Log.e("kkk...",".......HomeActivity......");


            }

        });
        return rowView;

    }
}
    /**
     * True only when both read and write external storage are granted; either one missing returns
     * false.
     */
    public final boolean isPermissionGranted() {
        Log.e("zzzzzzzzzzzzzz", "permissionAlreadyGranted ::   " );
        int readResult = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
        int writeResult = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        if (readResult == PackageManager.PERMISSION_GRANTED && writeResult == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        return false;
    }

    public final void requestStoragePermission() {
        Log.e("zzzzzzzzzzzzzz", "requestPermission ::   " );
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, READ_EXTERNAL_STORAGE)) {

            }
        }

        // Asks for write then read under request code 1, the code onRequestPermissionsResult
        // handles; any other code is ignored there.
        ActivityCompat.requestPermissions(this,
                new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE},
                1);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,  String[] permissions,  int[] grantResults) {
        Log.e("zzzzzzzzzzzzzz", "requestCode ::   " + requestCode);
        Log.e("zzzzzzzzzzzzzz", "grantResults ::   " + Arrays.toString(grantResults));
        switch (requestCode) {

            case 1:
                // Only the first result, the write permission given the request order, decides
                // success; an empty result array, as when the request is interrupted, falls to the
                // denied branch.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission granted successfully", Toast.LENGTH_SHORT).show();
                } else {

                    boolean showWriteRationale = shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE);
                    // After a denial, shouldShowRequestPermissionRationale returns false when the
                    // user chose not to be asked again, so both false means the system dialog will
                    // not show again.
                    boolean showReadRationale = shouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE);
                    Log.e("zzzzzzzzzzzzzz", "bool ::   " + showWriteRationale);
                    if (!showWriteRationale &&!showReadRationale) {
                        // For that case this dialog offers to open the settings screen through
                        // SettingsClickListener, or to close through DismissDialogListener.
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                        alertBuilder.setTitle("Required Permissions");
                        alertBuilder.setMessage("This app require permission to use awesome feature. Grant them in app settings.");
                        alertBuilder.setPositiveButton("Take Me To SETTINGS", new SettingsClickListener(this));
                        alertBuilder.setNegativeButton("Cancel", new DismissDialogListener(this));
                        AlertDialog alert = alertBuilder.create();
                        alert.show();
                    } else {
                        // Otherwise a dialog that cannot be cancelled is shown, and its only
                        // button is wired to FinishOnClickListener.
                        AlertDialog.Builder builder = new AlertDialog.Builder( this);
                        builder.setTitle("Required Permission");
                        builder.setMessage("Give permission to access storage audio file");
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", new FinishOnClickListener(this));
                        AlertDialog alert = builder.create();
                        alert.setTitle("Required Permission");
                        alert.show();
                    }
                }
                break;
        }
    }
}
