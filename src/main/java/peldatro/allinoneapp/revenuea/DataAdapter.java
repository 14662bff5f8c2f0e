/*
 * Lists apps taken from AppDetail's static lists. The row count comes from Applink's size, while
 * each row reads Appname and Appicon at the same index. Tapping a row opens that app's Play Store
 * details page, built by using the Applink entry as the package id. The two-argument constructor
 * must be used, because binding dereferences both activity and context and the empty constructor
 * leaves them null. This adapter keeps no list of its own, so any change to AppDetail's lists
 * shows up on the next bind once the adapter is notified.
 */
package peldatro.allinoneapp.revenuea;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * All data comes from AppDetail's static lists rather than from a list held by the adapter.
 */
public  class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {
    private Activity activity;
    private Context context;

    public DataAdapter() {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView appName;
        LinearLayout rowLayout;
        private ImageView appIcone;


        public ViewHolder(View v) {
            super(v);

            appName = v.findViewById(R.id.appName1);
            appIcone = v.findViewById(R.id.appIcon1);
            rowLayout = v.findViewById(R.id.rel);


        }
    }


    /**
     * Both references are kept: the activity is used for Glide and its finishing check, the
     * context to start the store intent.
     */
    public DataAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_store_layout, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {

        holder.appName.setText(AppDetail.Appname.get(i).toString());
        // Selecting the TextView is what lets a marquee ellipsize scroll a long name, if the
        // layout sets one.
        holder.appName.setSelected(true);

        // Skips the image load once the activity is finishing. In that case the row keeps whatever
        // icon the recycled view already showed.
        if (!activity.isFinishing()) {
            Glide.with(activity).load(AppDetail.Appicon.get(i)).into(holder.appIcone);
        }
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String url = AppDetail.Applink.get(i).toString();
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + url)));
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count comes from Applink only. If Appname or Appicon is shorter, get(i) during
        // binding throws IndexOutOfBoundsException.
        return AppDetail.Applink.size();
    }


}
