/*
 * Shows one card per package name in the given list, with the app's label, package name and icon.
 * Each bind creates an ExtractorApkInfo from the adapter's context and asks it for the label and
 * icon of that package. Tapping a card asks the PackageManager for the package's launch intent. If
 * one exists the app is started; otherwise a long toast names the package. AppPack records the
 * package of the last tapped card. The list is held by reference, so the caller must notify the
 * adapter after changing it.
 */
package peldatro.allinoneapp.revenuea;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class CardAppAapter extends RecyclerView.Adapter<CardAppAapter.ViewHolder> {
      List<String> packageNames;
      Context mContext;
      String AppPack;


      /**
       * Keeps the caller's list object itself, not a copy.
       */
      public CardAppAapter(Context context, List<String> AppList) {

            this.mContext = context;
            packageNames = AppList;
      }


      @Override
      public ViewHolder onCreateViewHolder(ViewGroup parent, int ViewType) {

            // Inflates with the stored context rather than the parent's context, and with
            // attachToRoot false so that RecyclerView attaches the card.
            View v = LayoutInflater.from(mContext).inflate(R.layout.card_layout_activity, parent, false);

            return new ViewHolder(v);
      }

      @Override
      public void onBindViewHolder(ViewHolder holder, int i) {

                  // A new ExtractorApkInfo is built on every bind. The name and icon lookups below
                  // run each time a card scrolls into view.
                  ExtractorApkInfo extractorApkInfo = new ExtractorApkInfo(mContext);
                  // Declared final so the click listener can capture the package name of this
                  // particular bind.
                  final String ApplicationPackageName = packageNames.get(i);
                  String ApplicationName = extractorApkInfo.GetAppName(ApplicationPackageName);
                  Drawable ApplicationIcon = extractorApkInfo.getAppIconByPackageName(ApplicationPackageName);
                  holder.TxtAppName.setText(ApplicationName);
                  holder.txtPackageName.setText(ApplicationPackageName);
                  holder.imageView.setImageDrawable(ApplicationIcon);

                  holder.cardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                              // Only records the last tapped package. Nothing in this class reads
                              // it back.
                              AppPack = ApplicationPackageName;

                              // getLaunchIntentForPackage returns null when the package has no
                              // launcher entry or is not installed. That null case is the one the
                              // else branch below reports.
                              Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage(ApplicationPackageName);

                              if (launchIntent != null) {
                                    mContext.startActivity(launchIntent);
                              } else {
                                    // The message starts with the package name, for example a
                                    // missing com.example.app gives com.example.app Error, Please
                                    // Try Again.
                                    Toast.makeText(mContext, ApplicationPackageName + " Error, Please Try Again.", Toast.LENGTH_LONG).show();
                              }


                        }
                  });

            }

      @Override
      public int getItemCount() {
            return packageNames.size();
      }


      /**
       * Static, because the holder needs no state from the adapter. It only caches the four views
       * found by id in the card layout.
       */
      public static class ViewHolder extends RecyclerView.ViewHolder {
            public TextView TxtAppName, txtPackageName;
            public ImageView imageView;
            public CardView cardView;

            public ViewHolder(View v) {
                  super(v);
                  TxtAppName = v.findViewById(R.id.Apk_Name);
                  txtPackageName = v.findViewById(R.id.Apk_Package_Name);
                  cardView = v.findViewById(R.id.card_view);
                  imageView = v.findViewById(R.id.imageview);

            }
      }
}
