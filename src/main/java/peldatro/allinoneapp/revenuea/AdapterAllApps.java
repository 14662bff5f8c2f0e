/*
 * Shows a list of AppListModelClass entries in a RecyclerView. Each cell gets the entry's name and
 * an icon that Glide loads from the entry's int drawable resource id. Tapping the icon opens the
 * entry's web URL in a Chrome Custom Tab. The adapter keeps the caller's list by reference, so
 * getItemCount and onBindViewHolder always read the list's current contents; after changing that
 * list, the caller must notify the adapter itself.
 */
package peldatro.allinoneapp.revenuea;

import android.content.Context;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdapterAllApps extends RecyclerView.Adapter<AdapterAllApps.MyViewHolder> {

    private Context context;
    private ArrayList<AppListModelClass> listModelClasses;

        /**
         * Binding fills the title and icon from the entry at this position and installs a fresh
         * click listener. A recycled holder therefore always opens the URL of the row it was most
         * recently bound to.
         */
        @Override
    public void onBindViewHolder(AdapterAllApps.MyViewHolder holder, final int position) {
        AppListModelClass appListModel = listModelClasses.get(position);
        holder.title.setText(appListModel.getAppliName());
        // getAppicon returns a drawable resource id rather than a URL, so Glide decodes a local
        // resource here.
        Glide.with(context).load(appListModel.getAppicon()).into(holder.thumbnail);
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                // The entry is looked up again by the captured position when the tap happens, not
                // when the row is bound. The URL used is whatever sits at that index at click
                // time.
                customTabsIntent.launchUrl(context,Uri.parse(listModelClasses.get(position).getUrlsocial()));
            }
        });
    }

    public AdapterAllApps(Context context, ArrayList<AppListModelClass> listModelClasses) {
        this.context = context;
        this.listModelClasses = listModelClasses;
    }

    @Override
    public int getItemCount() {
        return listModelClasses.size();
    }

    @Override
    public AdapterAllApps.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the row's layout params resolve against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_detailapp_activity, parent, false);



        return new AdapterAllApps.MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, count;
        public ImageView thumbnail, overflow;

        /**
         * Only title and thumbnail are looked up, by the ids name and installed_image in the
         * inflated row.
         */
        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.name);
            thumbnail = view.findViewById(R.id.installed_image);

        }
    }
}
