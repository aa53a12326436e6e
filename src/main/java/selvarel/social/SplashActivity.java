package selvarel.social;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

/**
 * The launcher: shows the splash logo from the database, then opens MainActivity and finishes.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * In milliseconds, for postDelayed. The tests advance the looper by this same constant.
     */
    public static final int SPLASH_TIME = 3000;

    ImageView Splash_Logo;

    final Handler handler = new Handler();
    /**
     * Created when the activity is constructed, so FirebaseDatabase must be set up before any
     * SplashActivity exists.
     */
    final DatabaseReference logoReference =
            FirebaseDatabase.getInstance().getReference("My_Splash_Screen").child("Splash_Logo");
    ValueEventListener logoListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Splash_Logo = (ImageView)findViewById(R.id.Splash_Logo);

        // addValueEventListener hands back the listener, and onDestroy needs that same object to
        // unregister it.
        logoListener = logoReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String LogoImage = dataSnapshot.getValue(String.class);

                // The tests wait for a logo bitmap 300 wide, which comes from this resize and not
                // from the served image.
                Picasso.get()
                        .load(LogoImage)
                        .resize(300, 300)
                        .into(Splash_Logo);
            }

            // A failed read leaves the logo empty. The timed start of MainActivity still happens.
            @Override
            public void onCancelled(DatabaseError databaseError) {}
        });

        // MainActivity is started without the extras this activity got, so an AnotherActivity
        // restart does not loop.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }, SPLASH_TIME);
    }

    /** A splash recreated on rotation or closed early leaves no listener and opens no MainActivity. */
    @Override
    protected void onDestroy() {
        logoReference.removeEventListener(logoListener);
        // A null token removes every pending callback, including the delayed start. Without it, a
        // destroyed splash would still open MainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
