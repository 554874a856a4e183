/*
 * Binds a list of MoreAppItem into grid cells that show the app name and an icon loaded by Glide,
 * with R.drawable.icon as a placeholder until the image arrives. The list is kept by reference, so
 * later additions to it appear only when the adapter is notified or rebuilt. Each bind attaches a
 * fresh MoreAppClickListener carrying the adapter and the position.
 */
package dalrenex.jiomusic.callertune.setjiotune.DalreNex_Splash;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import dalrenex.jiomusic.callertune.setjiotune.R;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.MoreAppsViewHolder> {
    /**
     * Overwritten by every onCreateViewHolder, so it refers only to the last cell inflated.
     */
    View itemView;
    Context context;
    ArrayList<MoreAppItem> items;
    private LayoutInflater inflater;

    public MoreAppsAdapter(FragmentActivity context, ArrayList<MoreAppItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes when items shift.
        return position;
    }

    @Override
    public void onBindViewHolder(MoreAppsViewHolder holder, int position) {
        holder.titleText.setText(items.get(position).getAppName());
        Glide.with(context).load(items.get(position).getImage()).apply(new RequestOptions()
                .placeholder(R.drawable.icon)).into(holder.iconImage);
        // A new listener is made on each bind so it carries the position this holder now shows.
        holder.container.setOnClickListener(new MoreAppClickListener(this, position));

    }

    @Override
    public MoreAppsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell to the parent itself.
        itemView = inflater.inflate(R.layout.more_apps_list_item, parent, false);
        return new MoreAppsViewHolder(itemView);
    }

    class MoreAppsViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView iconImage;
        FrameLayout container;

        public MoreAppsViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.titleTextView);
            titleText.setSelected(true);
            iconImage = (ImageView) itemView.findViewById(R.id.iconImageView);
            container = (FrameLayout) itemView.findViewById(R.id.container);
        }
    }

}
