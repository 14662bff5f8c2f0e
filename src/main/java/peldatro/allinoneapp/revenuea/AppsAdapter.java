/*
 * Shows AppNotList entries in a RecyclerView, each as a name plus an icon that Glide loads from an
 * int drawable resource id. Tapping the icon opens the entry's web URL in a Chrome Custom Tab and
 * records the tapped position in pos. The adapter keeps the caller's list by reference, so the row
 * count and the bound data follow the list's current contents. Only the URL field is used on tap;
 * the package name stored in each entry is not read here.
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

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.MyViewHolder> {
     private Context mContext;
    private ArrayList<AppNotList> appNotLists;
    /**
     * Set to the row's position each time an icon is tapped. It starts at 0 before any tap.
     */
    int pos;
    @Override
    public int getItemCount() {
        return appNotLists.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View  itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.notinstalled_apps_items, parent, false);



        return new AppsAdapter.MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, count;
        public ImageView thumbnail, overflow;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.name);
            thumbnail = view.findViewById(R.id.installed_image);

        }
    }

    /**
     * The list is stored by reference, not copied.
     */
    public AppsAdapter(Context mContext, ArrayList<AppNotList> appNotLists) {
        this.mContext = mContext;
        this.appNotLists = appNotLists;
       }

    @Override
    public void onBindViewHolder(AppsAdapter.MyViewHolder holder, final int position) {
        AppNotList appNotList = appNotLists.get(position);
        holder.title.setText(appNotList.getAppname());
        // getAppicon returns a drawable resource id, so Glide loads a local resource.
        Glide.with(mContext).load(appNotList.getAppicon()).into(holder.thumbnail);
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                // The entry is looked up again at click time by the position captured when the row
                // was bound.
                customTabsIntent.launchUrl(mContext,Uri.parse(appNotLists.get(position).getUrl()));
            }
        });



    }

}
