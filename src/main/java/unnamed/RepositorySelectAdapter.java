/*
 * RecyclerView adapter that shows one name per row. A tap on a name opens RepositorySelectActivity
 * with the tapped item attached. setItems replaces the data and redraws every row, and getItem is
 * public so callers can read rows by position.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braviro.bobo.modules.live.activity.repositories.RepositorySelectActivity;

import java.util.ArrayList;
import java.util.List;

public class RepositorySelectAdapter extends RecyclerView.Adapter {
   private Context context;
   private LayoutInflater inflater;
   /**
    * Never null after construction or setItems; a non-empty list passed in is held by reference,
    * not copied.
    */
   private List<MatchInfo> items;

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindViewHolder((RepositorySelectAdapter.ItemViewHolder) holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createItemViewHolder(parent, viewType);
   }

   public RepositorySelectAdapter(Context context) {
      this.context = context;
      this.inflater = LayoutInflater.from(context);
      this.items = new ArrayList<>();
   }

   public void bindViewHolder(RepositorySelectAdapter.ItemViewHolder holder, int position) {
      if (holder instanceof RepositorySelectAdapter.ItemViewHolder) {
         final MatchInfo item = this.getItem(position);
         if (item != null) {
            holder.nameView.setText(item.getName());
            // Only the name text is clickable, not the whole row. The listener is replaced on
            // every bind, so a recycled row opens the item it currently shows.
            holder.nameView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                  RepositorySelectAdapter.this.openSelectActivity(item, view);
               }
            });
         }
      }
   }

   public RepositorySelectAdapter.ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
      return new ItemViewHolder(this.inflater.inflate(R.layout.item_area_entity_info, parent, false));
   }

   public MatchInfo getItem(int position) {
      MatchInfo item;
      if (this.items == null) {
         item = null;
      } else {
         // An out-of-range position throws IndexOutOfBoundsException, as the List contract
         // requires.
         item = this.items.get(position);
      }

      return item;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public void setItems(List<MatchInfo> items) {
      // A null or empty list is swapped for a new empty one, which keeps getItemCount from
      // failing.
      if (items != null && items.size() != 0) {
         this.items = items;
      } else {
         this.items = new ArrayList<>();
      }

      this.notifyDataSetChanged();
   }

   private void openSelectActivity(MatchInfo item, View view) {
      Intent intent = new Intent(this.context, RepositorySelectActivity.class);
      // The item travels under the key "KEY_AREA_COUNTRY_TYPE", which the receiving screen must
      // read with the same key.
      intent.putExtra("KEY_AREA_COUNTRY_TYPE", item);
      // Requires an Activity context; any other Context makes this cast throw ClassCastException.
      Navigator.launch((Activity) this.context, intent);
   }

   public static class ItemViewHolder extends RecyclerView.ViewHolder {
      public TextView nameView;

      public ItemViewHolder(View view) {
         super(view);
         this.nameView = (TextView) view.findViewById(R.id.tv_area_entity_info_name);
      }
   }
}
